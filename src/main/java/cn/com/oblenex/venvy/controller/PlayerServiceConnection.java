package cn.com.oblenex.venvy.controller;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.com.oblenex.venvy.service.ServiceBinder;

/**
 * 
 * Title: PlayerServiceConnection.java<br>
 * Description:<br>服务连接器
 */
final class PlayerServiceConnection implements ServiceConnection {
	final VideoPlayerFragment activity;

	PlayerServiceConnection(VideoPlayerFragment activity) {
		this.activity = activity;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		// An existing mPlay is kept; the binder's service is taken only when none is set.
		if (activity.mPlay == null) {
			ServiceBinder binder = (ServiceBinder) service;
			activity.mPlay = binder.getService();
		}
		activity.mServiceConnected = true;
		// Opens only when the surface exists, a uri is set and the platform is 2, 3 or 4. Platform
		// 4 keeps its current mPath instead of the uri string.
		if ((activity.mSurfaceCreated && activity.mUri != null && activity.mUrlPlatform == 2)|| 
				(activity.mSurfaceCreated && activity.mUri != null && activity.mUrlPlatform == 3)
				||(activity.mSurfaceCreated && activity.mUri != null && activity.mUrlPlatform == 4)) {
			if(!(activity.mUrlPlatform == 4)){
				activity.mPath = activity.mUri.toString();
			}
			activity.mPlayerHandler.sendEmptyMessage(VideoPlayerFragment.OPEN_FILE);
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		activity.mPlay = null;
		activity.mServiceConnected = false;
	}
}

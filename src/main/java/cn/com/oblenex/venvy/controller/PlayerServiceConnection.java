/*
 * Ties the fragment to the player service. On connect it takes the service from the binder only if
 * the fragment has no player yet, and marks the connection. It sends OPEN_FILE only when the
 * surface exists, mUri is set and mUrlPlatform is 2, 3 or 4. Disconnect clears both.
 */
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
	final VideoPlayerFragment fragment;

	PlayerServiceConnection(VideoPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		if (fragment.mPlay == null) {
			ServiceBinder binder = (ServiceBinder) service;
			fragment.mPlay = binder.getService();
		}
		fragment.mServiceConnected = true;
		if ((fragment.mSurfaceCreated && fragment.mUri != null && fragment.mUrlPlatform == 2)|| 
				(fragment.mSurfaceCreated && fragment.mUri != null && fragment.mUrlPlatform == 3)
				||(fragment.mSurfaceCreated && fragment.mUri != null && fragment.mUrlPlatform == 4)) {
			// For platform 4, mPath keeps the value it already had; for 2 and 3, it is taken from
			// mUri.
			if(!(fragment.mUrlPlatform == 4)){
				fragment.mPath = fragment.mUri.toString();
			}
			fragment.mPlayerHandler.sendEmptyMessage(VideoPlayerFragment.OPEN_FILE);
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		fragment.mPlay = null;
		fragment.mServiceConnected = false;
	}
}

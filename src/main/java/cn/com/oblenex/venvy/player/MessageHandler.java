/*
 * Hands results posted under numeric what codes to VideoPlayerView callbacks. 501 reports an open
 * failure to the error listener, 600 passes source JSON, 200 tags, 300 parse results and 400 dg
 * data. Every other code is ignored.
 */
package cn.com.oblenex.venvy.player;

import android.os.Handler;
import android.os.Message;

import cn.com.oblenex.venvy.domain.dg.VideoSDKDgBean;
import cn.com.oblenex.venvy.domain.netsource.VideoSDKNetRourceBean;
import cn.com.oblenex.venvy.domain.news.VideoSDKNewBean;
import cn.com.oblenex.venvy.domain.parse.VideoSDKParseBean;
import cn.com.oblenex.venvy.domain.tags.VideoSDKTagBean;

final class MessageHandler extends Handler{
	
	final VideoPlayerView player;
	
	MessageHandler(VideoPlayerView player) {
		this.player = player;
	}

	/**
	 * Routes network results to the view by msg.what. A wrong obj type throws ClassCastException,
	 * which is caught and printed. Codes 100 and 500 both end in onPostHttp.
	 */
	@Override
	public final void handleMessage(Message msg) {
		// Each local starts null and each case sets only its own; if the cast fails, the callback
		// is skipped.
		VideoSDKNewBean item = null;
		VideoSDKTagBean tagBean = null;
		VideoSDKParseBean parseBean = null;
		VideoSDKDgBean dgBean = null;
		VideoSDKNetRourceBean sourceBean = null;
		switch (msg.what) {
		case 501://打开失败
			// The open failure reaches only a listener that is set, with both arguments passed as
			// 0.
			if (player.mOnJjErrorListener != null) {
				player.mOnJjErrorListener.onJjOpenFailed(0, 0);
			}
			break;
		case 100:
			try {
				item = (VideoSDKNewBean) msg.obj;
				player.onPostHttp(item);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 500:
			try {
				item = (VideoSDKNewBean) msg.obj;
				player.onPostHttp(item);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 600:
			try {
				sourceBean = (VideoSDKNetRourceBean) msg.obj;
				player.onJsonParseHttp(sourceBean);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 200://获取标签信息
			try {
				tagBean = (VideoSDKTagBean) msg.obj;
				player.onGetTagHttp(tagBean);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 300:
			try {
				parseBean = (VideoSDKParseBean) msg.obj;
				player.onGetParse(parseBean);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 400:
			try {
				dgBean = (VideoSDKDgBean) msg.obj;
				player.onGetDgHttp(dgBean);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

}

/*
 * Shares a title, text, optional image and link on one of four ShareSDK platforms chosen by a
 * short key, and reports the outcome as a toast. share builds Platform.ShareParams from a map,
 * picks the platform and attaches shareListener. The listener turns each result into a message
 * code, which handler maps to a failure, success or cancel toast. One instance is kept in a static
 * field along with the application context that the toasts use.
 */
package com.jalleza.wpsc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public class ShareUtils {
    private static Context context;
    private static ShareUtils instance;
    public ShareUtils(Context context) {
        // The application context is stored, so the static field never holds the caller's
        // activity.
        ShareUtils.context = context.getApplicationContext();
    }
    
    /**
     * The first caller's context is kept, and later arguments are ignored once instance exists.
     */
    public static ShareUtils getInstance(Context context){
    	if(instance==null){
    		instance = new ShareUtils(context);
    				}
    	return instance;
    }
    
    /**
     * Builds the share parameters and shares them on the platform named by platformKey
     * ("qq", "wx", "wxpy" or "xl").
     */
    public Platform.ShareParams share(String  platformKey,Map<String ,Object> map) {
    	String platformName = null;
        Platform.ShareParams params = new Platform.ShareParams();
        // title and text must be present, because a missing key makes toString throw
        // NullPointerException.
        params.setTitle(map.get("title").toString());
        params.setText(map.get("text").toString());
        if(map.containsKey("imageurl")&&!GeneralUtil.isEmpty(map.get("imageurl").toString())){
        	params.setImageUrl(map.get("imageurl").toString());
        }
        if(map.containsKey("imagedata")){
        	Bitmap bitmap = (Bitmap) map.get("imagedata");
        	params.setImageData(bitmap);
        };
        if(map.containsKey("imagepath")&&!GeneralUtil.isEmpty(map.get("imagepath").toString())){
        	params.setImagePath(map.get("imagepath").toString());
         	};
        // Keys are matched exactly. qq also needs titleurl, and wx and wxpy need url. Any other
        // key leaves platformName null, so nothing is shared but the params are still returned.
        if(platformKey.equals("qq")){
        	 platformName = QQ.NAME;
        	  params.setTitleUrl(map.get("titleurl").toString());
        }
        if(platformKey.equals("wx")){
        	 platformName = Wechat.NAME;
        	 params.setUrl(map.get("url").toString());
        	 params.setShareType(Platform.SHARE_WEBPAGE);
        }
        if(platformKey.equals("wxpy")){
        	 platformName = WechatMoments.NAME;
        	 params.setUrl(map.get("url").toString());
        	 params.setShareType(Platform.SHARE_WEBPAGE);
        }
        if(platformKey.equals("xl")){
        	platformName = SinaWeibo.NAME;
        	// For xl the url is appended to the text, overwriting the text set above.
        	params.setText(map.get("text").toString()+map.get("url").toString());
        	params.setShareType(Platform.SHARE_WEBPAGE);
        }
        if(platformName!=null){
        	 Platform platform = ShareSDK.getPlatform(platformName);
        	 platform.setPlatformActionListener(shareListener);
 	     platform.share(params);
        };
 	    
        return params;
    }

    PlatformActionListener shareListener = new PlatformActionListener() {
		
		@Override
		public void onError(Platform platform, int action, Throwable throwable) {
			// The callbacks only send codes -1, 0 or 1, and handler delivers them on the Looper of
			// the thread that built this instance.
			Message msg = handler.obtainMessage();
	        msg.what = -1;
	        msg.sendToTarget();
		}
		
		@Override
		public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
			Message msg = handler.obtainMessage();
	        msg.what = 0;
	        msg.sendToTarget();
			
		}
		
		@Override
		public void onCancel(Platform platform, int action) {
			Message msg = handler.obtainMessage();
	        msg.what = 1;
	        msg.sendToTarget();
		}
	};

    private Handler handler =new Handler(){
        @Override
		public void handleMessage(Message msg) {
            if (msg.what == -1) {
                ToastShow.getInstance(context).toastShow("分享失败！",ToastShow.ERROR_FLAG);
            }
            if (msg.what == 0) {
                ToastShow.getInstance(context).toastShow("分享成功！",ToastShow.SUCCESS_FLAG);
            }

            if (msg.what == 1) {
                ToastShow.getInstance(context).toastShow("分享取消！",ToastShow.INFO_FLAG);
            }
        };
    };

}

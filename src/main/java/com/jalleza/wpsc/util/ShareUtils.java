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
    private static ShareUtils share;
    public ShareUtils(Context context) {
        ShareUtils.context = context.getApplicationContext();
    }
    
    public static ShareUtils getIntent(Context context){
    	if(share==null){
    		share = new ShareUtils(context);
    				}
    	return share;
    }
    
    /**
     * Builds the share parameters and shares them on the platform named by status
     * ("qq", "wx", "wxpy" or "xl").
     */
    public Platform.ShareParams params(String  status,Map<String ,Object> map) {
    	String Name = null;
        Platform.ShareParams parmas = new Platform.ShareParams();
        parmas.setTitle(map.get("title").toString());
        parmas.setText(map.get("text").toString());
        if(map.containsKey("imageurl")&&!GeneralUtil.isEmpty(map.get("imageurl").toString())){
        	parmas.setImageUrl(map.get("imageurl").toString());
        }
        if(map.containsKey("imagedata")){
        	Bitmap bitmap = (Bitmap) map.get("imagedata");
        	parmas.setImageData(bitmap);
        };
        if(map.containsKey("imagepath")&&!GeneralUtil.isEmpty(map.get("imagepath").toString())){
        	parmas.setImagePath(map.get("imagepath").toString());
         	};
        if(status.equals("qq")){
        	 Name = QQ.NAME;
        	  parmas.setTitleUrl(map.get("titleurl").toString());
        }
        if(status.equals("wx")){
        	 Name = Wechat.NAME;
        	 parmas.setUrl(map.get("url").toString());
        	 parmas.setShareType(Platform.SHARE_WEBPAGE);
        }
        if(status.equals("wxpy")){
        	 Name = WechatMoments.NAME;
        	 parmas.setUrl(map.get("url").toString());
        	 parmas.setShareType(Platform.SHARE_WEBPAGE);
        }
        if(status.equals("xl")){
        	Name = SinaWeibo.NAME;
        	parmas.setText(map.get("text").toString()+map.get("url").toString());
        	parmas.setShareType(Platform.SHARE_WEBPAGE);
        }
        if(Name!=null){
        	 Platform platform = ShareSDK.getPlatform(Name);
        	 platform.setPlatformActionListener(lis);
 	     platform.share(parmas);
        };
 	    
        return parmas;
    }

    PlatformActionListener lis = new PlatformActionListener() {
		
		@Override
		public void onError(Platform platform, int i, Throwable throwable) {
			Message msg = handler.obtainMessage();
	        msg.what = -1;
	        msg.sendToTarget();
		}
		
		@Override
		public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
			Message msg = handler.obtainMessage();
	        msg.what = 0;
	        msg.sendToTarget();
			
		}
		
		@Override
		public void onCancel(Platform platform, int i) {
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

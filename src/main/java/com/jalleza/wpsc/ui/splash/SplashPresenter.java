/*
 * Builds the splash image query from the current date and the given width and height, then sends
 * it through SplashModel. Only a response with status 1 reaches the view through showDataSuccess;
 * errors are just logged, so the activity keeps its local image and countdown.
 */
package com.jalleza.wpsc.ui.splash;

import com.jalleza.wpsc.base.BasePresenter;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.SplashBean;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.MLog;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter{
    private SplashModel mModel;

    public SplashPresenter() {
        this.mModel = new SplashModel();
    }
    @Override
    public void getSplashImg(int width, int height) {
        //检查网络是否可用
        if (checkNetWork(context)){
            // Reached only when checkNetWork passes; offline, nothing is sent and the view gets no
            // callback.
            Map<String,String> map = new HashMap<String, String>();
            map.put("time", GeneralUtil.getNewDate());
            map.put("screenwidth", width + "");
            map.put("screenhigh",height + "");
            addSubscription(mModel.getSplashImg(map).subscribe(new Subscriber<M_Base<SplashBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    MLog.i("mus","广告图请求失败："+e.getMessage());
                }

                @Override
                public void onNext(M_Base<SplashBean> response) {
                    MLog.i("mus","广告图："+response.getStatus()+"    message: "+response.getMssage());
                    // Any other status is dropped, and showDataSuccess is not called.
                    if (response.getStatus() == 1) {
                        mView.showDataSuccess(response.getData());

                    }
                }
            }));
        }
    }
}

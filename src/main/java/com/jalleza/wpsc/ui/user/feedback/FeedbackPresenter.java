/*
 * Validates and submits feedback for a FeedbackContract.View. feedBack reads the trimmed text from
 * the view and shows a toast if it is empty. Otherwise it shows progress, sends the token
 * parameters plus Backcontent through FeedbackModel, and registers the subscription with
 * addSubscription.
 */
package com.jalleza.wpsc.ui.user.feedback;

import com.jalleza.wpsc.base.BasePresenter;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.MLog;
import com.jalleza.wpsc.util.ToastShow;

import java.util.Map;

import rx.Subscriber;

/**
 * 用户反馈主持类
 */

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View>
        implements FeedbackContract.Presenter {
    private FeedbackModel mModel = new FeedbackModel();

    @Override
    public void feedBack(String token) {
        checkNetWork(context);
        String Backcontent = mView.getTsukkomiContent();
        if (GeneralUtil.isEmpty(Backcontent)) {
            ToastShow.getInstance(context).toastShow("请输入您的意见或建议。", ToastShow.INFO_FLAG);
        } else {
            mView.showProgress();
            Map<String, String> map = GeneralUtil.getTokenMap(token);
            map.put("Backcontent", Backcontent);
            addSubscription(mModel.feedback(map).subscribe(new Subscriber<M_Base>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Any error from the request hides progress and reports an empty message with
                    // status 0.
                    mView.hideProgress();
                    mView.showDataError("", 0);
                }

                @Override
                public void onNext(M_Base response) {
                    mView.hideProgress();
                    MLog.i("mus", "用户反馈: " + response.getStatus() + "    message: " + response.getMssage());
                    // Status 1 counts as success and passes null to showDataSuccess; any other
                    // status, such as 2, forwards the server message and that status to
                    // showDataError.
                    if (response.getStatus() == 1) { //反馈成功
                        mView.showDataSuccess(null);
                    } else {
                        mView.showDataError(response.getMssage(), response.getStatus());
                    }
                }
            }));
        }
    }
}

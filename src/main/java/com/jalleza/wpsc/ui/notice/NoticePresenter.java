/*
 * Turns a page request into a string parameter map and fetches it through NoticeModel. The outcome
 * is sent to the view's success, error or network-error callback.
 */
package com.jalleza.wpsc.ui.notice;

import com.jalleza.wpsc.base.BasePresenter;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.NoticeBean;
import com.jalleza.wpsc.util.MLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class NoticePresenter extends BasePresenter<NoticeContract.View> implements NoticeContract.Presenter {

    NoticeModel mModel = new NoticeModel();

    @Override
    public void getNotices(final int pageIndex,int pageSize) {

        // Both values are sent as decimal strings; for example, page 2 of size 20 becomes
        // pageIndex "2" and pageSize "20".
        Map<String ,String> map = new HashMap<>();
        map.put("pageIndex",""+pageIndex);
        map.put("pageSize",""+pageSize);

        mModel.getNotices(map)
                .subscribe(new Subscriber<M_Base<List<NoticeBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failed first page with no network reports onNetworkError; a later
                        // page while offline, or any failure while online, becomes showDataError
                        // with code 0.
                        if (!checkNetWork(context)) {
                            if(pageIndex==1){
                                mView.onNetworkError();
                            }else{
                                mView.showDataError("加载失败", 0);
                            }
                        }else{
                            mView.showDataError("加载失败", 0);
                        }
                    }

                    @Override
                    public void onNext(M_Base<List<NoticeBean>> listM_base) {
                        MLog.i("mus","公告: "+listM_base.getStatus()+"   ,   message: "+listM_base.getMssage());
                        // Status 1 counts as success. Any other status is passed on as the error
                        // code with the server's message, so status 7 reaches the view's
                        // empty-list handling.
                        if(listM_base.getStatus()==1){
                            mView.showDataSuccess(listM_base.getData());
                        }else {
                            mView.showDataError(listM_base.getMssage(), listM_base.getStatus());
                        }

                    }
                });
    }
}

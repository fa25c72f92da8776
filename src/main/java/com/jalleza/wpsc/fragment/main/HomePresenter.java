/*
 * Turns a page request into a query map of pageIndex and pageSize as strings, for example page 2
 * becomes "2", and subscribes to HomeModel's observable. Status 1 hands the data to
 * showDataSuccess; any other status goes to showDataError with the server message and that status
 * as the tag. A failed call becomes onNetworkError when checkNetWork reports no network, and
 * otherwise showDataError with tag 0. mView and context come from BasePresenter; HomeFragment
 * calls attachView before its first request.
 */
package com.jalleza.wpsc.fragment.main;

import com.jalleza.wpsc.base.BasePresenter;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.WPBean;
import com.jalleza.wpsc.util.MLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    HomeModel mModel = new HomeModel();

    @Override
    public void geWpDatas(int pageIndex, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", "" + pageIndex);
        map.put("pageSize", "" + pageSize);
        mModel.getWPDatas(map).subscribe(new Subscriber<M_Base<List<WPBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MLog.v("DaLong", e.getLocalizedMessage());
                if (!checkNetWork(context)) {
                    mView.onNetworkError();
                } else {
                    mView.showDataError("加载失败", 0);
                }
            }

            @Override
            public void onNext(M_Base<List<WPBean>> response) {
                if (response.getStatus()==1) {
                    mView.showDataSuccess(response.getData());
                } else {
                    mView.showDataError(response.getMssage(), response.getStatus());
                }

            }
        });
    }

}

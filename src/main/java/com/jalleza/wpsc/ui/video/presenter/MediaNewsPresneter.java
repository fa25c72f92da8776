/*
 * Loads one page of news items for a role and passes them to the view. getVideoNews builds the
 * query map, subscribes to the model's observable, sends data with status 1 to showDataSuccess and
 * sends any other status or a stream error to showDataError.
 */
package com.jalleza.wpsc.ui.video.presenter;

import com.jalleza.wpsc.base.BasePresenter;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.MediaNewsBean;
import com.jalleza.wpsc.model.VideoModel;
import com.jalleza.wpsc.ui.video.presenter.contract.MediaNewsContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class MediaNewsPresneter extends BasePresenter<MediaNewsContract.View> implements MediaNewsContract.Presenter {

    private VideoModel model = new VideoModel();

    @Override
    public void getVideoNews(String roleId, final int pageIndex, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("roleId", roleId);
        // Paging numbers travel as strings, e.g. pageIndex 2 becomes "2".
        map.put("pageIndex", pageIndex+ "");
        map.put("pageSize", pageSize + "");
        model.getVideoNews(map).subscribe(new Subscriber<M_Base<List<MediaNewsBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A stream error is reported with tag 0, set apart from server statuses.
                mView.showDataError("加载失败",0);
            }

            @Override
            public void onNext(M_Base<List<MediaNewsBean>> listM_base) {
                // Only status 1 counts as success; any other status passes the server message
                // along with that status.
                if(listM_base.getStatus()==1){
                    mView.showDataSuccess(listM_base.getData());
                }else {
                    mView.showDataError(listM_base.getMssage(),listM_base.getStatus());
                }
            }
        });
    }

}

/*
 * Loads one page of video items filtered by type and role and passes them to the view.
 * getVideoList builds the query map and subscribes to the model's observable. Status 1 hands the
 * data to showDataSuccess; another status, or a stream error, goes to showDataError.
 */
package com.jalleza.wpsc.ui.video.presenter;

import com.jalleza.wpsc.base.BasePresenter;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.MediaVideoBean;
import com.jalleza.wpsc.model.VideoModel;
import com.jalleza.wpsc.ui.video.presenter.contract.MediaVideoContract;
import com.jalleza.wpsc.util.MLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class MediaVideoPresenter extends BasePresenter<MediaVideoContract.View> implements MediaVideoContract.Presenter {

    /**
     * Log tag for the messages written in this presenter's callbacks.
     */
    private static final String TAG = "VideoListPresenter";
    private VideoModel model=new VideoModel();

    @Override
    public void getVideoList(String type, String roleId, final int pageIndex, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("roleId", roleId);
        // Both paging values are sent as text, e.g. pageIndex 3 becomes "3".
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        model.getVideoList(map).subscribe(new Subscriber<M_Base<List<MediaVideoBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A stream error gives a fixed message with tag 0, kept apart from server
                // statuses.
                mView.showDataError("网络异常", 0);
                MLog.v(TAG, "网络异常");
            }

            @Override
            public void onNext(M_Base<List<MediaVideoBean>> listM_base) {
                MLog.v(TAG, listM_base.getStatus() + "        " + listM_base.getMssage());
                // Status 1 delivers the list; every other status forwards the server message with
                // the status as tag.
                if(listM_base.getStatus()==1){
                    mView.showDataSuccess(listM_base.getData());
                }else {
                    mView.showDataError(listM_base.getMssage(),listM_base.getStatus());
                }
            }
        });
    }

}

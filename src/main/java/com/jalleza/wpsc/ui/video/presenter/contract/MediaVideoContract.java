/*
 * Pairs a presenter that fetches a page of videos by type and role id with a view that receives
 * the resulting list.
 */
package com.jalleza.wpsc.ui.video.presenter.contract;

import com.jalleza.wpsc.base.BaseViewI;
import com.jalleza.wpsc.bean.MediaVideoBean;

import java.util.List;

public interface MediaVideoContract {

    interface Presenter {
        void getVideoList(String type, String roleId, int pageIndex, int pageSize);
    }

    interface View extends BaseViewI<List<MediaVideoBean>> {

    }

}

/*
 * Pairs a presenter that requests one page of pictures by type and role id with a view that
 * receives that list.
 */
package com.jalleza.wpsc.ui.video.presenter.contract;

import com.jalleza.wpsc.base.BaseViewI;
import com.jalleza.wpsc.bean.MediaPicBean;

import java.util.List;

public interface MediaPicContract {

    interface Presenter {
        void getPicList(String type, String roleId, int pageIndex, int pageSize);
    }

    interface View extends BaseViewI<List<MediaPicBean>> {

    }

}

/*
 * Pairs a presenter that requests a page of news items for a role id with a view that receives the
 * resulting list.
 */
package com.jalleza.wpsc.ui.video.presenter.contract;

import com.jalleza.wpsc.base.BaseViewI;
import com.jalleza.wpsc.bean.MediaNewsBean;

import java.util.List;

public interface MediaNewsContract {

    interface Presenter {
        void getVideoNews(String roleId,int pageIndex, int pageSize);
    }

    interface View extends BaseViewI<List<MediaNewsBean>> {

    }

}

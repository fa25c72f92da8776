package com.jalleza.wpsc.ui.video.presenter.contract;

import com.jalleza.wpsc.base.BaseViewI;
import com.jalleza.wpsc.bean.MediaNewsBean;

import java.util.List;

public interface MediaNewsContract {

    interface Presenter {
        void getVideoNews(String type,int pageIndex, int PageSize);
    }

    interface View extends BaseViewI<List<MediaNewsBean>> {

    }

}

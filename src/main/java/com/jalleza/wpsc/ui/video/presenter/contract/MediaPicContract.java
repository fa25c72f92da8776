package com.jalleza.wpsc.ui.video.presenter.contract;

import com.jalleza.wpsc.base.BaseViewI;
import com.jalleza.wpsc.bean.MediaPicBean;

import java.util.List;

public interface MediaPicContract {

    interface Presenter {
        void getPicList(String cloudId, String key, int pageIndex, int PageSize);
    }

    interface View extends BaseViewI<List<MediaPicBean>> {

    }

}

/*
 * Pairs a presenter that loads one news item by its id with a view that receives that single bean.
 */
package com.jalleza.wpsc.ui.video.presenter.contract;

import com.jalleza.wpsc.base.BaseViewI;
import com.jalleza.wpsc.bean.NewsDetailBean;

public interface NewsDetailContract {

    interface Presenter {
        void getNewsById(String newsId);
    }

    interface View extends BaseViewI<NewsDetailBean> {

    }

}

package com.jalleza.wpsc.ui.notice;

import com.jalleza.wpsc.base.BaseViewI;
import com.jalleza.wpsc.bean.NoticeBean;

import java.util.List;

/**
 * Pairs a view that receives notice lists with a presenter that requests notices by page index and
 * page size.
 */
public interface NoticeContract {

    interface  View extends BaseViewI<List<NoticeBean>>{
    }

    interface  Presenter{
        void getNotices(int pageIndex,int pageSize);
    }
}

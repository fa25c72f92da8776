/*
 * Declares the paging request the home presenter serves and the view that receives List<WPBean>
 * results.
 */
package com.jalleza.wpsc.fragment.main;

import com.jalleza.wpsc.base.BaseViewI;
import com.jalleza.wpsc.bean.WPBean;

import java.util.List;

public interface HomeContract {
    interface Presenter{
        void geWpDatas(int pageIndex,int pageSize);
    }
    interface View extends BaseViewI<List<WPBean>>{
    }
}

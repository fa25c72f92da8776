/*
 * Pairs the board view, which receives a list of WPLocationBean and a button status, with the
 * presenter calls that request each of them.
 */
package com.jalleza.wpsc.fragment.board;

import com.jalleza.wpsc.base.BaseViewI;
import com.jalleza.wpsc.bean.WPLocationBean;

import java.util.List;

public interface BoardContract {
    interface View extends BaseViewI<List<WPLocationBean>> {
        void showBtnStatus(boolean flag);
    }

    interface Presenter {
        void getPositions();

        void getBtnStatus();
    }

}

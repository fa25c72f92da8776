package com.jalleza.wpsc.fragment.board;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.jalleza.wpsc.base.BasePresenter;

/**
 * The request logic is in native methods. The constructor only creates the model, and context and
 * mView come from attachView.
 */
public class BoardPresenter extends BasePresenter<BoardContract.View> implements BoardContract.Presenter {

    BoardModel mModel;

    static {
        fixHelper.fixfunc(new int[]{837, 838, 839});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public BoardPresenter() {
        mModel = new BoardModel();
    }

    @Override
    public native void getPositions();


    @Override
    public native void getBtnStatus();
}

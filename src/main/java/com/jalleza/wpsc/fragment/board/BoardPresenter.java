package com.jalleza.wpsc.fragment.board;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.jalleza.wpsc.base.BasePresenter;

/**
 * Requests the board positions and the apply button's status. The constructor only creates the
 * model, and context and mView come from attachView.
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

    /**
     * Requests the positions; PositionsSubscriber shows them and then asks for the button status.
     */
    @Override
    public void getPositions() {
        addSubscription(mModel.getPositons().subscribe(new PositionsSubscriber(this)));
    }


    /**
     * Requests the status of the apply button; BtnStatusSubscriber passes it to the view.
     */
    @Override
    public void getBtnStatus() {
        addSubscription(mModel.getBtnStatus().subscribe(new BtnStatusSubscriber(this)));
    }
}

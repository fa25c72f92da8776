package com.jalleza.wpsc.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every presenter: the page it reports to (mView) with its context, and the requests it
 * has started, which unsubcrible cancels. mView is never cleared, so a late answer still reaches
 * a page that has already closed.
 */
public class BasePresenter<V extends BaseViewI> implements BasePresenterI {
    public V mView;
    public Context context;
    private CompositeSubscription mCompositeSubscription;

    public void attachView(V view, Context context) {
        this.mView = view;
        this.context = context;
    }

    protected void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void unsubcrible() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    @Override
    public boolean checkNetWork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

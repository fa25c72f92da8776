/*
 * View contract typed by its data V: showDataSuccess takes a V, while error, empty and load-error
 * states take a message plus an int error type or icon resource.
 */
package com.jalleza.wpsc.base;

/**
 * <p>描述：约束实现页面的接口，如添加视图前，添加视图异常等方法</p>
 */
public interface BaseViewI<V> {
     void showProgress();
     void hideProgress();

     void showDataSuccess(V data);

     void showDataError(String errorMessage, int errorType);
     void showEmptyView(String errorMessage, int iconRes);

     void onNetworkError();
     void showNetErrorView();

     void showLoadErrorView(String errorMessage, int iconRes);
     void showLoadingView();
     /**
      * reload model globally
      */
     void onReload();

     void showContent();


}

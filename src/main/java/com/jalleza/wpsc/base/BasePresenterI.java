/*
 * Presenter contract: unsubcrible, plus checkNetWork returning a boolean for a Context.
 */
package com.jalleza.wpsc.base;

import android.content.Context;

public interface BasePresenterI {

     void unsubcrible();

    boolean checkNetWork(Context context);
}

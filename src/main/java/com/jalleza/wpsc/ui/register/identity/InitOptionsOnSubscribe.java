/*
 * On subscription calls initOptions, which builds the address picker from cached areas. It then
 * emits that return value once and completes, all on the subscribing thread.
 */
package com.jalleza.wpsc.ui.register.identity;

import rx.Observable;
import rx.Subscriber;

class InitOptionsOnSubscribe implements Observable.OnSubscribe<Integer> {

    final IdentityActivity activity;

    InitOptionsOnSubscribe(IdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super Integer> subscriber) {
        subscriber.onNext(activity.initOptions());
        subscriber.onCompleted();
    }
}

/*
 * When subscribed, opens the address picker through showAddressOptions, emits that method's return
 * value once and completes. No scheduler is set, so this all runs on the subscribing thread.
 */
package com.jalleza.wpsc.ui.register.identity;

import rx.Observable;
import rx.Subscriber;

class AddressOptionsOnSubscribe implements Observable.OnSubscribe<Integer> {

    final IdentityActivity activity;

    AddressOptionsOnSubscribe(IdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super Integer> subscriber) {
        subscriber.onNext(activity.showAddressOptions());
        subscriber.onCompleted();
    }
}

package com.jalleza.wpsc.event;

/**
 * 支付成功事件, posted by the pay success screen with the paid order's id.
 */
public class PaySuccessEvent {
    private String orderId;

    public PaySuccessEvent(String orderId) {
        this.orderId = orderId;
    }
}

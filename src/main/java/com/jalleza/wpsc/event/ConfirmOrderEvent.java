package com.jalleza.wpsc.event;

/**
 * 确认预约
 */
public class ConfirmOrderEvent {
}

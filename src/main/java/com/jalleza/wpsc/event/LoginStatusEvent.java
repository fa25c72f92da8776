package com.jalleza.wpsc.event;

/**
 * 用户登录状态事件
 */

public class LoginStatusEvent {
}

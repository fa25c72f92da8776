package com.jalleza.wpsc.event;

/**
 * 耳机插拔事件
 */

public class HeadsetEvent {
}

package com.jalleza.wpsc.event;

/**
 * 版本检测更新事件
 */
public class VersionEvent {
}

package com.symerel.consumer.home.module;

/**
 * 首页接口
 *
 */
public interface UrlHome {
}

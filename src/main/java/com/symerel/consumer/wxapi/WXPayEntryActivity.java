/*
 * Payment entry point that reuses BaseWxActivity's callback handling and event posting unchanged.
 */
package com.symerel.consumer.wxapi;

public final class WXPayEntryActivity extends BaseWxActivity {}

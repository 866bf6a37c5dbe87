package com.symerel.consumer.api.request.ab;

/**
 * The platform the home comment experiment's events come from.
 */
public class AbHomeCommentPlatform extends AbCustom {

    private final String platform = "android";

}

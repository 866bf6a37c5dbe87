package com.symerel.consumer.api.request.ab;

/**
 * The pushed order comment experiment's fields: whether the push was opened.
 */
public class AbPushOrderCommentParam extends AbCustom {

    private boolean fromPush;

    public AbPushOrderCommentParam(boolean fromPush) {
        this.fromPush = fromPush;
    }
}

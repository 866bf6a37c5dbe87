package com.symerel.consumer.api.request.ab;

/**
 * The home comment experiment's fields: whether the user has a stay left to rate.
 */
public class AbHomeCommentParam extends AbCustom {

    private boolean hasUncommented;

    public AbHomeCommentParam(boolean hasUncommented) {
        this.hasUncommented = hasUncommented;
    }
}

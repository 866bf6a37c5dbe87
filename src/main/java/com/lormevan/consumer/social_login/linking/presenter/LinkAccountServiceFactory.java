/*
 * Supplies the presenter's lazy initializer: one shared zero-argument function that builds a new
 * LinkAccountService on each invoke, leaving it to the lazy holder how often that happens.
 */
package com.lormevan.consumer.social_login.linking.presenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.LinkAccountService;

public final class LinkAccountServiceFactory extends Lambda<LinkAccountService> implements Function0<LinkAccountService> {

    public static final LinkAccountServiceFactory INSTANCE = new LinkAccountServiceFactory();

    public LinkAccountServiceFactory() {
        super(0);
    }

    @Override
    public final LinkAccountService invoke() {
        return new LinkAccountService();
    }
}

/*
 * Applies a verification result to one user detail field: given the field, it writes both stored
 * flags, which may be null, and asks the presenter's view, if present, to redraw that index.
 */
package com.lormevan.consumer.social_login.onboarding.presenter;

import com.lormevan.consumer.social_login.models.UserDetailFields;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.OnBoardingView;
import kotlin.Unit;

public final class UserFieldUpdater extends Lambda implements Function1 {

    public final Boolean verifiedInDb;

    public final Boolean verifiedByUser;

    public final OnBoardingPresenter presenter;

    public final int index;

    /**
     * Throws when the field is null; the generic invoke casts its argument, so a non-field
     * argument fails with a ClassCastException.
     */
    public final void updateUserField(UserDetailFields it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.setVerifiedInDB(verifiedInDb);
        it.setVerifiedByUser(verifiedByUser);
        OnBoardingView view = presenter.getView();

        if (view != null) {
            view.updateField(index, it);
        }
    }

    @Override
    public Object invoke(Object p1) {
        updateUserField((UserDetailFields) p1);
        return Unit.INSTANCE;
    }

    public UserFieldUpdater(Boolean verifiedInDb, Boolean verifiedByUser, OnBoardingPresenter presenter, int index) {
        super(1);
        this.verifiedInDb = verifiedInDb;
        this.verifiedByUser = verifiedByUser;
        this.presenter = presenter;
        this.index = index;
    }

}

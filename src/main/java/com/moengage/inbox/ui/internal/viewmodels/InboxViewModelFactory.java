/*
 * Factory that builds InboxViewModel with the shared InboxUiRepository, because the view model has
 * no no-argument constructor. create builds the view model when the requested class can hold an
 * InboxViewModel, and it logs any exception thrown while doing so.
 */
package com.moengage.inbox.ui.internal.viewmodels;

import androidx.lifecycle.ViewModelProvider;

import com.moengage.core.internal.logger.Logger;
import com.moengage.inbox.ui.internal.InboxUiRepository;

import androidx.lifecycle.ViewModel;

import static com.moengage.inbox.ui.internal.ConstantsKt.MODULE_TAG;

public final class InboxViewModelFactory implements ViewModelProvider.Factory {
    private final InboxUiRepository inboxUiRepository;
    private final String tag = MODULE_TAG + "InboxViewModelFactory";

    public InboxViewModelFactory(InboxUiRepository inboxUiRepository) {
        this.inboxUiRepository = inboxUiRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // isAssignableFrom accepts InboxViewModel itself or any supertype of it, such as
            // ViewModel.
            if (modelClass.isAssignableFrom(InboxViewModel.class)) {
                return (T) new InboxViewModel(inboxUiRepository);
            }

        } catch (Exception e) {
            Logger.e(tag + " create(): Exception: ", e);
        }
        return create(modelClass);
    }
}

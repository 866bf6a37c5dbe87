package com.lormevan.consumer.userrating;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;

import unnamed.FeedbackDependencies;
import unnamed.FeedbackRequester;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistryOwner;
import unnamed.UserFeedbackViewModel;
import androidx.lifecycle.ViewModel;

/**
 * Builds UserFeedbackViewModel with a SavedStateHandle seeded from the launch extras, whatever
 * class or key is requested.
 */
public final class ViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final Bundle defaultArgs;
    public final SavedStateRegistryOwner owner;

    public ViewModelFactory(SavedStateRegistryOwner owner, Bundle bundle) {
        super(owner, bundle);
        this.owner = owner;
        this.defaultArgs = bundle;
    }

    @Override
    public <T extends ViewModel> T c(String key, Class<T> modelClass, SavedStateHandle handle) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(handle, "handle");
        // Mask 31 sets all five low bits, so every FeedbackDependencies argument takes its default
        // instead of the passed nulls.
        return (T) new UserFeedbackViewModel(new FeedbackDependencies(null, null, null, null, null, 31, null), new FeedbackRequester(), handle);
    }
}

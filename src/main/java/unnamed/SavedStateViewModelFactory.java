/*
 * Creates the feedback view model with the SavedStateHandle built by
 * AbstractSavedStateViewModelFactory. The owner and default arguments are kept in fields after
 * they are passed to the base class.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistryOwner;

import androidx.lifecycle.SavedStateHandle;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

public final class SavedStateViewModelFactory extends androidx.lifecycle.AbstractSavedStateViewModelFactory {

    public final SavedStateRegistryOwner owner;
    public final Bundle defaultArgs;

    public SavedStateViewModelFactory(SavedStateRegistryOwner owner, Bundle bundle) {
        super(owner, bundle);
        this.owner = owner;
        this.defaultArgs = bundle;
    }

    @Override
    public <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(handle, "handle");
        // The key and the requested class are checked for null but not otherwise used. Every
        // request returns a new UserFeedbackViewModel cast to T, so requesting any other class
        // fails with ClassCastException where the result is used.
        return (T) new UserFeedbackViewModel(new FeedbackDependencies(null, null, null, null, null, 31, null), new FeedbackRequester(), handle);
    }

}

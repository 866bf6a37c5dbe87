/*
 * Supplies the ViewModel factory for a fragment on demand, built from the fragment and its
 * arguments Bundle. Each invoke call builds a new SavedStateViewModelFactory, and
 * MediaUploadDialog passes this provider to a ViewModelLazy.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class DialogViewModelFactoryProvider extends Lambda<androidx.lifecycle.ViewModelProvider.Factory> implements Function0<androidx.lifecycle.ViewModelProvider.Factory> {

    public final Fragment fragment;

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory invoke() {
        Fragment fragment = this.fragment;
        Bundle arguments = fragment.getArguments();
        // A fragment without arguments gets an empty Bundle, so the factory never receives null
        // default arguments.
        Bundle bundle = arguments == null ? new Bundle() : arguments;
        return new SavedStateViewModelFactory(fragment, bundle);
    }

    public DialogViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class ViewModelFactoryProvider extends Lambda<androidx.lifecycle.n.b> implements Function0<androidx.lifecycle.n.b> {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment $receiver) {
        super(0);
        this.fragment = $receiver;
    }

    @Override
    public final androidx.lifecycle.n.b invoke() {
        Bundle bundle;
        // Fragments with no arguments get an empty Bundle, so the factory never receives null
        // defaults.
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            bundle = arguments;
        } else {
            bundle = new Bundle();
        }
        return new ViewModelFactory(this.fragment, bundle);
    }
}

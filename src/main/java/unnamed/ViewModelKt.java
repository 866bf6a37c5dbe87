/*
 * Returns one ComponentHolder per ViewModel, cached in the ViewModel's tag map under a fixed key.
 * The first call builds a ContextScope and stores it with setTagIfAbsent.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelKt {
    public static final ComponentHolder getViewModelScope(ViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModelScope");
        ComponentHolder componentHolder = (ComponentHolder) viewModel.getTag("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        if (componentHolder != null) {
            return componentHolder;
        }
        // setTagIfAbsent returns the value already stored if another call stored one first, so
        // every caller receives the same instance.
        Object setTagIfAbsent = viewModel.setTagIfAbsent("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", new ContextScope(CoroutineCall.b(null, 1, null).plus(CoroutineDispatchers.getMain().f0())));
        Intrinsics.checkNotNullExpressionValue(setTagIfAbsent, "setTagIfAbsent(\n        \u2026Main.immediate)\n        )");
        return (ComponentHolder) setTagIfAbsent;
    }
}

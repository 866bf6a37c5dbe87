package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * ViewModel factory that builds the view model with the creator it was given.
 */
public class BaseViewModelFactory<T> implements ViewModelProvider.Factory {

    private final Function0<? extends T> creator;

    public BaseViewModelFactory(Function0<? extends T> creator) {
        this.creator = creator;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <VM extends ViewModel> VM create(Class<VM> modelClass) {
        return (VM) creator.invoke();
    }
}

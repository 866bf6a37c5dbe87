package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * Makes a screen's view model with the function it is given.
 */
public final class LambdaViewModelFactory implements ViewModelProvider.Factory {

    private final Function0<? extends ViewModel> creator;

    public LambdaViewModelFactory(Function0<? extends ViewModel> creator) {
        this.creator = creator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) creator.invoke();
    }
}

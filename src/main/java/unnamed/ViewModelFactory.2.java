package unnamed;

import android.os.Bundle;

public final class ViewModelFactory extends androidx.lifecycle.a {
    public final SavedStateOwner owner;
    public final Bundle defaultArgs;

    public ViewModelFactory(SavedStateOwner owner, Bundle defaultArgs) {
        super(owner, defaultArgs);
        this.owner = owner;
        this.defaultArgs = defaultArgs;
    }


    @Override
    public <T extends ViewModel> T c(String key, Class<T> modelClass, SavedStateHandle handle) {
        NullChecks.checkNotNullParameter(key, "key");
        NullChecks.checkNotNullParameter(modelClass, "modelClass");
        NullChecks.checkNotNullParameter(handle, "handle");
        // Dependencies are built fresh for each ViewModel. The 31 is a default-argument mask
        // covering all five null arguments.
        FeedbackDependencies it = new FeedbackDependencies(null, null, null, null, null, 31, null);
        UploadInteractor it2 = new UploadInteractor();
        // The SavedStateHandle is passed through, so the view model can restore its state after
        // process death.
        return (T) new UserFeedbackViewModel(it, it2, handle);
    }
}

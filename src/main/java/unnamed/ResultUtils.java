package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class ResultUtils {
    // Re-publishes the current value so that observers are notified again.
    public static final <T> void refresh(MutableLiveData<T> mutableLiveData2) {
        Intrinsics.checkNotNullParameter(mutableLiveData2, "<this>");
        // postValue delivers asynchronously on the main thread, so a refresh from a background
        // thread is safe but not immediate.
        mutableLiveData2.postValue(mutableLiveData2.getValue());
    }
}

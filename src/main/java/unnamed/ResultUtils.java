package unnamed;

public final class ResultUtils {
    // Re-publishes the current value so that observers are notified again.
    public static final <T> void refresh(MutableLiveData2<T> mutableLiveData2) {
        ParameterChecks.checkNotNull(mutableLiveData2, "<this>");
        // postValue delivers asynchronously on the main thread, so a refresh from a background
        // thread is safe but not immediate.
        mutableLiveData2.postValue(mutableLiveData2.getValue());
    }
}

package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/** LiveData that takes updates from any thread: set at once on the main thread, posted from others. */
public class UpdatableLiveData<T> extends MutableLiveData<T> {
    public void update(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}

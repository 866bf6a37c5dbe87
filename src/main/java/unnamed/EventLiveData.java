package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData that takes updates from any thread: on the main thread the value is set at once,
 * elsewhere it is posted to the main thread.
 */
public class EventLiveData<T> extends MutableLiveData<T> {

    public void update(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}

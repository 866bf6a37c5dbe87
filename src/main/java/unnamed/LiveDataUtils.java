package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * Live data helpers.
 */
public final class LiveDataUtils {

    private LiveDataUtils() {
    }

    /** Emits the current value again, so observers redraw changes made inside it. */
    public static <T> void refresh(MutableLiveData<T> liveData) {
        if (liveData == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(liveData.getValue());
        } else {
            liveData.postValue(liveData.getValue());
        }
    }
}

package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * MutableLiveData that can start with a value, names its value getter getCurrentValue and posts
 * with update, so it can be set from any thread.
 */
public class SettableLiveData<T> extends MutableLiveData<T> {

    public SettableLiveData() {
        super();
    }

    public SettableLiveData(T value) {
        super(value);
    }

    public T getCurrentValue() {
        return getValue();
    }

    public void update(T value) {
        postValue(value);
    }
}

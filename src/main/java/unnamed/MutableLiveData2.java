/*
 * Re-declares LiveData's m and o as public overrides, each passing the value straight to LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public class MutableLiveData2<T> extends LiveData<T> {

    public MutableLiveData2(T value) {
        super(value);
    }

    public MutableLiveData2() {
        super();
    }

    @Override
    public void m(T value) {
        super.m(value);
    }

    @Override
    public void o(T value) {
        super.o(value);
    }
}

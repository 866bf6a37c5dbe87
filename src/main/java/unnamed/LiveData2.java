package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;

/**
 * Forwards changes from added sources to their observers. Sources are observed only between onActive(),
 * which plugs every entry, and onInactive(), which unplugs them all.
 */
public class LiveData2<T> extends MutableLiveData<T> {

    public BaseCache<androidx.lifecycle.LiveData<?>, SourceEntry<?>> sources = new BaseCache<>();

    @Override
    public void onActive() {
        for (Map.Entry<?, SourceEntry<?>> source : sources) {
            source.getValue().plug();
        }
    }

    @Override
    public void onInactive() {
        for (Map.Entry<?, SourceEntry<?>> source : sources) {
            source.getValue().unplug();
        }
    }

    /**
     * Adds the given LiveData as a source whose changes are passed to {@code observer}.
     * The source is observed right away if this LiveData has active observers.
     *
     * @param source   the {@code LiveData} to listen to
     * @param observer the observer to be notified
     * @param <S>      the type of data output by {@code source}
     * @throws IllegalArgumentException if the source was already added with a different observer
     */
    public <S> void addSource(androidx.lifecycle.LiveData<S> source, androidx.lifecycle.Observer<? super S> observer) {

        SourceEntry<S> entry = new SourceEntry<>(source, observer);

        // putIfAbsent keeps the first entry for a source. A repeat call with the same observer
        // returns without plugging a second time.
        SourceEntry<S> existing = (SourceEntry<S>) sources.putIfAbsent(source, entry);

        if (existing != null && existing.observer != observer) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        if (existing != null) {
            return;
        }
        // Only a newly stored entry is plugged here; entries added earlier are plugged by onActive().
        if (hasActiveObservers()) {
            entry.plug();
        }
    }

    public static class SourceEntry<V> implements androidx.lifecycle.Observer<V> {

        public final androidx.lifecycle.LiveData<V> source;

        public final androidx.lifecycle.Observer<? super V> observer;

        public int version = -1;

        public SourceEntry(androidx.lifecycle.LiveData<V> source, androidx.lifecycle.Observer<? super V> observer) {
            this.source = source;
            this.observer = observer;

        }

        public void plug() {
            source.observeForever(this);
        }

        public void unplug() {
            source.removeObserver(this);
        }

        @Override
        public void onChanged(V v) {
            // Forwards only when source.g() differs from the value last seen. The starting -1 lets
            // the first call through unless g() itself returns -1.
            if (version != source.g()) {
                version = source.g();
                observer.onChanged(v);
            }
        }
    }
}

/*
 * Lets any object receive values from providers through RxJava, keeping one live subscription per
 * consumer and provider pair in a map shared by all consumers. DataProvider.subscribe calls bind
 * with each new subscription, onComplete ends one pair, and stopConsumer ends every pair held by
 * this consumer.
 */
package com.symerel.framework.data;

import java.util.Map;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 数据消费者
 * 继承{@link Consumer}
 * 接收到自己关心的{@link DataProvider#provide(Object)}提供的数据
 */
public interface DataConsumer<T> extends Consumer<T> {

    /**
     * Interface fields are static, so this one map serves every consumer, and all access locks on
     * it. Keys are consumer instances, and each value maps a provider to its subscription.
     */
    SimpleArrayMap<DataConsumer, Map<DataProvider, Disposable>> disposables = new SimpleArrayMap<>();

    void consume(T t);

    /**
     * A second bind for the same provider disposes the earlier subscription before storing the new
     * one, so at most one stays live per pair.
     */
    default void bind(DataProvider provider, Disposable disposable) {
        synchronized (disposables) {
            Map<DataProvider, Disposable> disps = disposables.get(this);
            if (disps == null) {
                disps = new ArrayMap<>();
                disposables.put(this, disps);
            }
            if (disps.get(provider) != null) {
                disps.get(provider).dispose();
            }
            disps.put(provider, disposable);
        }
    }

    @Override
    default void accept(T t) {
        // Exceptions from consume are printed and dropped, so one bad value does not end the
        // subscription.
        try {
            consume(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * DataProvider.destroyProvider calls this while holding the consumers lock, so that lock is
     * taken before the disposables lock. Removing the last provider drops this consumer's entry
     * from the shared map, and a null provider does nothing.
     */
    default void onComplete(DataProvider provider) {
        if (provider == null) {
            return;
        }
        synchronized (disposables) {
            Map<DataProvider, Disposable> disps = disposables.get(this);
            if (disps != null) {
                Disposable subject = disps.get(provider);
                if (subject != null) {
                    subject.dispose();
                }
                disps.remove(provider);
                if (disps.size() == 0) {
                    disposables.remove(this);
                }
            }
        }
    }

    /**
     * Disposes every subscription of this consumer and removes its entry; with no entry it does
     * nothing.
     */
    default void stopConsumer() {
        synchronized (disposables) {
            Map<DataProvider, Disposable> disps = disposables.get(this);
            if (disps != null) {
                for (Map.Entry<DataProvider, Disposable> entry : disps.entrySet()) {
                    entry.getValue().dispose();
                }
                disps.clear();
                disposables.remove(this);
            }
        }
    }

}

/*
 * Gives any object a PublishSubject through which it pushes values to the DataConsumers subscribed
 * to it, with subjects and consumer lists kept in static maps keyed by the provider instance.
 * Subscribing creates the subject if needed, but provide only uses one that already exists, so
 * values sent before the first subscribe or after destroyProvider are dropped. destroyProvider
 * completes the subject and then has each listed consumer dispose its subscription.
 */
package com.symerel.framework.data;

import java.util.ArrayList;
import java.util.List;

import androidx.collection.SimpleArrayMap;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * 数据提供者
 * 提供数据给{@link DataConsumer}， 数据本身是任意对象，使用时需要注意数据源来源
 */
public interface DataProvider<T> {

    /**
     * Interface fields are static and shared by every provider; each map is locked on itself.
     */
    SimpleArrayMap<DataProvider, PublishSubject> subjects = new SimpleArrayMap<>();
    SimpleArrayMap<DataProvider, List<DataConsumer>> consumers = new SimpleArrayMap<>();

    default PublishSubject getSubject() {
        synchronized (subjects) {
            PublishSubject subject = subjects.get(this);
            if (subject == null) {
                subject = PublishSubject.create();
                subjects.put(this, subject);
            }
            return subject;
        }
    }

    default List<DataConsumer> getConsumerList() {
        synchronized (consumers) {
            List<DataConsumer> consumerList = consumers.get(this);
            if (consumerList == null) {
                consumerList = new ArrayList<>();
                consumers.put(this, consumerList);
            }
            return consumerList;
        }
    }

    /**
     * 订阅，一般是{@link DataConsumer}对象
     */
    default void subscribe(Object consumer) {
        if (consumer != null && consumer instanceof DataConsumer) {
            getConsumerList().add((DataConsumer) consumer);
            // The consumer's accept becomes the onNext handler, errors go to an empty handler, and
            // bind stores the result. Subscribing the same consumer twice lists it twice, but bind
            // leaves only the newest subscription live.
            Disposable disposable = getSubject().subscribe((DataConsumer) consumer, error -> {

            });
            ((DataConsumer) consumer).bind(this, disposable);
        }
    }

    /**
     * 提供数据
     */
    default void provide(T data) {
        // Reads without the subjects lock and never creates a subject; PublishSubject does not
        // replay, so only current subscribers see the value.
        PublishSubject subject = subjects.get(this);
        if (subject != null) {
            subject.onNext(data);
        }
    }

    default void destroyProvider() {
        synchronized (subjects) {
            PublishSubject subject = subjects.get(this);
            if (subject != null) {
                subject.onComplete();
                subjects.remove(this);
            }
        }
        synchronized (consumers) {
            List<DataConsumer> consumerList = consumers.get(this);
            if (consumerList != null) {
                // Each listed consumer removes its entry for this provider; a consumer listed
                // twice is called twice, and the second call finds nothing left.
                for (DataConsumer consumer : consumerList) {
                    consumer.onComplete(this);
                }
                consumerList.clear();
                consumers.remove(this);
            }
        }
    }

}

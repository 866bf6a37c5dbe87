package com.symerel.consumer.msg;

/**
 * A message on the RxBus: a key that says what happened, with optional data.
 */
public class MsgEvent<T> {

    private final String key;
    private final T data;

    public MsgEvent(String key) {
        this(key, null);
    }

    public MsgEvent(String key, T data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public T getData() {
        return data;
    }
}

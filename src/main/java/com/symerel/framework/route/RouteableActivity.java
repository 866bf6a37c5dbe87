/*
 * Base activity that reports a result through Router when it finishes and releases data
 * subscriptions when it is destroyed. The launching side passes a request id in the REQUEST_ID
 * extra, and subclasses override getResult to supply the value sent back.
 */
package com.symerel.framework.route;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.symerel.framework.data.DataConsumer;
import com.symerel.framework.data.DataProvider;
import com.symerel.framework.lifecycle.ReactiveLifecycleObserver;

import cn.symerel.android.core.route.Router;

/**
 * 可以路由的activity
 * 如果需要finish销毁后传递result，需要借助{@link Router#sendResult}
 * 需要在onPause这类需要hang住线程稳定的状态来调用
 */
public class RouteableActivity<T> extends AppCompatActivity {

    public static final String REQUEST_ID = "REQUEST_ID";

    private String requestId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is missing, which turns off result sending in
        // onPause.
        requestId = getIntent().getStringExtra(REQUEST_ID);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The result is sent only while the activity is finishing, not on an ordinary pause.
        if (isFinishing() && (requestId != null)) {
            Router.sendResult(requestId, getResult());
        }
    }

    @Override
    public void onDestroy() {
        // Data links are released before super.onDestroy, and only for subclasses that also
        // implement the data interfaces.
        if (this instanceof DataConsumer) {
            ((DataConsumer) this).stopConsumer();
        }
        if (this instanceof DataProvider) {
            ((DataProvider) this).destroyProvider();
        }
        super.onDestroy();
    }

    public void addLifecycleObserver(ReactiveLifecycleObserver lifecycleObserver) {
        if (lifecycleObserver != null) {
            getLifecycle().addObserver(lifecycleObserver);
            // onObserve runs right after registration and receives the same lifecycle.
            lifecycleObserver.onObserve(getLifecycle());
        }
    }

    public T getResult() {
        // Default result is null; subclasses return their own value.
        return null;
    }
}

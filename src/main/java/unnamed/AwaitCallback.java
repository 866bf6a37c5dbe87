/*
 * Lets a thread block until either callback fires: onSuccess or onFailure counts the one-shot
 * latch down, and awaitResult waits on it, ignoring the result itself.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class AwaitCallback implements SuccessCallback, FailureCallback {

    public final CountDownLatch initLatch = new CountDownLatch(1);

    public AwaitCallback(byte[] bytes) {}

    @Override
    public final void onSuccess(Object result) {
        initLatch.countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        initLatch.countDown();
    }

    public final void awaitResult() throws InterruptedException {
        initLatch.await();
    }
}

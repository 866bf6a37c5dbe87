/*
 * Declares an inbox screen component whose lifecycle methods are bound by annotation to Android
 * events: start runs on create, resume and pause on the matching events, and stop on destroy. The
 * other methods act on InboxMessage items, build an ImageTextInfoConfig for a message, remove a
 * message by index and subscribe an observer to UnreadState updates.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.moengage.inbox.core.model.InboxMessage;
import com.lormevan.consumer.oyowidget.model.ImageTextInfoConfig;

public interface InboxView extends LifecycleComponent {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();

    void onMessageDismissed(InboxMessage message);

    void deleteMessage(InboxMessage message);

    void clearAllMessages();

    ImageTextInfoConfig getImageTextInfo(InboxMessage message);

    void markRead(InboxMessage message);

    void removeMessageAt(int index);

    /**
     * The caller keeps the returned Disposable to end this subscription.
     */
    Disposable subscribeToUpdates(DisposableObserver2<UnreadState> observer);

    void dismissMessage(InboxMessage message);

    void clearMessages();
}

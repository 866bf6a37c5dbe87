package unnamed;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Lifecycle component that can also react to intents.
 */
public interface IntentAwareLifecycle extends LifecycleComponent {

	/**
	 * Lifecycle annotations tie start and stop to create and destroy, and resume and pause to
	 * their matching events.
	 */
	@Override
	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	void start();

	@Override
	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	void stop();

	@Override
	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	void resume();

	@Override
	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	void pause();

	/**
	 * Handles the given intent.
	 * @param intent to handle
	 */
	boolean handleIntent(Intent intent);
}

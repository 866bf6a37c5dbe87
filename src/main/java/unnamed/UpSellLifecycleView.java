/*
 * Contract for an up-sell view that reacts to item actions and follows a lifecycle. Once it is
 * registered as an observer, start, resume, pause and stop run on the create, resume, pause and
 * destroy events; stop is tied to ON_DESTROY.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.home.v2.view.UpSellItemView;

public interface UpSellLifecycleView extends LifecycleComponent, UpSellItemView.ActionListener {

	@Override
	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	void start ();

	@Override
	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	void resume ();

	@Override
	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	void pause ();

	@Override
	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	void stop ();

}

/*
 * View side of account linking: it shows the form, enables linking, reports finish or error, and
 * exposes its presenter. When registered as a lifecycle observer, start and stop run on ON_CREATE
 * and ON_DESTROY, and pause and resume run on ON_PAUSE and ON_RESUME.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.social_login.LinkingFragmentInitModel;

public interface LinkingView extends LifecycleComponent {
    void showLinkingForm(LinkingFragmentInitModel data);

    void setLinkingEnabled(boolean enable);

    void onFinishLinking();

    void showLinkingError();

    LinkAccountListener getLinkingPresenter();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();
}

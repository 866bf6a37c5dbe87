/*
 * Application base that builds the dependency-injection component from an app module wrapping this
 * application, and injects the application into it on create. getComponent returns the holder's
 * value, which the provider builds when the holder asks for it.
 */
package unnamed;

import com.google.android.play.core.splitcompat.SplitCompatApplication;
import com.lormevan.consumer.AppController;

import javax.inject.Provider;

public abstract class BaseApplication extends SplitCompatApplication implements ComponentProvider {
    public final LazyHolder componentHolder = new LazyHolder(new Provider() {

        @Override
        public Object get() {
            return AppComponent.builder().setAppModule(new AppModule2(BaseApplication.this)).build();
        }

    });

    @Override
    public final Object getComponent() {
        return getComponentHolder().getValue();
    }

    public final LazyHolder getComponentHolder() {
        return this.componentHolder;
    }

    @Override
    public void onCreate() {
        ((AppInjector) getComponent()).inject((AppController) TypeCasts.cast(this));
        // Injection runs before super.onCreate, so injected fields are already set when the base
        // class's create logic starts.
        super.onCreate();
    }
}

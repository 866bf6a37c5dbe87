package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A widget: one view made by {@link #createView}, bound to configs of type C. The view exists
 * right after the constructor, so subclasses may use it there.
 */
public abstract class BaseWidget<V extends View, C> {

    public final Context context;
    public final V view;
    public C config;

    public BaseWidget(Context context) {
        this.context = context;
        this.view = createView(context);
        bindListeners();
    }

    public BaseWidget(V view) {
        this.context = view.getContext();
        this.view = view;
        bindListeners();
    }

    public abstract V createView(Context context);

    /** The key this widget is registered and matched by. */
    public abstract String getWidgetType();

    /** Hook for subclasses to attach their listeners to the view once it exists. */
    public void bindListeners() {
    }

    public boolean isConfigValid(C config) {
        return config != null;
    }

    /** Keeps the config and shows it in the view; a config that isn't valid hides the view. */
    @SuppressWarnings("unchecked")
    public void bind(C config) {
        this.config = config;
        if (!isConfigValid(config)) {
            view.setVisibility(View.GONE);
            return;
        }
        if (view instanceof BindableView) {
            ((BindableView<C>) view).bind(config);
        } else if (view instanceof OyoWidgetCallback) {
            // Each widget view overrides the one bind step of its generation; the others are no-ops.
            OyoWidgetCallback<C> callback = (OyoWidgetCallback<C>) view;
            callback.onConfigReady(config);
            callback.bindData(config);
            callback.bind(config);
            callback.bindConfig(config);
        }
    }

    /** Shows a change to the shown config: a BindableView gets the change (payload), other views the whole config. */
    @SuppressWarnings("unchecked")
    public void bind(C config, Object payload) {
        if (view instanceof BindableView && isConfigValid(config)) {
            this.config = config;
            ((BindableView<C>) view).bind(config, payload);
        } else {
            bind(config);
        }
    }

    public V getView() {
        return view;
    }

    public C getConfig() {
        return config;
    }

    public Context getContext() {
        return context;
    }
}

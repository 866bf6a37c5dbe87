/*
 * Logs analytics events for view interactions that a CodelessEventMapping describes. The two
 * wrapper listeners take the place of a view's click or item-click listener. Each one calls the
 * listener that was there before, then passes the mapping and the weakly held root and host views
 * to sendCodelessEvent. That method builds the parameter bundle, turns a _valueToSum string into a
 * double and marks the event with _is_fb_codeless. It then hands the logging to execute as a
 * Runnable, so the event is logged when that Runnable runs.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.lang.ref.WeakReference;

public class CodelessEventHelper {

    public static void logCodelessEvent(CodelessEventMapping mapping, View rootView, View hostView) {
        sendCodelessEvent(mapping, rootView, hostView);
    }

    public static ClickListenerWrapper createClickListener(
            CodelessEventMapping mapping, View rootView, View hostView) {
        return new ClickListenerWrapper(mapping, rootView, hostView);
    }

    public static ItemClickListenerWrapper createItemClickListener(
            CodelessEventMapping mapping, View rootView, AdapterView hostView) {
        return new ItemClickListenerWrapper(mapping, rootView, hostView);
    }

    public static void sendCodelessEvent(
            CodelessEventMapping mapping, View rootView, View hostView) {

        final String eventName = mapping.getEventName();
        final Bundle parameters = ParameterBuilder.getParameters(mapping, rootView, hostView);

        // The parameter builder supplies _valueToSum as a string, and the parsed double replaces
        // it under the same key.
        if (parameters.containsKey("_valueToSum")) {
            parameters.putDouble("_valueToSum", NumberParser.parseValue(
                    parameters.getString("_valueToSum")));
        }
        parameters.putString("_is_fb_codeless", "1");

        // The Runnable captures eventName and parameters as final locals, so the bundle it logs is
        // the one built here.
        com.facebook.b.m().execute(new Runnable() {
            @Override
            public void run() {
                EventLogger
                        .forContext(com.facebook.b.e()).logEvent(eventName, parameters);
            }
        });
    }

    /**
     * Wraps a view's existing click listener so every click still reaches it and is also logged
     * with this wrapper's mapping.
     */
    public static class ClickListenerWrapper implements View.OnClickListener {
        public View.OnClickListener originalListener;
        public CodelessEventMapping eventBinding;
        public WeakReference<View> hostViewRef;
        public WeakReference<View> rootViewRef;
        public boolean attached = false;

        public boolean isAttached() {
            return attached;
        }

        public ClickListenerWrapper(CodelessEventMapping eventBinding,
                                    View rootView,
                                    View hostView) {
            // If any argument is null, every field stays null and attached stays false.
            if (eventBinding == null || rootView == null || hostView == null) {
                return;
            }

            // The listener already on the host view is read before this wrapper is installed, so
            // it keeps running on each click.
            this.originalListener = ViewHierarchyHelper.getExistingOnClickListener(hostView);
            this.eventBinding = eventBinding;
            // The views are held weakly, so the wrapper alone does not keep them alive.
            this.hostViewRef = new WeakReference<>(hostView);
            this.rootViewRef = new WeakReference<>(rootView);
            this.attached = true;
        }

        @Override
        public void onClick(View view) {
            if (originalListener != null) {
                originalListener.onClick(view);
            }

            // Logging is skipped once either view has been garbage-collected.
            if (rootViewRef.get() != null && hostViewRef.get() != null) {
                logCodelessEvent(eventBinding, rootViewRef.get(), hostViewRef.get());
            }
        }
    }

    /**
     * Item-click counterpart of ClickListenerWrapper; the AdapterView is logged as the host view,
     * not the clicked item view.
     */
    public static class ItemClickListenerWrapper implements AdapterView.OnItemClickListener {
        public AdapterView.OnItemClickListener onItemClickListener;
        public CodelessEventMapping eventBinding;
        public WeakReference<AdapterView> hostAdapterViewRef;
        public WeakReference<View> rootViewRef;
        public boolean isAttached = false;

        public boolean isAttached() {
            return isAttached;
        }

        public ItemClickListenerWrapper(CodelessEventMapping eventBinding,
                                        View rootView,
                                        AdapterView hostAdapterView) {
            if (eventBinding == null || rootView == null || hostAdapterView == null) {
                return;
            }

            // The current item-click listener is captured before this wrapper replaces it, and it
            // is called first on each item click.
            onItemClickListener = hostAdapterView.getOnItemClickListener();
            this.eventBinding = eventBinding;
            this.hostAdapterViewRef = new WeakReference<>(hostAdapterView);
            this.rootViewRef = new WeakReference<>(rootView);
            this.isAttached = true;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(adapterView, view, i, l);
            }

            if (rootViewRef.get() != null && hostAdapterViewRef.get() != null) {
                logCodelessEvent(eventBinding, rootViewRef.get(), hostAdapterViewRef.get());
            }
        }
    }
}

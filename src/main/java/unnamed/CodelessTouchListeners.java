/*
 * Builds a touch listener that logs an app event through AppEventsLogger when a touch ends on a
 * bound view, then passes the same touch on to the listener the view already had. createListener
 * only wraps the constructor. The constructor stores the mapping, the earlier listener and weak
 * references to the root and host views. logEvent reads those stored values when onTouch sees the
 * end of a touch.
 */
package unnamed;

import com.facebook.appevents.AppEventsLogger;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

public class CodelessTouchListeners {

    public static CodelessTouchListener createListener(EventBinding mapping, View rootView, View hostView) {
        return new CodelessTouchListener(mapping, rootView, hostView);
    }

    public static class CodelessTouchListener implements View.OnTouchListener {

        public View.OnTouchListener existingOnTouchListener;

        public WeakReference<View> hostView;

        public WeakReference<View> rootView;

        public boolean supportCodelessLogging = false;

        public EventBinding mapping;

        public boolean isValid() {
            return this.supportCodelessLogging;
        }

        /**
         * All three arguments must be non-null; otherwise every field stays unset, isValid reports
         * false and logEvent does nothing. The host view's current listener is read here so
         * onTouch can chain to it.
         */
        public CodelessTouchListener(EventBinding mapping, View rootView, View hostView) {
            if (mapping != null && rootView != null && hostView != null) {
                this.existingOnTouchListener = ViewUtils3.getExistingOnTouchListener(hostView);
                this.mapping = mapping;
                this.hostView = new WeakReference<>(hostView);
                this.rootView = new WeakReference<>(rootView);
                this.supportCodelessLogging = true;
            }
        }

        public final void logEvent() {
            EventBinding mapping = this.mapping;
            if (mapping != null) {
                final String eventName = mapping.getEventName();
                // The weak references may already be cleared, in which case get() hands null views
                // to ParameterBuilder.
                Bundle parameters = ParameterBuilder.getParameters(this.mapping, this.rootView.get(), this.hostView.get());
                if (parameters.containsKey("_valueToSum")) {
                    // The sum arrives as a string and is replaced by its parsed double under the
                    // same key.
                    parameters.putDouble("_valueToSum", NumberParser.parseDouble(parameters.getString("_valueToSum")));
                }
                parameters.putString("_is_fb_codeless", "1");
                final Bundle bundle = parameters;
                // The logger call runs later inside this Runnable, so eventName and the finished
                // bundle are captured as finals first.
                com.facebook.b.m().execute(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        AppEventsLogger.newLogger(com.facebook.b.e()).logEvent(eventName, bundle);
                    }
                });
            }
        }

        @Override // android.view.View.OnTouchListener
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Action 1 is MotionEvent.ACTION_UP, so one event is logged per finished touch, not
            // for each down or move.
            if (motionEvent.getAction() == 1) {
                logEvent();
            }
            // With no earlier listener this returns false, leaving the touch unconsumed.
            View.OnTouchListener onTouchListener = this.existingOnTouchListener;
            return onTouchListener != null && onTouchListener.onTouch(view, motionEvent);
        }
    }
}

/*
 * One-shot listener that runs when the item view is first attached to a window. It removes itself,
 * moves the holder's lifecycle registry to ON_START and calls the holder's onAttached. Detach
 * events are ignored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.lifecycle.Lifecycle;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final LifecycleViewHolder $holder;
    public final View $itemView;

    public ViewAttachListener(View $receiver, LifecycleViewHolder lifecycleViewHolder) {
        this.$itemView = $receiver;
        this.$holder = lifecycleViewHolder;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Removing itself first means later attachments of a recycled view trigger nothing more
        // from this listener.
        this.$itemView.removeOnAttachStateChangeListener(this);
        LifecycleViewHolder.getLifecycleRegistry(this.$holder).handleLifecycleEvent(Lifecycle.Event.ON_START);
        this.$holder.onAttached();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
    }
}

/*
 * One-shot listener that runs when the item view is first detached from its window. It removes
 * itself, moves the holder's lifecycle registry to ON_STOP and calls the holder's onDetached.
 * Attach events are ignored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.lifecycle.Lifecycle;

public final class ViewDetachListener implements View.OnAttachStateChangeListener {
    public final LifecycleViewHolder $holder;
    public final View $itemView;

    public ViewDetachListener(View $receiver, LifecycleViewHolder lifecycleViewHolder) {
        this.$itemView = $receiver;
        this.$holder = lifecycleViewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Removing itself first means later detachments of the same view trigger nothing more from
        // this listener.
        this.$itemView.removeOnAttachStateChangeListener(this);
        LifecycleViewHolder.getLifecycleRegistry(this.$holder).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        this.$holder.onDetached();
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
    }
}

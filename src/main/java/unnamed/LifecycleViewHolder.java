/*
 * RecyclerView view holder that is also a LifecycleOwner, driving its own LifecycleRegistry from
 * the item view's window attachment. The constructor checks attachment and either moves the
 * registry at once or registers a one-shot ViewAttachListener or ViewDetachListener to do it
 * later. Subclasses bind a payment option item and may override onAttached and onDetached.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwner;


import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;

public abstract class LifecycleViewHolder extends RecyclerView.ViewHolder implements LifecycleOwner {
    public LifecycleRegistry lifecycleRegistry;

    public abstract void bind(PaymentOptionItemConfig arg1, boolean arg2);

    public LifecycleViewHolder(final View itemView) {
        super(itemView);
        this.lifecycleRegistry = new LifecycleRegistry(this);
        // An already attached view starts at once, and the detach listener installed below later
        // moves it to ON_STOP.
        if (ViewCompat.isAttachedToWindow(itemView)) {
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            this.onAttached();
        } else {
            itemView.addOnAttachStateChangeListener(new ViewAttachListener(itemView, this));
        }
        if (!ViewCompat.isAttachedToWindow(itemView)) {
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            this.onDetached();
        } else {
            itemView.addOnAttachStateChangeListener(new ViewDetachListener(itemView, this));
        }
    }

    public static final LifecycleRegistry getLifecycleRegistry(final LifecycleViewHolder holder) {
        return holder.lifecycleRegistry;
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }

    public void onAttached() {
    }

    public void onDetached() {
    }
}

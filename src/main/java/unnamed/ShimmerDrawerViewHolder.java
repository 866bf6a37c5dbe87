/*
 * Navigation drawer view holder whose item view must itself be a ShimmerDrawerItemView. bind
 * passes each config straight to that view's updateView.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerItemConfig;
import com.lormevan.consumer.home.v2.view.ShimmerDrawerItemView;

public final class ShimmerDrawerViewHolder extends NavigationDrawerItemViewHolder {
    public final ShimmerDrawerItemView shimmerView;

    public ShimmerDrawerViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // The cast throws ClassCastException for any other item view type.
        this.shimmerView = (ShimmerDrawerItemView) itemView;
    }

    @Override
    public void bind(NavigationDrawerItemConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.shimmerView.updateView(config);
    }
}

/*
 * Base RecyclerView holder for navigation-drawer rows; each subclass renders one
 * NavigationDrawerItemViewHolder config in bind.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerItemConfig;

public abstract class NavigationDrawerItemViewHolder extends RecyclerView.ViewHolder {
	public NavigationDrawerItemViewHolder(View itemView) {
		super(itemView);
	}

	public abstract void bind(NavigationDrawerItemConfig config);
}

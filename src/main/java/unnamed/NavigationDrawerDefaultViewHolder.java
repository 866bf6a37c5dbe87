package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerItemConfig;
import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerListItemConfig;
import com.lormevan.consumer.home.v2.view.HomeFragmentV2;
import com.lormevan.consumer.home.v2.view.NavigationDrawerListItemView;

/**
 * Drawer section of plain menu rows: one row per item of the section, each opening its action
 * through the listener.
 */
public class NavigationDrawerDefaultViewHolder extends NavigationDrawerItemViewHolder {
    public final ViewGroup itemContainer;
    public final HomeFragmentV2.StringCallback listener;

    public NavigationDrawerDefaultViewHolder(View itemView, HomeFragmentV2.StringCallback listener) {
        super(itemView);
        this.itemContainer = itemView.findViewById(R.id.item_container);
        this.listener = listener;
    }

    @Override
    public void bind(NavigationDrawerItemConfig config) {
        itemContainer.removeAllViews();
        if (config.getData() == null || AppUtils2.isNullOrEmptyCollection(config.getData().getContentList())) {
            return;
        }
        for (NavigationDrawerListItemConfig item : config.getData().getContentList()) {
            NavigationDrawerListItemView row = new NavigationDrawerListItemView(itemView.getContext());
            row.bindConfig(item);
            row.setListener(listener);
            itemContainer.addView(row);
        }
    }
}

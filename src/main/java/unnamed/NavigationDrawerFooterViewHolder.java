package unnamed;

import android.view.View;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerItemConfig;
import com.lormevan.consumer.home.v2.view.NavigationDrawerFooterView;

/**
 * Drawer footer row: the app version, opening the footer item's action when tapped.
 */
public class NavigationDrawerFooterViewHolder extends NavigationDrawerItemViewHolder {
    public final NavigationDrawerFooterView footerView;

    public NavigationDrawerFooterViewHolder(View itemView) {
        super(itemView);
        footerView = (NavigationDrawerFooterView) itemView;
        footerView.setNavigator(new ActionHandler2((BaseActivity) itemView.getContext()));
    }

    @Override
    public void bind(NavigationDrawerItemConfig config) {
        if (config.getData() != null && !AppUtils2.isNullOrEmptyCollection(config.getData().getContentList())) {
            footerView.bindConfig(config.getData().getContentList().get(0));
        }
    }
}

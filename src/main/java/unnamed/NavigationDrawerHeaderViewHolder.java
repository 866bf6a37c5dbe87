/*
 * Binds the header row of a navigation drawer. The item view itself is the header view, and bind
 * passes it the first entry of the config's content list together with the string callback.
 */
package unnamed;

import android.view.View;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerItemConfig;
import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerListItemConfig;
import com.lormevan.consumer.home.v2.view.HomeFragmentV2;
import com.lormevan.consumer.home.v2.view.NavigationDrawerHeaderView;

public class NavigationDrawerHeaderViewHolder extends NavigationDrawerItemViewHolder {

    public ActionHandler2 headerPresenter;
    public NavigationDrawerHeaderView headerView;
    public HomeFragmentV2.StringCallback listener;

    public NavigationDrawerHeaderViewHolder(View itemView, HomeFragmentV2.StringCallback listener) {
        super(itemView);
        // The cast means this holder only works when the item view is a
        // NavigationDrawerHeaderView, and the next line needs its context to be a BaseActivity.
        headerView = (NavigationDrawerHeaderView) itemView;
        headerPresenter = new ActionHandler2((BaseActivity) itemView.getContext());
        this.listener = listener;
    }


    @Override
    public void bind(NavigationDrawerItemConfig item) {
        // With a null or empty content list nothing is bound and no listener is set, so the view
        // keeps whatever it showed before.
        if (!AppUtils2.isNullOrEmptyCollection(item.getData().getContentList())) {
            headerView.bindConfig(item.getData().getContentList().get(0));
            headerView.setListener(listener);
        }
    }
}

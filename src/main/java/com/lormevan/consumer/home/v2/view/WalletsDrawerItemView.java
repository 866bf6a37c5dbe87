/*
 * Shows a titled drawer section whose rows are wallet entries, with the row content driven by a
 * WalletDrawerPresenter through the WalletsDrawerView callbacks. Construction inflates the layout
 * and creates and starts the presenter with an ActionHandler2 built from the BaseActivity.
 * bindConfig resets the rows and passes the config to the presenter. The presenter then calls
 * addListItem once per row and later setListItemAmount to fill amounts by row index. Row clicks
 * come back through itemClickListener as a position, which is forwarded to the presenter.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.presenter.WalletDrawerPresenter;
import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerItemConfig;
import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerListItemConfig;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionHandler2;
import unnamed.AppUtils;
import unnamed.ItemClickListener;
import unnamed.WalletDrawerContract;
import unnamed.WalletsDrawerView;

public class WalletsDrawerItemView extends ConstraintLayout implements WalletsDrawerView{

    public OyoTextView titleView;
    public List<WalletsDrawerListItemView> listItemViews;
    public LinearLayout itemContainer;
    public WalletDrawerContract presenter;

    public WalletsDrawerItemView(Context context) {
        this(context, null);
    }

    public WalletsDrawerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalletsDrawerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void setUpPresenter(ActionHandler2 actionHandler) {
        presenter = new WalletDrawerPresenter(this, actionHandler);
        // The presenter is started during construction, before any config has been bound.
        presenter.start();
    }

    public final void initView(Context context) {
        // This check runs before inflation, so a non-BaseActivity context fails with
        // IllegalArgumentException and no views are created.
        if (!(context instanceof BaseActivity)) {
            throw new IllegalArgumentException("context should be instance of Base Activity");
        }
        LayoutInflater from = LayoutInflater.from(context);
        from.inflate(R.layout.wallet_navbar_item_view, this, true);
        // These layout params replace any caller-supplied ones: full parent width, height wrapped
        // to the rows.
        setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        titleView = findViewById(R.id.container_title);
        itemContainer = findViewById(R.id.item_container);
        setUpPresenter(new ActionHandler2((BaseActivity)context));
    }

    public void bindConfig(NavigationDrawerItemConfig config) {
        titleView.setText(config.getTitle());
        // Clearing both the views and the list lets row indices start again at 0 for the new
        // config, matching the ids the presenter later passes to setListItemAmount.
        itemContainer.removeAllViews();
        if (listItemViews != null) {
            listItemViews.clear();
        }
        presenter.onConfigLoaded(config);
    }

    @Override
    public void addListItem(NavigationDrawerListItemConfig itemConfig, boolean showProgress, String amount, int max, boolean fetchingData) {
        if (listItemViews == null) {
            listItemViews = new ArrayList<>();
        }
        // Once the list holds max rows, it is emptied and the index count restarts. With max 3,
        // the fourth call clears the list and the new row gets position 0.
        if (listItemViews.size() >= max) {
            listItemViews.clear();
        }
        WalletsDrawerListItemView itemView = new WalletsDrawerListItemView(getContext());
        itemView.setClickListener(itemClickListener);
        // The row's position is the list size before it is added, so row i sits at index i, which
        // is what setListItemAmount and the click callback rely on.
        itemView.bind(itemConfig, showProgress, amount, listItemViews.size(), fetchingData);
        listItemViews.add(itemView);
        itemContainer.addView(itemView);
    }

    @Override
    public void setListItemAmount(int id, String amount) {
        // Ids outside the current list are ignored.
        if (AppUtils.isValidIndex(listItemViews, id)) {
            listItemViews.get(id).showAmount(amount);
        }
    }

    /**
     * This field initializer runs right after the ConstraintLayout super constructor returns and
     * before initView. It reports a row's position to the presenter.
     */
    public final ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(int pos) {
            presenter.onItemClick(pos);
        }
    };

}

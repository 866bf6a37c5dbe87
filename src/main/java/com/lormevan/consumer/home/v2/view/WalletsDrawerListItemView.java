/*
 * Renders one wallet row in the navigation drawer: a title, an icon taken from an image URL or an
 * icon code, and either an amount or a spinner while the amount is being fetched. The parent
 * creates the row, sets its click listener and calls bind with the row's position. It may later
 * call showAmount to replace the spinner with the fetched value. A click reports the stored
 * position to the listener and posts a tracking event carrying the title.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerListItemConfig;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils;
import unnamed.HomePageTracker;
import unnamed.IconUtils;
import unnamed.ImageRequestBuilder;
import unnamed.ItemClickListener;
import unnamed.ResourceUtils;
import unnamed.StringUtils;
import unnamed.ViewPaddingUtils;

public class WalletsDrawerListItemView extends ConstraintLayout implements View.OnClickListener {

    public OyoTextView titleView;
    public OyoTextView amountText;
    public IconTextView icon;
    public UrlImageView iconImage;
    public OyoProgressBar progressBar;
    public ItemClickListener clickListener;
    /**
     * Starts empty, so a click before bind posts an empty title to the tracker.
     */
    public String title = "";
    public int position;

    public WalletsDrawerListItemView(Context context) {
        this(context, null);
    }

    public WalletsDrawerListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalletsDrawerListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        from.inflate(R.layout.wallets_drawer_list_item_view, this, true);

        ViewPaddingUtils.setPadding(this, AppUtils.dpToPx(16.0f), AppUtils.dpToPx(20.0f), AppUtils.dpToPx(16.0f), AppUtils.dpToPx(20.0f));

        titleView = findViewById(R.id.title);
        icon = findViewById(R.id.icon);
        iconImage = findViewById(R.id.icon_image);
        progressBar = findViewById(R.id.progress_bar);
        amountText = findViewById(R.id.money_data);

        setOnClickListener(this);
    }

    public void showAmount(String amount) {
        // The spinner is stopped before being hidden, then the text is set. The parent calls this
        // through setListItemAmount once the amount is known.
        progressBar.stopSpinning();
        progressBar.setVisibility(GONE);
        amountText.setText(amount);
    }

    public void bind(NavigationDrawerListItemConfig itemConfig, boolean showAmount, String amount, int position,
                     boolean fetchingData) {
        this.title = itemConfig.getTitle();
        titleView.setText(itemConfig.getTitle());

        // An image URL takes priority over an icon code. The image is loaded at 20 dp square and
        // replaces the icon-font view.
        if (!StringUtils.isEmpty(itemConfig.getImageUrl())) {
            ImageRequestBuilder.with(getContext())
                    .url(itemConfig.getImageUrl())
                    .override(AppUtils.dpToPx(20.0f), AppUtils.dpToPx(20.0f))
                    .imageView(iconImage)
                    .into();
            iconImage.setVisibility(VISIBLE);
            icon.setVisibility(GONE);
        } else if (itemConfig.getIconCode() != 0) {
            // An icon code of 0 means no icon; any other code is resolved through IconUtils.
            icon.setIconNames(ResourceUtils.getString(IconUtils.getIcon(itemConfig.getIconCode()).iconId), null, null, null);

            iconImage.setVisibility(GONE);
            icon.setVisibility(VISIBLE);
        } else {
            icon.setVisibility(GONE);
            iconImage.setVisibility(GONE);
        }

        // The spinner appears only when the amount is not to be shown and data is still being
        // fetched. For example, showAmount false with fetchingData true spins. Every other
        // combination, including false with false, shows the given amount text immediately,
        // whatever its value.
        if (!showAmount && fetchingData) {
            progressBar.setVisibility(VISIBLE);
            progressBar.startSpinning();

        } else {
            progressBar.setVisibility(GONE);
            amountText.setVisibility(VISIBLE);
            amountText.setText(amount);
        }
        // The position is stored here and read only in onClick, so it must match the row's index
        // in the parent's list.
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // setClickListener must be called before any click, or this dereferences null; the parent
        // sets it before bind.
        clickListener.onItemClick(position);
        new HomePageTracker().postHamburgerMenuItemClicked(this.title);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

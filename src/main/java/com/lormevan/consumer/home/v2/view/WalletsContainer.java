/*
 * Shows a titled, horizontally paged row of wallet cards with an optional footer call-to-action,
 * all filled from a WalletSectionConfig. The constructor builds a WalletsFetcher and
 * WalletsPresenter from the hosting BaseActivity and registers the presenter as a lifecycle
 * observer before initViews runs, because the card adapter is created with that presenter. bind
 * stores the config, hands it to the presenter, then updates the title, the footer and the
 * adapter's items. A footer click passes the stored config's footer action URL to the presenter.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.v2.model.WalletsData;
import com.lormevan.consumer.home.v2.model.configs.ClickToActionModel;
import com.lormevan.consumer.home.v2.model.configs.InlineData;
import com.lormevan.consumer.home.v2.model.configs.WalletSectionConfig;
import com.lormevan.consumer.home.v2.presenters.WalletsPresenter;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.OyoViewPager;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.AppUtils;
import unnamed.BindableView;
import unnamed.IconUtils;
import unnamed.WalletCardAdapter;
import unnamed.WalletsFetcher;

public class WalletsContainer extends OyoLinearLayout implements
        View.OnClickListener, BindableView<WalletSectionConfig> {
    public final WalletsPresenter presenter;
    public OyoTextView titleView;
    public WalletCardAdapter cardAdapter;
    public OyoLinearLayout footer;
    public OyoTextView footerText;
    public WalletSectionConfig config;

    public WalletsContainer(Context context) {
        this(context, null, 0);
    }

    public WalletsContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The context must be a BaseActivity; any other context fails this cast with a
        // ClassCastException before the view is inflated.
        WalletsFetcher fetcher = new WalletsFetcher((BaseActivity) context);
        presenter = new WalletsPresenter(fetcher);

        ((BaseActivity) context).getLifecycle().addObserver(presenter);

        initViews();
    }

    public final void initViews() {
        setOrientation(VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with attachToRoot true returns this container itself, so the lookups below
        // search its newly added children.
        View v = inflater.inflate(R.layout.wallets_container_layout, this, true);

        titleView = v.findViewById(R.id.title);

        OyoViewPager viewPager = v.findViewById(R.id.wallets_view_pager);
        viewPager.setFlingParams(100, -1);


        footer = v.findViewById(R.id.footer);
        footerText = v.findViewById(R.id.footer_text);
        SimpleIconView footerIcon = v.findViewById(R.id.footer_icon);

        footerIcon.setIcon(IconUtils.getIcon(1105));
        footer.setOnClickListener(this);

        // The adapter gets the card width as a fraction of the screen width. For example, if
        // dpToPx(250) returns 500 and the screen is 1080 px wide, the ratio is about 0.46.
        int width = AppUtils.dpToPx(250.0f);
        int screenWidth = AppUtils.getScreenWidth(getContext());
        float ratio = ((float) width) / screenWidth;
        // The adapter starts with no items; cards arrive only through bind.
        cardAdapter = new WalletCardAdapter(null, presenter);
        cardAdapter.setCardWidth(ratio);
        viewPager.setAdapter(cardAdapter);
        viewPager.setPageMargin(AppUtils.dpToPx(8.0f));
    }

    @Override
    public void bind(WalletSectionConfig data) {
        // Binding a config equal to the current one does nothing, so the presenter is not notified
        // again and the views are not reset.
        if (this.config != null && this.config.equals(data)) {
            return;
        }

        this.config = data;
        presenter.onConfigChanged(data);
        titleView.setText(data.getTitle());

        WalletsData walletData = data.getData();
        InlineData inlineData = data.getInlineData();
        ClickToActionModel footerCta = inlineData == null ? null : inlineData.getFooterCta();

        // The footer is shown only when the inline data has a footer CTA with a non-empty title;
        // otherwise it is removed from layout.
        if (footerCta != null && !TextUtils.isEmpty(footerCta.getTitle())) {
            footerText.setText(footerCta.getTitle());
            footer.setVisibility(VISIBLE);
        } else {
            footer.setVisibility(GONE);
        }

        // A missing or empty card list returns early, so the adapter keeps whatever items an
        // earlier bind gave it.
        if (walletData == null || AppUtils.isNullOrEmptyCollection(walletData.getCardVms())) {
            return;
        }

        cardAdapter.setItems(walletData.getCardVms());
    }

    @Override
    public void bindWithPayload(WalletSectionConfig item, Object payload) {
        // The payload is ignored, and the same equality check in bind applies.
        bind(item);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.footer) {
            // Each level is checked because a click can come before any bind or for a config
            // without inline data.
            if (config != null && config.getInlineData() != null && config.getInlineData().getFooterCta() != null) {
                presenter.onFooterClick(config.getInlineData().getFooterCta().getActionUrl());
            }
        }
    }
}

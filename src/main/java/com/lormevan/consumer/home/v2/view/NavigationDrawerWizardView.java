/*
 * Shows a wizard membership header in the navigation drawer and passes its taps to a presenter.
 * Construction inflates the layout, finds the child views and wires click listeners. It then
 * creates a WizardDrawerPresenter and registers it as an observer of the hosting activity's
 * lifecycle. bindDrawerItem sets the container title and hands the item config to the presenter,
 * while bindWizardConfig and hide fill or hide the whole view. Taps on the image, title or
 * subtitle call setSelectedTab(0), and taps on the renew button call setSelectedTab(1).
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerItemConfig;
import com.lormevan.consumer.home.v2.model.configs.NavigationWizardConfig;
import com.lormevan.consumer.home.v2.presenters.WizardDrawerPresenter;
import com.lormevan.consumer.oyowizard.ui.WizardUpgradeRenewButton;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.ActionHandler2;
import unnamed.AppUtils;
import unnamed.DrawableUtils;
import unnamed.ImageRequestBuilder;
import unnamed.NavigationDrawerView;
import unnamed.NavigationWizardView;
import unnamed.ResourceUtils;
import unnamed.StringUtils;

public class NavigationDrawerWizardView extends ConstraintLayout implements NavigationWizardView, View.OnClickListener {

    /**
     * Declared as NavigationDrawerView but assigned a WizardDrawerPresenter in initPresenter,
     * which runs at the end of construction.
     */
    public NavigationDrawerView presenter;
    public UrlImageView wizardImage;
    public OyoTextView titleView;
    public OyoTextView subtitleView;
    public WizardUpgradeRenewButton renewButton;
    public LinearLayout headerContainer;
    public OyoTextView containerTitle;

    public NavigationDrawerWizardView(Context context) {
        this(context, null, 0);
    }

    public NavigationDrawerWizardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationDrawerWizardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.navbar_wizard_view, this, true);
        // LayoutParams here resolves to ConstraintLayout.LayoutParams, giving full width and a
        // height that wraps the content; a parent may replace them when the view is added.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

        headerContainer = findViewById(R.id.wizard_drawer_header_container);
        containerTitle = findViewById(R.id.container_title);
        titleView = findViewById(R.id.tv_nwv_title);
        subtitleView = findViewById(R.id.tv_nwv_subtitle);
        wizardImage = findViewById(R.id.iv_nwv_wizard);
        renewButton = findViewById(R.id.tv_nwv_renew);
        // The renew button is not wired here; it gets this listener only in bindWizardConfig, when
        // the config asks for the CTA.
        titleView.setOnClickListener(this);
        subtitleView.setOnClickListener(this);
        wizardImage.setOnClickListener(this);
        int cornerRadius = AppUtils.dpToPx(24);
        // Gives the wizard image a border drawable in the membership grey colour, built with 24 dp
        // converted to pixels.
        Drawable membershipBorderBg = DrawableUtils.createStrokeDrawable(
                ResourceUtils.getColor(R.color.membership_bg_grey), 1, cornerRadius);
        AppUtils.setViewBackground(wizardImage, membershipBorderBg);

        // Runs last so the presenter is built against a view whose child fields are already found
        // and wired.
        initPresenter(context);
    }

    public final void initPresenter(Context context) {
        // The context must be a BaseActivity, or both casts throw ClassCastException. Adding the
        // presenter as a lifecycle observer lets it receive the activity's lifecycle events.
        presenter = new WizardDrawerPresenter(this, new ActionHandler2(((BaseActivity) context)));
        ((BaseActivity) context).getLifecycle().addObserver(presenter);
    }

    /**
     * An empty title hides the container title, but the text is still set; a later non-empty title
     * makes it visible again.
     */
    public void bindDrawerItem(NavigationDrawerItemConfig config) {
        if (StringUtils.isEmpty(config.getTitle())) {
            containerTitle.setVisibility(View.GONE);
        } else {
            containerTitle.setVisibility(View.VISIBLE);
        }
        containerTitle.setText(config.getTitle());
        presenter.showNavigationItem(config);
    }

    @Override
    public void bindWizardConfig(NavigationWizardConfig config) {
        // A null config returns before any change, so the view keeps the visibility and content it
        // already had.
        if (config == null) {
            return;
        }
        setVisibility(VISIBLE);
        titleView.setText(config.getTitle());
        subtitleView.setText(config.getSubtitle());
        // Once set, the listener stays attached even when a later bind hides the button; a GONE
        // view receives no taps.
        if (config.showCtaBtn()) {
            renewButton.setOnClickListener(this);
            renewButton.setVisibility(VISIBLE);
            renewButton.setText(config.getCtaText());
        } else {
            renewButton.setVisibility(GONE);
        }
        // With an empty URL no request is made, so the image from a previous bind stays in place.
        if (!StringUtils.isEmpty(config.getImageUrl())) {
            ImageRequestBuilder.with(getContext())
                    .imageView(wizardImage)
                    .url(config.getImageUrl())
                    .into();
        }
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through the switch without any action.
        switch (v.getId()) {
            case R.id.iv_nwv_wizard:
            case R.id.tv_nwv_title:
            case R.id.tv_nwv_subtitle:
                presenter.setSelectedTab(0);
                break;
            case R.id.tv_nwv_renew:
                presenter.setSelectedTab(1);
                break;
        }
    }
}

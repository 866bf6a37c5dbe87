/*
 * Shows a referral share card with an outer and an inner heading, a bordered container, a main
 * share button styled from the available config and a secondary share row labelled from the
 * default config. The constructors inflate the layout and look up the child views once, and bind
 * then fills them from a ReferralShareAppConfig and keeps both share configs in fields. Both
 * tappable areas share one click listener. It hands the config that matches the tapped view to the
 * ShareAppClickListener set through setOnShareAppViewsClickListener.
 */
package com.lormevan.consumer.referral.milestone.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;
import com.lormevan.consumer.referral.milestone.model.ReferralShareAppData;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralHeadingView;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralShareAppConfig;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.ImageRequestBuilder;
import unnamed.ReferralMilestoneHelper;
import unnamed.ResourceUtils;
import unnamed.ReferralShareAppController.ShareAppClickListener;
import unnamed.StringUtils4;

public class ReferralShareAppWidgetView extends OyoLinearLayout implements BindableView<ReferralShareAppConfig> {

    /**
     * Resolved once when the class loads and shared by every instance; bind applies it to all four
     * sides of mainContainer.
     */
    public static final int defaultPadding = (int) ResourceUtils.getDimension(R.dimen.margin_dp_16);
    public View mainContainer;
    public ReferralHeadingView innerHeading;
    public ReferralHeadingView outerHeading;
    public Space topSpace;
    public Space bottomSpace;

    public OyoLinearLayout mainButton;
    public UrlImageView mainButtonIcon;
    public IconTextView inviteContactsButton;
    public IconTextView moreShareIcon;
    public View defaultShareContainer;

    /**
     * Created in initViews and used by bind for both headings and for the container border.
     */
    public ReferralMilestoneHelper headingBinder;
    public ShareAppClickListener shareListener;
    /**
     * Kept from the last bind so the click listener can hand the same objects back when the main
     * button or the default share row is tapped.
     */
    public ShareAppsWidgetsConfig availableConfig;
    public ShareAppsWidgetsConfig defaultConfig;

    public ReferralShareAppWidgetView(Context context) {
        this(context, null);
    }

    public ReferralShareAppWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both other constructors end here, so orientation and view lookup happen once per instance.
     */
    public ReferralShareAppWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        initViews(context);
    }

    public final void initViews(Context context) {
        headingBinder = new ReferralMilestoneHelper();
        // Inflates with attachToRoot true, so the layout's views become children of this layout
        // and the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.referral_shareapp_widget_view, this, true);
        mainContainer = findViewById(R.id.ll_main_container);
        outerHeading = findViewById(R.id.hv_outer_heading);
        innerHeading = findViewById(R.id.hv_inner_heading);
        topSpace = findViewById(R.id.space_top);
        bottomSpace = findViewById(R.id.space_bottom);
        moreShareIcon = findViewById(R.id.itv_share_app_more);
        defaultShareContainer = findViewById(R.id.container_share_default);
        mainButton = findViewById(R.id.referral_button);
        mainButtonIcon = findViewById(R.id.im_referral_button);
        inviteContactsButton = findViewById(R.id.btn_referral_invite_contacts);
        // clickListener is set by a field initializer, which runs right after super(...) and
        // before initViews, so a non-null listener is attached here.
        mainButton.setOnClickListener(clickListener);
        mainButton.setSheetRadius(AppUtils2.dpToPx(6f));
        defaultShareContainer.setOnClickListener(clickListener);
        inviteContactsButton.setTextSize(14f);
    }

    @Override
    public void bind(ReferralShareAppConfig widgetConfig) {
        // A missing config or missing data hides the whole widget and leaves availableConfig and
        // defaultConfig from an earlier bind as they were.
        if (widgetConfig == null || widgetConfig.getData() == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        final ReferralShareAppData model = widgetConfig.getData();
        headingBinder.bindHeading(widgetConfig.getHeadingData(), outerHeading);
        headingBinder.bindHeading(model.getReferralHeadingData(), innerHeading);
        headingBinder.applyBackgroundStroke(mainContainer,
                model.getBoundaryVisibility(),
                topSpace, bottomSpace);
        // Set after the stroke step, so the container ends with the fixed padding on every side,
        // whatever padding it had before.
        mainContainer.setPadding(defaultPadding,
                defaultPadding, defaultPadding, defaultPadding);
        availableConfig = model.getAvailableConfig();
        defaultConfig = model.getDefaultConfig();
        // The fields are assigned before setUpMainButton runs, which matters because it reads
        // this.availableConfig for the icon placeholder.
        setUpMainButton(availableConfig);
        setUpDefaultShare(defaultConfig);
    }

    @Override
    public void bindWithPayload(ReferralShareAppConfig widgetConfig, Object payload) {
        bind(widgetConfig);
    }

    private void setUpDefaultShare(ShareAppsWidgetsConfig defaultConfig) {
        // A null default config hides the secondary share row, so it cannot be tapped.
        if (defaultConfig != null) {
            defaultShareContainer.setVisibility(VISIBLE);
            moreShareIcon.setText(defaultConfig.getLabel());
        } else {
            defaultShareContainer.setVisibility(GONE);
        }
    }

    private void setUpMainButton(ShareAppsWidgetsConfig availableConfig) {
        // With no available config the button is hidden and its colors, label and icon are left
        // untouched.
        if (availableConfig == null) {
            mainButton.setVisibility(GONE);
            return;
        }
        mainButton.setVisibility(VISIBLE);
        final int color = AppUtils2.parseColorOrNegative(availableConfig.getBgColor());
        final String inviteFriends = availableConfig.getLabel();
        final int textColor = AppUtils2.parseColorOrNegative(availableConfig.getLabelColor());
        final String iconUrl = availableConfig.getIconLinkUrl();
        // A result of -1 is treated as no usable color, so the button keeps the color it already
        // had; the text color check below works the same way.
        if (color != -1) {
            mainButton.setSheetColor(color);
        }
        inviteContactsButton.setText(inviteFriends);
        if (textColor != -1) {
            inviteContactsButton.setTextColor(textColor);
        }
        // An empty icon URL hides the icon; otherwise the URL as converted by
        // UrlImageView.toMediumUrl is loaded into it, with the config's app icon as placeholder.
        if (!StringUtils4.isEmpty(iconUrl)) {
            mainButtonIcon.setVisibility(VISIBLE);
            ImageRequestBuilder.with(getContext()).
                    url(UrlImageView.toMediumUrl(iconUrl))
                    .placeholder(this.availableConfig.getAppIcon())
                    .imageView(mainButtonIcon).into();
        } else {
            mainButtonIcon.setVisibility(GONE);
        }
    }

    public void hideSpaces() {
        topSpace.setVisibility(GONE);
        bottomSpace.setVisibility(GONE);
    }

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taps before a listener is set are ignored.
            if (shareListener == null) {
                return;
            }
            // The view id tells which of the two views wired in initViews was tapped; any other id
            // does nothing.
            switch (view.getId()) {

                case R.id.referral_button:
                    shareListener.onShareAppClick(availableConfig);
                    break;
                case R.id.container_share_default:
                    shareListener.onShareAppClick(defaultConfig);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Replaces any earlier listener; passing null makes later taps do nothing.
     */
    public void setOnShareAppViewsClickListener(ShareAppClickListener shareListener) {
        this.shareListener = shareListener;
    }
}

/*
 * A card view that shows a footer with a heading strip and a reward row: image, label, value and
 * type. initViews inflates the layout once, keeps the child views and sets the card's corner
 * radius and elevation. Each bind then hides the card or fills the children from the config's data
 * model with colours parsed from strings. On each bind that shows the card, the id and type of the
 * config are passed to the click handler taken from the config.
 */
package com.lormevan.consumer.shakeandwin.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.shakeandwin.model.FooterMultiLineDataModel;
import com.lormevan.consumer.shakeandwin.widgets.model.FooterMultiLineWidgetConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.BindableView;
import unnamed.FooterMultiLineClickHandler;
import unnamed.ImageRequestBuilder;
import unnamed.SizeStyleUtils;
import unnamed.StringUtils2;
import unnamed.AppUtils2;

public class FooterMultiLineWidgetView extends CardView implements BindableView<FooterMultiLineWidgetConfig> {

    /**
     * Child views are looked up once in initViews; bind writes into them and never looks them up
     * again.
     */
    public OyoTextView headingView;
    public OyoLinearLayout rewardContainer;
    public UrlImageView rewardImage;
    public OyoTextView rewardLabelView;
    public OyoTextView rewardValueView;
    public OyoTextView rewardTypeView;

    /**
     * Replaced on every bind with the plugin carried by the config, so it reflects the most
     * recently bound config.
     */
    public FooterMultiLineClickHandler widgetPlugin;

    public FooterMultiLineWidgetView(Context context) {
        this(context, null);
    }

    public FooterMultiLineWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here with null attributes and style 0, so initViews runs once
     * for every construction path.
     */
    public FooterMultiLineWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // attachToRoot is true, so the layout's views become children of this card and
        // findViewById below finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.shake_footer_multi_line_widget_view, this, true);
        headingView = findViewById(R.id.tv_shakewinfootermultiline_heading);
        rewardContainer = findViewById(R.id.ll_shakewinfootermultiline_reward_container);
        rewardImage = findViewById(R.id.iv_shakewinfootermultiline_reward_image);
        rewardLabelView = findViewById(R.id.tv_shakewinfootermultiline_reward_label);
        rewardValueView = findViewById(R.id.tv_shakewinfootermultiline_reward_value);
        rewardTypeView = findViewById(R.id.tv_shakewinfootermultiline_reward_type);

        // 4 dp converted to pixels is used for both the corner radius and the shadow elevation.
        final float radius = AppUtils2.dpToPx(4);
        setRadius(radius);
        setCardElevation(radius);
        // Clickable and focusable so the card can take touches and focus, including in touch mode.
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public void bind(FooterMultiLineWidgetConfig config) {
        // The cast assumes the config's plugin is a FooterMultiLineClickHandler; a plugin of
        // another type throws ClassCastException.
        widgetPlugin = (FooterMultiLineClickHandler) config.getWidgetPlugin();
        FooterMultiLineDataModel data = config.getData();
        // Without a label there is nothing to show, so the card is hidden and no click is
        // reported. A later bind with a label shows it again.
        if (data == null || StringUtils2.isEmpty(data.getLabel())) {
            this.setVisibility(GONE);
            return;
        }
        // Set explicitly because a view reused after an earlier hidden bind would otherwise stay
        // GONE.
        this.setVisibility(VISIBLE);

        // common layout
        headingView.setText(data.getHeading().getLabel());
        // Each colour string goes through parseColorOrDefault, so a missing or unparsable colour
        // falls back to a default instead of failing the bind.
        headingView.setTextColor(SizeStyleUtils.parseColorOrDefault(data.getHeading().getLabelColor()));
        headingView.getViewDecoration().setRippleEnabled(true);
        headingView.getViewDecoration().setBackgroundColor(SizeStyleUtils.parseColorOrDefault(data.getHeading().getBgColor()));

        rewardContainer.getViewDecoration().setRippleEnabled(true);
        rewardContainer.getViewDecoration().setBackgroundColor(SizeStyleUtils.parseColorOrDefault(data.getBgColor()));

        // Starts an asynchronous load of the reward image into rewardImage; the texts below are
        // set without waiting for it.
        ImageRequestBuilder.with(getContext()).url(data.getImageUrl()).imageView(rewardImage).into();

        // Runs on every bind that reaches this point, with the config's id and type, before the
        // reward texts are set.
        widgetPlugin.onItemClicked(config.getId(), config.getType());

        // widget layout
        rewardLabelView.setText(data.getLabel());
        rewardLabelView.setTextColor(SizeStyleUtils.parseColorOrDefault(data.getLabelColor()));

        rewardValueView.setText(data.getRewardValue());
        rewardValueView.setTextColor(SizeStyleUtils.parseColorOrDefault(data.getRewardValueColor()));

        // The type view shows the model's reward label, which is separate from the main label
        // shown above.
        rewardTypeView.setText(data.getRewardLabel());
        rewardTypeView.setTextColor(SizeStyleUtils.parseColorOrDefault(data.getRewardLabelColor()));
    }

    @Override
    public void bindWithPayload(FooterMultiLineWidgetConfig data, Object payload) {
        // The payload is ignored; a partial update redoes the full bind.
        bind(data);
    }

}

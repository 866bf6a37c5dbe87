/*
 * Clickable vertical card for one reward, showing a title, a logo, a label, a reward value and an
 * optional validity badge. initViews inflates shake_n_win_reward_item, makes the value and
 * validity text bold, and styles the card through the decoration's SheetDrawable with a stroke
 * colour and a ripple. setViewData keeps the bound model and fills the views. The click handler
 * passes that same model to the RewardClickListener registered through setListener.
 */
package com.lormevan.consumer.shakeandwin.view.custom;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.shakeandwin.model.RewardValidity;
import com.lormevan.consumer.shakeandwin.model.ShakeWinRewardModel;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.FontManager;
import unnamed.ImageRequestBuilder;
import unnamed.ResourceUtils;
import unnamed.SheetDrawable;

public class ShakeWinRewardGridItemView extends OyoLinearLayout {

    public OyoTextView titleView;
    public UrlImageView logoView;
    public OyoTextView rewardValueView;
    public OyoTextView labelView;
    public OyoTextView validityView;
    /**
     * The item from the last setViewData call, which is what a click reports. It becomes null
     * after binding null.
     */
    public ShakeWinRewardModel model;
    public RewardClickListener listener;

    public ShakeWinRewardGridItemView(Context context) {
        this(context, null);
    }

    public ShakeWinRewardGridItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShakeWinRewardGridItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        LayoutInflater.from(getContext()).inflate(R.layout.shake_n_win_reward_item, this, true);

        titleView = findViewById(R.id.tv_title);
        logoView = findViewById(R.id.uiv_logo);
        labelView = findViewById(R.id.tv_label);
        rewardValueView = findViewById(R.id.tv_reward_value);
        validityView = findViewById(R.id.tv_reward_validity);

        rewardValueView.setTypeface(FontManager.boldTypeface);
        validityView.setTypeface(FontManager.boldTypeface);
        // Clicks on the whole card go to onItemClick and are ignored while no listener is set.
        setOnClickListener(this::onItemClick);

        // The SheetDrawable read next belongs to the decoration set up by this call, so this call
        // must come first.
        setDecorationParams(true, Color.WHITE, 0);
        SheetDrawable shapeDrawable = getViewDecoration().getRippleDrawable();
        shapeDrawable.setStrokeColor(ResourceUtils.getColor(R.color.black_with_opacity_8));
        shapeDrawable.setShapeCornerRadius(ResourceUtils.getDimension(R.dimen.rectangle_stroke_width));
        shapeDrawable.setShapeOffset(ResourceUtils.getDimension(R.dimen.rectangle_corner_radius));
        shapeDrawable.setRippleColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.ripple_dark)));

    }

    public void setListener(RewardClickListener listener) {
        this.listener = listener;
    }

    public void setViewData(ShakeWinRewardModel item) {
        // The model is stored before the null check, so binding null also clears the previously
        // reported item.
        model = item;
        if (item == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        titleView.setText(item.getTitle());
        // Shows ic_background_home until the logo loads. Unlike the other icon views here, this
        // load does not skip the cache.
        ImageRequestBuilder.with(getContext())
                .url(item.getImgUrl())
                .placeholderRes(R.drawable.ic_background_home)
                .imageView(logoView)
                .into();
        labelView.setText(item.getLabel());
        rewardValueView.setText(item.getRewardValue());
        RewardValidity validity = item.getValidity();
        // The badge is hidden when validity is null. The other branch shows it and sets the text
        // and colours.
        if (validity == null) {
            validityView.setVisibility(GONE);
        } else {
            validityView.setVisibility(VISIBLE);
            validityView.setText(validity.getLabel());
            // Falls back to a white background and black text when the colours are missing or
            // unparseable.
            validityView.setBackgroundColor(AppUtils2.parseColorOrDefault(validity.getBgColor(), Color.WHITE));
            validityView.setTextColor(AppUtils2.parseColorOrDefault(validity.getLabelColor(), Color.BLACK));
        }
    }

    private void onItemClick(View view) {
        if (listener == null) {
            return;
        }
        listener.onRewardClicked(model);
    }

    /**
     * Receives the model from the last bind, which may be null.
     */
    public interface RewardClickListener {
        void onRewardClicked(ShakeWinRewardModel item);
    }
}

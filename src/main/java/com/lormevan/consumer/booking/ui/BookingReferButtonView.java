/*
 * Green shimmering call-to-action button. `initView` inflates the label layout into it and sets
 * its background, ripple radius and shimmer settings. The two setters switch between a plain
 * pay-now label and a refer-and-save label with a reward amount. Only `setRewardText` starts the
 * shimmer.
 */
package com.lormevan.consumer.booking.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.AppUtils;
import unnamed.ResourceUtils;

public class BookingReferButtonView extends OyoShimmerLayout {

  public OyoTextView payNowText;
  public OyoTextView rewardText;

  public BookingReferButtonView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  /**
   * The reward text is made `INVISIBLE` rather than `GONE`, so it keeps its space while the label
   * is start-aligned.
   */
  public void setPayNowBtnText(String payNowBtnText) {
    payNowText.setText(payNowBtnText);
    payNowText.setGravity( Gravity.START | Gravity.CENTER_VERTICAL);
    rewardText.setVisibility(View.INVISIBLE);
  }

  public void setRewardText(String rewardText) {
    // An empty or null reward shows the default save-more text; otherwise the label is end-aligned
    // and the reward text appears beside it.
    if (TextUtils.isEmpty(rewardText)) {
      payNowText.setText(R.string.text_save_more_on_booking);
      payNowText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
      this.rewardText.setVisibility(View.INVISIBLE);
    } else {
      payNowText.setText(R.string.refer_n_save_more);
      payNowText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
      this.rewardText.setText(rewardText);
      this.rewardText.setVisibility(View.VISIBLE);
    }
    startShimmerAnimation();
  }

  public final void initView() {
    LayoutInflater.from(getContext()).inflate(R.layout.want_to_save_more_shimmer_layout, this, true);
    setupBackground(true, ResourceUtils.getColor(R.color.selector_green), 0);

    getViewDecoration().setRippleRadius(AppUtils.dpToPx(4.0F));

    // One shimmer sweep lasts 2000 ms and uses a white tint at 30% opacity.
    setShimmerAnimationDuration(2000);
    setShimmerColor(ResourceUtils.getColor(R.color.white_with_opacity_30));
    setMaskWidth(0.15f);

    payNowText = (OyoTextView) findViewById(R.id.text);
    rewardText = (OyoTextView) findViewById(R.id.rewarded_text_tv);
  }
}

/*
 * Shows an icon, a bold label and a title from a referral code config, laid out side by side. bind
 * makes the view visible, fills both texts and asks the image loader to put the icon link into the
 * icon view.
 */
package com.lormevan.consumer.referral.phonebook.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.api.model.inviteandearn.ReferralCodeWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralRefCodeConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import unnamed.BindableView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FontManager;
import unnamed.ImageRequestBuilder;
import unnamed.ReferralInfoWidgetViewBinding;

public final class ReferralInfoWidgetView extends OyoLinearLayout implements BindableView<ReferralRefCodeConfig> {
   public final ReferralInfoWidgetViewBinding binding;

   public ReferralInfoWidgetView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      ReferralInfoWidgetViewBinding inflated = ReferralInfoWidgetViewBinding.inflate(LayoutInflater.from(context), this, true);
      this.binding = inflated;
      this.setOrientation(HORIZONTAL);
      this.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
      // The bold face is applied once here, so the label stays bold across every bind.
      this.binding.labelText.setTypeface(FontManager.boldTypeface);
   }

   // Default-arguments constructor: mask bit 2 leaves attrs null, bit 4 leaves defStyleAttr at 0.
   public ReferralInfoWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
      this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
   }

   @Override
   public void bind(ReferralRefCodeConfig widgetConfig) {
      // Visibility is set before data is checked, so a config with null data still shows the view
      // with whatever texts and icon it held before. The config itself must not be null, because
      // it is dereferenced without a check.
      this.setVisibility(View.VISIBLE);
      ReferralCodeWidgetConfig data = widgetConfig.getData();
      if (data != null) {
         this.binding.labelText.setText(data.getLabel());
         this.binding.titleText.setText(data.getTitle());
         ImageRequestBuilder.with(this.getContext()).url(data.getIconLink()).imageView(this.binding.iconImage).skipCache(true).into();
      }

   }

   @Override
   public void bind(ReferralRefCodeConfig widgetConfig, Object payload) {
      // The payload is not used; the view rebinds in full.
      this.bind(widgetConfig);
   }
}

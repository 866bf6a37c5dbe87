/*
 * Renders a share row with a primary referral button for the first app in the config's list and a
 * second button for a default app. Each button reports a tap to the registered callback as event 1
 * carrying its AppConfig. The constructor sizes the button label and image from two dimension
 * resources read once, and bind fills each button from the current data. The primary button shows
 * either a remote image or, when the image link is empty, a font icon looked up by id. A
 * boundary-visibility value, when present, goes to the milestone helper together with the two
 * spacer views.
 */
package com.lormevan.consumer.referral.phonebook.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.referral.nudge.domain.model.AppConfig;
import com.lormevan.consumer.referral.nudge.domain.model.ShareAppActionConfig;
import com.lormevan.consumer.referral.nudge.domain.model.ShareAppActionData;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.CollectionUtils3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EventBus3;
import unnamed.EventCallback;
import unnamed.FontManager;
import unnamed.IconFrameBinding;
import unnamed.IconUtils;
import unnamed.ImageRequestBuilder;
import unnamed.ReferralMilestoneHelper;
import unnamed.ItemLayoutBinding2;
import unnamed.ResourceUtils;
import unnamed.ShareAppActionBinding;
import unnamed.StringUtil;

public final class ShareAppActionWidgetView extends OyoLinearLayout implements BindableView<ShareAppActionConfig> {
   public final ShareAppActionBinding binding;
   public final float mediumTextSize;
   /**
    * Pixel size read from text_size_large; it is used for both sides of the button image, for the
    * image load override and as the font icon size.
    */
   public final float largeTextSize;
   public ReferralMilestoneHelper boundaryHelper;
   public ShareAppActionConfig config;
   public EventBus3 callback;

   public ShareAppActionWidgetView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      ShareAppActionBinding inflated = ShareAppActionBinding.inflate(LayoutInflater.from(context), this, true);
      this.binding = inflated;
      this.boundaryHelper = new ReferralMilestoneHelper();
      this.mediumTextSize = ResourceUtils.getDimen(R.dimen.text_size_medium);
      this.largeTextSize = ResourceUtils.getDimen(R.dimen.text_size_large);
      this.setOrientation(1);
      this.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
      ItemLayoutBinding2 referralButton = this.binding.referralButton;
      referralButton.container.setSheetRadius(ResourceUtils.getDimen(R.dimen.corner_radius_medium));
      // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension, already in pixels, is used as it
      // is.
      referralButton.iconText.setTextSize(0, this.mediumTextSize);
      referralButton.iconText.setTypeface(FontManager.semiBoldTypeface);
      ViewGroup.LayoutParams imageParams = this.binding.referralButton.image.getLayoutParams();
      // The float size is truncated to int, so 24.6 px gives a 24 x 24 image.
      imageParams.height = (int)this.largeTextSize;
      imageParams.width = (int)this.largeTextSize;
   }

   // Default-arguments constructor: mask bit 2 leaves attrs null, bit 4 leaves defStyleAttr at 0.
   public ShareAppActionWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
      this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * Sends event 1 with the app the listener captured at bind time; nothing is sent while no
    * callback is set.
    */
   public static final void onAppButtonClicked(ShareAppActionWidgetView widget, AppConfig app, View view) {
      EventCallback eventCallback = widget.callback;
      if (eventCallback != null) {
         eventCallback.onEvent(1, app);
      }

   }

   /**
    * Sends the same event 1 as the primary button, carrying the default app's config.
    */
   public static final void onDefaultAppClicked(ShareAppActionWidgetView widget, AppConfig app, View view) {
      EventCallback eventCallback = widget.callback;
      if (eventCallback != null) {
         eventCallback.onEvent(1, app);
      }

   }

   public final EventBus3 getCallback() {
      return this.callback;
   }

   public final void bindReferralButton(final AppConfig app) {
      // A null app hides the primary button; bind passes null here when the app list is empty.
      if (app == null) {
         this.binding.referralButton.container.setVisibility(View.GONE);
      } else {
         this.binding.referralButton.container.setVisibility(View.VISIBLE);
         ItemLayoutBinding2 button = this.binding.referralButton;
         // The listener captures this app, so each bind replaces the tap target along with the
         // listener.
         button.container.setOnClickListener(clicked -> onAppButtonClicked(this, app, clicked));
         button.container.setVisibility(View.VISIBLE);
         button.iconText.setText(app.getLabel());
         int backgroundColor = AppUtils2.parseColorOrNegative(app.getBackgroundColor());
         int labelColor = AppUtils2.parseColorOrNegative(app.getLabelColor());
         boolean iconLinkEmpty = false;
         // The parser's -1 means no colour, so the container keeps the sheet colour it had before.
         if (backgroundColor != -1) {
            button.container.setSheetColor(backgroundColor);
         }

         // One parsed colour tints both the label text and its font icon.
         if (labelColor != -1) {
            button.iconText.setTextColor(labelColor);
            button.iconText.setIconColor(labelColor);
         }

         CharSequence iconLink = app.getIconLink();
         // Null and empty links are treated alike; a non-empty blank link, such as a single space,
         // still counts as present.
         if (iconLink == null || iconLink.length() == 0) {
            iconLinkEmpty = true;
         }

         // Clear any font icon left from an earlier bind before showing this app's icon.
         button.iconText.setIconNames(null, null, null, null);
         if (!iconLinkEmpty) {
            button.image.setVisibility(View.VISIBLE);
            // The link is turned into its medium variant, app.getAppIcon() serves as the
            // placeholder, and the loaded image is fixed to largeTextSize on both sides.
            ImageRequestBuilder.with(this.getContext()).url(UrlImageView.toMediumUrl(app.getIconLink())).placeholder(app.getAppIcon()).override((int)this.largeTextSize, (int)this.largeTextSize).imageView(button.image).into();
         } else {
            // Without an icon link, fall back to a font icon looked up by id.
            button.image.setVisibility(View.GONE);
            OyoIcon icon = IconUtils.getIcon(StringUtil.parseToInt(app.getIconId()));
            // If the lookup gives something that is not an icon, or has id 0, no font icon is set;
            // with the image already hidden, the button shows only its label.
            if (icon.isIcon && icon.iconId != 0) {
               IconTextView iconText = button.iconText;
               float iconSize = this.largeTextSize;
               iconText.setIconsWithSize(icon, null, null, null, iconSize, iconSize);
            }
         }
      }

   }

   public final void bindDefaultApp(final AppConfig config) {
      IconFrameBinding defaultApp = this.binding.defaultAppButton;
      // A null config hides the default-app frame; otherwise its label and click listener are
      // replaced.
      if (config == null) {
         defaultApp.frameLayout.setVisibility(View.GONE);
      } else {
         defaultApp.frameLayout.setVisibility(View.VISIBLE);
         defaultApp.iconText.setText(config.getLabel());
         defaultApp.frameLayout.setOnClickListener(clicked -> onDefaultAppClicked(this, config, clicked));
      }

   }

   @Override
   public void bind(ShareAppActionConfig config) {
      // Stored before any null check, so a null config is kept as well.
      this.config = config;
      if (config != null) {
         ShareAppActionData data = config.getData();
         if (data != null) {
            List<AppConfig> appList = data.getAppList();
            // A null list leaves the primary button as it was. An empty list makes firstOrNull
            // return null, which hides the button. A list of three apps shows only the first.
            if (appList != null) {
               this.bindReferralButton(CollectionUtils3.firstOrNull(appList));
            }

            AppConfig defaultApp = data.getDefaultApp();
            // Because null is filtered out here, bind never reaches the hiding branch of
            // bindDefaultApp; a missing default app leaves the frame in its earlier state.
            if (defaultApp != null) {
               this.bindDefaultApp(defaultApp);
            }

            String boundaryVis = data.getBoundaryVis();
            if (boundaryVis != null) {
               ReferralMilestoneHelper helper = this.boundaryHelper;
               ShareAppActionBinding viewBinding = this.binding;
               // spaceFirst is passed as the top spacer and spaceSecond as the bottom one.
               Space marginTop = viewBinding.spaceFirst;
               Space marginBottom = viewBinding.spaceSecond;
               helper.applyBackgroundStroke(this, boundaryVis, marginTop, marginBottom);
            }
         }
      }

   }

   @Override
   public void bind(ShareAppActionConfig config, Object payload) {
      // The payload is ignored and the full bind is redone.
      this.bind(config);
   }

   public final void setCallback(EventBus3 callback) {
      this.callback = callback;
   }
}

/*
 * Shows a referral code with its label and reports the code to a registered callback when the code
 * text is tapped. bind copies the config's label and code into two text views. When the data
 * carries a boundary-visibility value, bind also hands it to the milestone helper along with the
 * two spacer views. The config stored by bind is the one the click handler reads later, so a tap
 * before the first non-null bind sends nothing. The callback is set from outside through
 * setCallback and may stay null, in which case taps are ignored.
 */
package com.lormevan.consumer.referral.phonebook.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.api.model.inviteandearn.ReferralCodeWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralRefCodeConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import unnamed.BindableView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EventBus3;
import unnamed.EventCallback;
import unnamed.ReferralMilestoneHelper;
import unnamed.ReferralRefcodeViewBinding;

public final class ReferralCodeWidgetView extends OyoLinearLayout implements BindableView<ReferralRefCodeConfig> {
   public final ReferralRefcodeViewBinding binding;
   public final ReferralMilestoneHelper boundaryHelper;
   /**
    * Last non-null config given to bind; each click reads it again, so a tap reports the code from
    * the latest bind.
    */
   public ReferralRefCodeConfig config;
   /**
    * Receiver of click events; it is null until setCallback is called, and the click handler
    * checks for null before using it.
    */
   public EventBus3 callback;

   public ReferralCodeWidgetView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      ReferralRefcodeViewBinding inflated = ReferralRefcodeViewBinding.inflate(LayoutInflater.from(context), this, true);
      this.binding = inflated;
      this.boundaryHelper = new ReferralMilestoneHelper();
      // Orientation 1 is LinearLayout.VERTICAL; the layout params below are MATCH_PARENT (-1) wide
      // and WRAP_CONTENT (-2) high.
      this.setOrientation(1);
      this.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
      // Only the code text gets a click listener; tapping the label does nothing.
      this.binding.textFirst.setOnClickListener(clicked -> onCodeClicked(this, clicked));
   }

   // Default-arguments constructor: mask bit 2 leaves attrs null, bit 4 leaves defStyleAttr at 0.
   public ReferralCodeWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
      this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * Sends event 5 with the current code only when a config with non-null data and code is bound
    * and a callback is set; if any of these is missing, the tap is dropped. The config is read a
    * second time before the code is taken, so the value sent is whatever config holds at that
    * moment.
    */
   public static final void onCodeClicked(ReferralCodeWidgetView widget, View view) {
      ReferralRefCodeConfig currentConfig = widget.config;
      String code = null;
      if (currentConfig != null) {
         ReferralCodeWidgetConfig data = currentConfig.getData();
         if (data != null && data.getCode() != null) {
            EventCallback eventCallback = widget.getCallback();
            if (eventCallback != null) {
               currentConfig = widget.config;
               if (currentConfig != null) {
                  ReferralCodeWidgetConfig currentData = currentConfig.getData();
                  if (currentData != null) {
                     code = currentData.getCode();
                  }
               }

               eventCallback.onEvent(5, code);
            }
         }
      }

   }

   public final EventBus3 getCallback() {
      return this.callback;
   }

   @Override
   public void bind(ReferralRefCodeConfig config) {
      // A null config is skipped entirely: the view is neither hidden nor cleared and keeps its
      // earlier texts.
      if (config != null) {
         this.setVisibility(View.VISIBLE);
         this.config = config;
         config = this.config;
         ReferralCodeWidgetConfig data;
         if (config != null) {
            TextView labelView = this.binding.textSecond;
            data = config.getData();
            // Null data gives null text, which empties the label.
            labelView.setText(data == null ? null : data.getLabel());
         }

         config = this.config;
         if (config != null) {
            TextView codeView = this.binding.textFirst;
            data = config.getData();
            codeView.setText(data == null ? null : data.getCode());
         }

         config = this.config;
         if (config != null) {
            data = config.getData();
            if (data != null) {
               String boundaryVisibility = data.getBoundaryVisibility();
               // Without a boundary-visibility value the helper is not called at all.
               if (boundaryVisibility != null) {
                  ReferralMilestoneHelper helper = this.boundaryHelper;
                  ReferralRefcodeViewBinding viewBinding = this.binding;
                  // spaceSecond is handed over as the top spacer and spaceFirst as the bottom one.
                  Space marginTop = viewBinding.spaceSecond;
                  Space marginBottom = viewBinding.spaceFirst;
                  helper.applyBackgroundStroke(this, boundaryVisibility, marginTop, marginBottom);
               }
            }
         }
      }

   }

   @Override
   public void bind(ReferralRefCodeConfig config, Object payload) {
      // The payload is ignored; every rebind redoes the full bind.
      this.bind(config);
   }

   public final void setCallback(EventBus3 callback) {
      this.callback = callback;
   }
}

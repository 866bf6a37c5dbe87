/*
 * Builds a small share panel of three ReferralButton views: an app button, a centre button and a
 * default-app button, each filled from a ShareAppSmallConfig. bind first installs the click
 * listeners, then gives each button its data: the first app of the list, the centre call to action
 * and the default app. The app and default-app buttons report taps as event 1 with the AppConfig
 * handed to their listener. The centre button reports event 5 with that config's invite link.
 * Every button reaches the callback set from outside, and a null config hides the whole panel.
 */
package com.lormevan.consumer.referral.phonebook.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.referral.nudge.domain.model.AppConfig;
import com.lormevan.consumer.referral.nudge.domain.model.InviteMessage;
import com.lormevan.consumer.referral.nudge.domain.model.ShareAppActionData;
import com.lormevan.consumer.referral.phonebook.domain.configs.ShareAppSmallConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import java.util.List;

import unnamed.BindableView;
import unnamed.CollectionUtils3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EventBus3;
import unnamed.EventCallback;
import unnamed.PhonebookShareAppBinding;
import kotlin.Unit;

public final class ShareAppSmallWidgetView extends OyoLinearLayout implements BindableView<ShareAppSmallConfig> {
   public final PhonebookShareAppBinding binding;
   /**
    * Null until setCallback is called; each listener reads it at click time, so a callback set
    * after bind still receives taps.
    */
   public EventBus3 callback;

   public ShareAppSmallWidgetView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      PhonebookShareAppBinding inflated = PhonebookShareAppBinding.inflate(LayoutInflater.from(context), this, true);
      this.binding = inflated;
      this.setOrientation(VERTICAL);
      this.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
   }

   // Default-arguments constructor: mask bit 2 leaves attrs null, bit 4 leaves defStyleAttr at 0.
   public ShareAppSmallWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
      this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
   }

   public final EventBus3 getCallback() {
      return this.callback;
   }

   @Override
   public void bind(ShareAppSmallConfig config) {
      AppConfig defaultApp = null;
      Object result = null;
      if (config != null) {
         // The listeners are set again on every non-null bind, before any button data is assigned.
         this.binding.appButton.setListener(new ReferralButton.ClickListener() {
            @Override
            public void onClick(AppConfig config) {
               EventCallback eventCallback = ShareAppSmallWidgetView.this.getCallback();
               if (eventCallback != null) {
                  eventCallback.onEvent(1, config);
               }

            }
         });
         this.binding.centreButton.setListener(new ReferralButton.ClickListener() {
            @Override
            public void onClick(AppConfig config) {
               EventCallback eventCallback = ShareAppSmallWidgetView.this.getCallback();
               if (eventCallback != null) {
                  String link;
                  // A missing config or invite message still sends event 5, with a null link,
                  // rather than skipping the event.
                  if (config == null) {
                     link = null;
                  } else {
                     InviteMessage inviteMessage = config.getInviteMessage();
                     if (inviteMessage == null) {
                        link = null;
                     } else {
                        link = inviteMessage.getLink();
                     }
                  }

                  eventCallback.onEvent(5, link);
               }

            }
         });
         this.binding.defaultAppButton.setListener(new ReferralButton.ClickListener() {
            @Override
            public void onClick(AppConfig config) {
               EventCallback eventCallback = ShareAppSmallWidgetView.this.getCallback();
               if (eventCallback != null) {
                  eventCallback.onEvent(1, config);
               }

            }
         });
         this.setVisibility(View.VISIBLE);
         ReferralButton button = this.binding.appButton;
         ShareAppActionData data = config.getData();
         // firstApp stays null when data or its app list is null, and firstOrNull gives null for
         // an empty list; null is handed to setData rather than hiding the button.
         AppConfig firstApp = null;
         if (data != null) {
            List<AppConfig> appList = data.getAppList();
            if (appList != null) {
               firstApp = CollectionUtils3.firstOrNull(appList);
            }
         }

         button.setData(firstApp);
         button = this.binding.centreButton;
         ShareAppActionData centreData = config.getData();
         // Null data gives the centre button a null call to action.
         button.setData(centreData == null ? null : centreData.getCentreCta());
         button = this.binding.defaultAppButton;
         data = config.getData();
         if (data != null) {
            defaultApp = data.getDefaultApp();
         } else {
            defaultApp = null;
         }

         button.setData(defaultApp);
         // Marks that a config was bound; only the null check below reads it.
         result = Unit.INSTANCE;
      }

      // No config was bound, so the widget is hidden.
      if (result == null) {
         this.setVisibility(View.GONE);
      }

   }

   @Override
   public void bind(ShareAppSmallConfig config, Object payload) {
      // The payload is not used; the full bind runs again.
      this.bind(config);
   }

   public final void setCallback(EventBus3 callback) {
      this.callback = callback;
   }
}

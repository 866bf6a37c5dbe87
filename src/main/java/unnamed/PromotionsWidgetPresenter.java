/*
 * Handles the promotions widget. A click on an item is posted on the event bus under code 30 when
 * a bus is set, and is always recorded by PromotionsTracker. trackView reports an impression built
 * from the config's id, title and type. copyConfig attaches this presenter itself as the plugin of
 * each copy, so the rendered widget calls back into it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.lormevan.consumer.hotel_v2.model.PromotionItem;
import com.lormevan.consumer.hotel_v2.model.PromotionsWidgetConfig;

public final class PromotionsWidgetPresenter extends BaseEventWidget implements HotelWizardReceiver, ConfigurableWidget<PromotionsWidgetConfig>, 
		AnalyticsProvider, LifecycleAwareWidget {
   public final PromotionsTracker promotionsTracker;
   public final PromotionsWidgetConfig config;
   public EventBus3 eventsManager;

   public PromotionsWidgetPresenter(PromotionsWidgetConfig config) {
      super();
      Intrinsics.checkNotNullParameter(config, "config");
      this.config = config;
      this.promotionsTracker = new PromotionsTracker();
   }

   public final void onPromotionClicked(PromotionItem promotionItem) {
      Intrinsics.checkNotNullParameter(promotionItem, "promotionItem");
      if (this.eventsManager != null) {
         // Skipped until setEventsManager has run; tracking below still happens.
         this.eventsManager.post(30, promotionItem);
      }

      this.promotionsTracker.trackClick(promotionItem);
   }

   public final void trackView() {
      this.promotionsTracker.trackImpression(this.config.getId(), this.config.getTitle(), this.config.getType());
   }

   public void setEventsManager(EventBus3 eventsManager) {
      Intrinsics.checkNotNullParameter(eventsManager, "eventsManager");
      this.eventsManager = eventsManager;
   }

   public PromotionsWidgetConfig copyConfig(PromotionsWidgetConfig config) {
      PromotionsWidgetConfig copy = ConfigCopier.copy(config, PromotionsWidgetConfig.class);
      copy.setPlugin(this);
      Intrinsics.checkNotNullExpressionValue(copy, "copy");
      return copy;
   }

   /**
    * The provider is handed to the tracker rather than kept here.
    */
   public void setProvider(HotelWizardContract provider) {
      Intrinsics.checkNotNullParameter(provider, "provider");
      this.promotionsTracker.attachProvider(provider);
   }

   public int getInitialValue() {
      return 44;
   }
}

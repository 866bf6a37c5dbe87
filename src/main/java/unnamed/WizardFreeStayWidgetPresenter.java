/*
 * Presents the wizard free-stay widget. attachPlugin returns a copy of the config that carries an
 * OffersPlugin built on this presenter's interaction callbacks. Those callbacks send CTA clicks
 * and the first widget view to the GA logger. A CTA click goes to the bridge when one is set, and
 * otherwise to the listener as event 10. The logger arrives through onCompleted, the listener
 * through bindConfig and the bridge through setBridge; until each is set, the step that needs it
 * is skipped.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.widgets.model.WizardFreeStayWidgetConfig;

public final class WizardFreeStayWidgetPresenter extends BaseEventWidget implements LifecycleAware2, ConfigurableWidget<WizardFreeStayWidgetConfig>, BridgeAware, ResultCallback9 {
   public final WizardFreeStayWidgetConfig config;
   public EventBus3 listener;
   public GaTracker logger;
   public final WidgetInteractionListener actionCallbacks;
   /**
    * Set on the first onWidgetViewed and never cleared in this class, so the view is logged at
    * most once per presenter.
    */
   public boolean redeemed;
   public final OffersPlugin plugin;
   public CtaSelectionListener bridge;

   public WizardFreeStayWidgetPresenter(WizardFreeStayWidgetConfig widgetConfig) {
      super();
      Intrinsics.checkNotNullParameter(widgetConfig, "widgetConfig");
      this.config = widgetConfig;
      this.actionCallbacks = new WidgetInteractionListener() {
         @Override
         public void onCtaClicked(CTA cta) {
            Intrinsics.checkNotNullParameter(cta, "cta");
            // The click is logged before it is dispatched, and logging is skipped while no
            // GaTracker has been received.
            GaTracker gaTracker = WizardFreeStayWidgetPresenter.getLogger(WizardFreeStayWidgetPresenter.this);
               if (gaTracker != null) {
                  gaTracker.logCtaClick(WizardFreeStayWidgetPresenter.getConfig(WizardFreeStayWidgetPresenter.this).getType(), cta, "Wizard Free Stay redeem Click", null, WizardFreeStayWidgetPresenter.getConfig(WizardFreeStayWidgetPresenter.this).getId());
               }

               CtaSelectionListener ctaSelectionListener = WizardFreeStayWidgetPresenter.getBridge(WizardFreeStayWidgetPresenter.this);
               if (ctaSelectionListener != null) {
                  ctaSelectionListener.onCtaSelected(cta);
               }

               // The bridge is read again here, and the listener gets the click only when no
               // bridge is set.
               if (WizardFreeStayWidgetPresenter.getBridge(WizardFreeStayWidgetPresenter.this) == null) {
                  ValueCallback2 valueCallback = WizardFreeStayWidgetPresenter.getListener(WizardFreeStayWidgetPresenter.this);
                  if (valueCallback != null) {
                     valueCallback.accept(10, cta);
                  }
               }

         }

         @Override
         public void onWidgetViewed(OyoWidgetConfig config) {
            Intrinsics.checkNotNullParameter(config, "config");
            if (!WizardFreeStayWidgetPresenter.isRedeemed(WizardFreeStayWidgetPresenter.this)) {
               // The flag is set before the logger check, so a view seen while no logger is set is
               // never logged later.
               WizardFreeStayWidgetPresenter.setRedeemed(WizardFreeStayWidgetPresenter.this, true);
               GaTracker gaTracker = WizardFreeStayWidgetPresenter.getLogger(WizardFreeStayWidgetPresenter.this);
                  if (gaTracker != null) {
                     String type = config.getType();
                     Intrinsics.checkNotNullExpressionValue(type, "config.type");
                     gaTracker.logWidgetViewed(type, config.getId(), null);
                  }
               }

         }
      };
      // Must come after actionCallbacks is assigned, since the plugin is built from that field.
      this.plugin = new OffersPlugin(this.actionCallbacks);
   }

   /**
    * These static accessors are how the anonymous callbacks read and write the outer presenter's
    * fields.
    */
   public static final EventBus3 getListener(WizardFreeStayWidgetPresenter presenter) {
      return presenter.listener;
   }

   public static final GaTracker getLogger(WizardFreeStayWidgetPresenter presenter) {
      return presenter.logger;
   }

   public static final CtaSelectionListener getBridge(WizardFreeStayWidgetPresenter presenter) {
      return presenter.bridge;
   }

   public static final boolean isRedeemed(WizardFreeStayWidgetPresenter presenter) {
      return presenter.redeemed;
   }

   public static final WizardFreeStayWidgetConfig getConfig(WizardFreeStayWidgetPresenter presenter) {
      return presenter.config;
   }

   public static final void setRedeemed(WizardFreeStayWidgetPresenter presenter, boolean redeemed) {
      presenter.redeemed = redeemed;
   }

   @Override
   public void setBridge(CtaSelectionListener bridge) {
      Intrinsics.checkNotNullParameter(bridge, "bridge");
      this.bridge = bridge;
   }

   @Override
   public void onCompleted(ElapsedTimeModel baseLogger) {
      Intrinsics.checkNotNullParameter(baseLogger, "baseLogger");
      // Only an ElapsedTimeModel whose getElapsedMillis is 2 replaces the logger. If that model is
      // not a GaTracker, the logger is cleared to null, and any other value leaves it unchanged.
      if (baseLogger.getElapsedMillis() == (long)2) {
         GaTracker gaTracker;
         if (baseLogger instanceof GaTracker) {
            gaTracker = (GaTracker)baseLogger;
         } else {
            gaTracker = null;
         }

         this.logger = gaTracker;
      }

   }

   @Override
   public void bindConfig(EventBus3 listener) {
      this.listener = listener;
   }

   @Override
   public int getInitialValue() {
      return 12;
   }

   @Override
   public WizardFreeStayWidgetConfig attachPlugin(WizardFreeStayWidgetConfig config) {
      // The returned config carries this presenter's plugin, so widget events reach
      // actionCallbacks.
      WizardFreeStayWidgetConfig copy = ConfigCopier.copy(config, WizardFreeStayWidgetConfig.class);
      if (copy != null) {
         copy.setPlugin(this.plugin);
      } else {
         copy = null;
      }

      // When copying yields null, a new default config is returned without setPlugin being called,
      // so it carries no plugin.
      if (copy == null) {
         copy = new WizardFreeStayWidgetConfig();
      }

      return copy;
   }
}

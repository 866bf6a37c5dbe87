/*
 * Presenter for a referral widget that routes share actions, view logging and message codes from
 * the widget's plugin back to the host. The constructor builds one AlertView2 listener that closes
 * over the given config and wraps it in an OffersPlugin, which copyConfig attaches to every config
 * copy. Share callbacks reach the bridge only when it is a WidgetActionListener, and message codes
 * only when it is a StringCallback2; until setBridge runs, they are dropped. The logger comes from
 * onCompleted, and sharing keeps the widget-viewed event to a single log.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.oyowizard.model.WizardReferralShareModel;
import com.lormevan.consumer.widgets.wizardreferralwidget.WizardReferralConfig;
import com.lormevan.consumer.widgets.wizardreferralwidget.WizardReferralConfigData;

public final class WizardReferralPresenter2 extends BaseEventWidget implements BridgeAware, ConfigurableWidget<WizardReferralConfig>, ResultCallback9 {
   public final AlertView2 shareListener;
   public final OffersPlugin plugin;
   public GaTracker logger;
   public CtaSelectionListener bridge;
   /**
    * Set by onViewed on its first run and never cleared in this class, so later views are not
    * logged.
    */
   public boolean sharing;

   public WizardReferralPresenter2(WizardReferralConfig config) {
      super();
      Intrinsics.checkNotNullParameter(config, "config");
      this.shareListener = new AlertView2() {
         @Override
         public void dismiss() {
            WizardReferralConfigData data = config.getData();
            if (data != null) {
               WizardReferralShareModel shareModel = data.getShareAction();
               if (shareModel != null) {
                  CtaSelectionListener currentBridge = WizardReferralPresenter2.this.getBridge();
                  WidgetActionListener actionListener;
                  if (currentBridge instanceof WidgetActionListener) {
                     actionListener = (WidgetActionListener)currentBridge;
                  } else {
                     actionListener = null;
                  }

                  if (actionListener != null) {
                     actionListener.handle(new ReferralShareWrapper("whatsapp_share", shareModel));
                  }
               }
            }

         }

         @Override
         public void hide() {
            WizardReferralConfigData data = config.getData();
            if (data != null) {
               WizardReferralShareModel shareModel = data.getShareAction();
               if (shareModel != null) {
                  CtaSelectionListener currentBridge = WizardReferralPresenter2.this.getBridge();
                  WidgetActionListener actionListener;
                  if (currentBridge instanceof WidgetActionListener) {
                     actionListener = (WidgetActionListener)currentBridge;
                  } else {
                     actionListener = null;
                  }

                  if (actionListener != null) {
                     actionListener.handle(new ReferralShareWrapper("share_more", shareModel));
                  }
               }
            }

         }

         @Override
         public Boolean isVisible() {
            CtaSelectionListener currentBridge = WizardReferralPresenter2.this.getBridge();
            WidgetActionListener actionListener;
            if (currentBridge instanceof WidgetActionListener) {
               actionListener = (WidgetActionListener)currentBridge;
            } else {
               actionListener = null;
            }

            return actionListener != null ? actionListener.matches("whatsapp_share") : null;
         }

         @Override
         public void onViewed(OyoWidgetConfig oyoWidgetConfig) {
            Intrinsics.checkNotNullParameter(oyoWidgetConfig, "config");
            if (!WizardReferralPresenter2.this.isSharing()) {
               WizardReferralPresenter2.this.setSharing(true);
               GaTracker tracker = WizardReferralPresenter2.this.getLogger();
               if (tracker != null) {
                  String type = oyoWidgetConfig.getType();
                  Intrinsics.checkNotNullExpressionValue(type, "config.type");
                  // A null action leaves it to its default, "Widget Viewed".
                  tracker.logWidgetViewed(type, oyoWidgetConfig.getId(), null);
               }
            }

         }

         @Override
         public void showMessage(String code) {
            Intrinsics.checkNotNullParameter(code, "code");
            CtaSelectionListener currentBridge = WizardReferralPresenter2.this.getBridge();
            StringCallback2 callback;
            if (currentBridge instanceof StringCallback2) {
               callback = (StringCallback2)currentBridge;
            } else {
               callback = null;
            }

            if (callback != null) {
               callback.onResult(code);
            }

         }
      };
      this.plugin = new OffersPlugin(this.shareListener);
   }

   public final GaTracker getLogger() {
      return this.logger;
   }

   public final CtaSelectionListener getBridge() {
      return this.bridge;
   }

   public final boolean isSharing() {
      return this.sharing;
   }

   public final void setSharing(boolean sharing) {
      this.sharing = sharing;
   }


   @Override
   public void setBridge(CtaSelectionListener bridge) {
      Intrinsics.checkNotNullParameter(bridge, "bridge");
      this.bridge = bridge;
   }

   @Override
   public void onCompleted(ElapsedTimeModel baseLogger) {
      Intrinsics.checkNotNullParameter(baseLogger, "baseLogger");
      if (baseLogger.getElapsedMillis() == (long)2) {
         this.logger = baseLogger instanceof GaTracker ? (GaTracker)baseLogger : null;
      }

   }

   @Override
   public WizardReferralConfig copyConfig(WizardReferralConfig config) {
      WizardReferralConfig copy = ConfigCopier.copy(config, WizardReferralConfig.class);
      copy.setPlugin(this.plugin);
      Intrinsics.checkNotNullExpressionValue(copy, "config");
      return copy;
   }
}

/*
 * Controller for an offers list widget. prepareConfig hands back a copy of each incoming config
 * with this controller's plugin attached. The plugin reports CTA clicks through the listener,
 * which forwards them to the bridge and logs them. The first bound widget is logged as viewed once
 * per controller through the tracked flag. The bridge arrives via setBridge and the logger via
 * onCompleted; until then, each step that needs one is skipped.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.widgets.offerlist.OffersListWidgetConfig;

public final class OffersWidgetController extends BaseEventWidget implements BridgeAware, ConfigurableWidget<OffersListWidgetConfig>, ResultCallback9 {
	/**
	 * Declared before plugin on purpose: field initializers run top to bottom, so plugin receives
	 * an already built listener.
	 */
	public final CtaCallback listener = new CtaCallback() {
		@Override
		public void onPrimaryCta(CTA cta) {
			Intrinsics.checkNotNullParameter(cta, "cta");
			// The bridge stays null until setBridge is called; clicks before that are not
			// forwarded.
			CtaSelectionListener ctaSelectionListener = getBridge(OffersWidgetController.this);
			if (ctaSelectionListener != null) {
				ctaSelectionListener.onCtaSelected(cta);
			}
			GaTracker gaTracker = getLogger(OffersWidgetController.this);
			if (gaTracker != null) {
				// The primary CTA is logged with a null label.
				gaTracker.logCtaClick(getConfig().getType(), cta, null, null, getConfig().getId());
			}
		}

		@Override
		public void onSecondaryCta(CTA cta) {
			Intrinsics.checkNotNullParameter(cta, "cta");
			CtaSelectionListener ctaSelectionListener = getBridge(OffersWidgetController.this);
			if (ctaSelectionListener != null) {
				ctaSelectionListener.onCtaSelected(cta);
			}
			GaTracker gaTracker = getLogger(OffersWidgetController.this);
			if (gaTracker != null) {
				// Same path as onPrimaryCta, but with the fixed label.
				gaTracker.logCtaClick(getConfig().getType(), cta, "Wizard offer Click", null, getConfig().getId());
			}
		}

		@Override
		public void onWidgetBound(OyoWidgetConfig oyoWidgetConfig) {
			Intrinsics.checkNotNullParameter(oyoWidgetConfig, "config");
			// The flag is set before the logger check, so a bind that happens while no logger is
			// set still uses up the single view log.
			if (!isTracked(OffersWidgetController.this)) {
				setTracked(OffersWidgetController.this, true);
				GaTracker gaTracker = getLogger(OffersWidgetController.this);
				if (gaTracker != null) {
					String type = oyoWidgetConfig.getType();
					Intrinsics.checkNotNullExpressionValue(type, "config.type");
					gaTracker.logWidgetViewed(type, oyoWidgetConfig.getId(), null);
				}
			}
		}
	};

	public final OffersPlugin plugin = new OffersPlugin(this.listener);

	public OffersListWidgetConfig config;

	public GaTracker logger;

	public CtaSelectionListener bridge;

	public boolean tracked;

	/**
	 * Config must be non-null; getConfig is read on every logged click.
	 */
	public OffersWidgetController(OffersListWidgetConfig offersListWidgetConfig) {
		Intrinsics.checkNotNullParameter(offersListWidgetConfig, "config");
		this.config = offersListWidgetConfig;
	}

	public final OffersListWidgetConfig getConfig() {
		return this.config;
	}

	@Override
	public OffersListWidgetConfig prepareConfig(OffersListWidgetConfig offersListWidgetConfig) {
		// The incoming config is copied first, so attaching the plugin does not alter the caller's
		// object.
		OffersListWidgetConfig offersListWidgetConfig2 = ConfigCopier.copy(offersListWidgetConfig, OffersListWidgetConfig.class);
		offersListWidgetConfig2.setPlugin(this.plugin);
		Intrinsics.checkNotNullExpressionValue(offersListWidgetConfig2, "config");

		return offersListWidgetConfig2;
	}

	@Override
	public void setBridge(CtaSelectionListener bridge) {
		Intrinsics.checkNotNullParameter(bridge, "bridge");
		this.bridge = bridge;
	}

	@Override
	public void onCompleted(ElapsedTimeModel baseLogger) {
		Intrinsics.checkNotNullParameter(baseLogger, "baseLogger");
		// The logger is replaced only when getElapsedMillis is exactly 2; then it becomes the
		// object itself if it is a GaTracker, or null otherwise. Any other value leaves the
		// current logger untouched.
		if (baseLogger.getElapsedMillis() == ((long) 2)) {
			this.logger = baseLogger instanceof GaTracker ? (GaTracker) baseLogger : null;
		}
	}
	/**
	 * Static accessors take the controller explicitly; the anonymous listener reads and writes the
	 * outer state through them.
	 */
	public static final GaTracker getLogger(OffersWidgetController offersWidgetController) {
		return offersWidgetController.logger;
	}
	public static final CtaSelectionListener getBridge(OffersWidgetController offersWidgetController) {
		return offersWidgetController.bridge;
	}
	public static final boolean isTracked(OffersWidgetController offersWidgetController) {
		return offersWidgetController.tracked;
	}
	public static final void setTracked(OffersWidgetController offersWidgetController, boolean tracked) {
		offersWidgetController.tracked = tracked;
	}
}

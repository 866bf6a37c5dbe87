/*
 * A full-width FrameLayout that renders an offers list widget from an OffersListWidgetConfig. bind
 * takes the config's OfferListData, sets it on the lazily inflated binding, and then rebuilds two
 * areas: a horizontal row of offer cards, each with its own CTA buttons, and a container of
 * widget-level CTA buttons. CTA clicks go to a CtaCallback found through the config's OffersPlugin
 * weak reference: card CTAs go to onSecondaryCta and widget CTAs to onPrimaryCta. The callback is
 * looked up again on each bind, while onWidgetBound fires at most once for the life of the view.
 */
package com.lormevan.consumer.widgets.offerlist;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.widgets.shared.configs.Properties;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.CtaButtonView;
import unnamed.CtaCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import unnamed.OffersItemBinding;
import unnamed.OffersListWidgetBinding;
import unnamed.OffersPlugin;
import unnamed.BaseEventWidget;

public final class OffersListWidgetView extends FrameLayout implements BindableView<OffersListWidgetConfig> {

    /**
     * Handles widget-level CTAs; widgetListener is read at click time, so a listener replaced by a
     * later bind is the one notified, and a null listener drops the click.
     */
    public final CtaButtonView.CtaListener ctaListener = new CtaButtonView.CtaListener() {
        public void onCtaClick(CTA cta) {
            Intrinsics.checkNotNullParameter(cta, "cta");
            CtaCallback widgetlistener = widgetListener;
            if (widgetlistener != null) {
                widgetlistener.onPrimaryCta(cta);
            }
        }
    };
    /**
     * Holds the BindingInflater; nothing is inflated until getBinding first reads it.
     */
    public final Lazy binding;
    /**
     * Becomes true on the first bind that has data and never goes back to false.
     */
    public boolean bound;
    /**
     * Handles CTAs inside offer cards, forwarding to onSecondaryCta under the same null rule as
     * ctaListener.
     */
    public final CtaButtonView.CtaListener itemCtaListener;
    /**
     * Starts as a default Properties and is replaced only when bound data carries non-null
     * properties, so values from an earlier bind remain when later data has none.
     */
    public Properties properties;
    /**
     * Replaced on every bind that has data, possibly with null.
     */
    public CtaCallback widgetListener;

    public OffersListWidgetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        binding = LazyKt.lazy(new BindingInflater(context, this));
        properties = new Properties(null,
                                    null,
                                    null,
                                    null,
                                    0,
                                    null,
                                    null,
                                    null,
                                    255,
                                    null);
        itemCtaListener = new CtaButtonView.CtaListener() {
            public void onCtaClick(CTA cta) {
                Intrinsics.checkNotNullParameter(cta, "cta");
                CtaCallback widgetlistener = widgetListener;
                if (widgetlistener != null) {
                    widgetlistener.onSecondaryCta(cta);
                }
            }
        };
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        setLayoutParams(new LayoutParams(-1, -2));
    }

    public OffersListWidgetView(Context context, AttributeSet attrs, int defStyle, int i, DefaultConstructorMarker modifier) {
        // Bit 2 defaults attrs to null and bit 4 defaults defStyle to 0; context is always passed
        // through.
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyle);
    }

    public final OffersListWidgetBinding getBinding() {
        return (OffersListWidgetBinding) binding.getValue();
    }

    public final CtaButtonView.CtaListener getListener() {
        return ctaListener;
    }

    @Override
    public void bind(OffersListWidgetConfig offersListWidgetConfig) {
        OfferListData offerListData;
        if (offersListWidgetConfig != null) {
            offerListData = offersListWidgetConfig.getData();
            if (offerListData != null) {
                getBinding().setData(offerListData);
                BaseEventWidget widgetPlugin = offersListWidgetConfig.getWidgetPlugin();
                // A callback is found only when the plugin is an OffersPlugin, its reference is
                // non-null and the referent is a CtaCallback; in any other case, including a
                // collected referent, it is null.
                boolean isoffersplugin = widgetPlugin instanceof OffersPlugin;

                OffersPlugin offersPlugin;
                if (isoffersplugin == true) {
                    offersPlugin = (OffersPlugin) widgetPlugin;
                } else {
                    offersPlugin = null;
                }

                WeakReference reference;
                if (offersPlugin == null) {
                    reference = null;
                } else reference = offersPlugin.getCallbackReference();

                // The callback is what the reference holds.
                Object target = reference == null ? null : reference.get();
                boolean istinstanceofctacallback = target instanceof CtaCallback;
                CtaCallback callback = null;

                if (istinstanceofctacallback == true) {
                    callback = (CtaCallback) target;
                }

                boolean newEvent;
                // Assigned before the first-bind check so onWidgetBound goes to the current
                // callback.
                widgetListener = callback;
                if (!bound) {
                    bound = true;
                    newEvent = true;
                } else {
                    newEvent = false;
                }

                // Notified only on the first bind of this view
                if (newEvent && widgetListener != null) {
                    widgetListener.onWidgetBound(offersListWidgetConfig);
                }

                Properties properties;
                if ((properties = offerListData.getProperties()) != null) {
                    this.properties = properties;
                }

                boolean containers = false;
                boolean baseContainer = true;
                // With no cards only the scroll view is hidden; offersLayout keeps its old
                // children until a bind with cards clears them.
                if ((offerListData.getContentList() == null || offerListData.getContentList().isEmpty() ? baseContainer : false) == true) {
                    getBinding().scrollView.setVisibility(View.GONE);
                } else {
                    getBinding().scrollView.setVisibility(View.VISIBLE);
                    // Clearing first keeps a rebind from stacking new cards after the old ones.
                    getBinding().offersLayout.removeAllViews();
                    Iterator<OfferItem> iterator = offerListData.getContentList().iterator();

                    while (iterator.hasNext()) {
                        OfferItem offer = iterator.next();
                        // Inflated with no parent; the root is added to offersLayout at the end of
                        // the loop.
                        OffersItemBinding offerBinding = OffersItemBinding.inflate(LayoutInflater.from(this.getContext()));
                        Intrinsics.checkNotNullExpressionValue(offerBinding, "inflate(LayoutInflater.from(context))");
                        offerBinding.setOfferItem(offer);
                        offerBinding.setProperties(this.properties);
                        // The card background uses the offer's bgColor, with the asphalt_three
                        // resource colour passed as the alternative, along with a 10 dp radius
                        // converted to pixels.
                        int carouselContainers = AppUtils2.parseColorOrDefault(offer.getBgColor(), AppUtils2.getCompatColor(this.getContext(), R.color.asphalt_three));
                        int baseContainer2 = AppUtils2.dpToPx(10.0F);
                        offerBinding.footerContainer.setBackground(DrawableUtils.createRoundedDrawable(carouselContainers, baseContainer2));
                        int width = AppUtils2.dpToPx(300.0F);
                        // Each card is 300 dp wide and wraps its height; the 16 dp right margin
                        // spaces neighbouring cards.
                        LayoutParams params = new LayoutParams(width, -2);
                        params.setMargins(0, 0, AppUtils2.dpToPx(16.0F), 0);
                        offerBinding.footerContainer.setLayoutParams(params);
                        boolean iterator2;
                        if (offer.getCtaList() == null || offer.getCtaList().isEmpty()) {
                            iterator2 = true;
                        } else {
                            iterator2 = false;
                        }

                        // Cards without CTAs hide their right container; each card binding is
                        // newly inflated, so it starts with no buttons.
                        if (iterator2 == true) {
                            offerBinding.rightContainer.setVisibility(View.GONE);
                        } else {
                            Iterator<CTA> ctaIterator = offer.getCtaList().iterator();

                            while (ctaIterator.hasNext()) {
                                CTA cta = ctaIterator.next();
                                Context footerContainer = this.getContext();
                                Intrinsics.checkNotNullExpressionValue(footerContainer, "context");
                                CtaButtonView newView = new CtaButtonView(footerContainer, null, 0, cta, 6, null);
                                newView.setMarginTop(8.0F);
                                // Card buttons report through itemCtaListener, so their clicks
                                // reach onSecondaryCta.
                                newView.setListener(itemCtaListener);
                                offerBinding.rightContainer.addView((View) newView);
                            }
                        }

                        View newView = offerBinding.getRoot();
                        getBinding().offersLayout.addView(newView);
                    }
                }

                if (offerListData.getCtaList() == null || offerListData.getCtaList().isEmpty()) {
                    containers = true;
                }

                // With no widget-level CTAs the container is hidden without clearing, otherwise it
                // is emptied and refilled.
                if (containers == true) {
                    getBinding().container.setVisibility(View.GONE);
                } else {
                    getBinding().container.setVisibility(View.VISIBLE);
                    getBinding().container.removeAllViews();
                    for (CTA cta : offerListData.getCtaList()) {
                        Context newBinding = this.getContext();
                        Intrinsics.checkNotNullExpressionValue(newBinding, "context");
                        CtaButtonView ctaView = new CtaButtonView(newBinding, null, 0, cta, 6, null);
                        ctaView.setMarginTop(8.0F);
                        // Widget-level buttons use ctaListener, so their clicks reach
                        // onPrimaryCta.
                        ctaView.setListener(this.getListener());
                        getBinding().container.addView((View) ctaView);
                    }
                }
            }
        }
    }

    @Override
    public void bindWithPayload(OffersListWidgetConfig config, Object payload) {
    }
}

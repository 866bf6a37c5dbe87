/*
 * Shows a card with a title, a horizontal list of coupons and an optional call-to-action. It
 * starts with a shimmer placeholder, and the content appears only when bind receives a config
 * whose data state is 3. Coupon taps and taps on the view-all subtitle go to the
 * WeakListenerPlugin taken from the config. When the page name is "Bcp", those taps also open a
 * coupon sheet or a web page through bcpNavigator. The plugin sends coupon-selection events back
 * to selectionListener, which scrolls to the matching coupon. That listener is registered on bind
 * and on attach, and removed on detach or when the plugin changes.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.hotel_v2.model.OffersWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.OffersWidgetData;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;
import com.lormevan.consumer.hotel_v2.model.common.CTARequest;
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon;

import java.util.List;

import unnamed.BaseEventWidget;
import unnamed.BindableView;
import unnamed.BooleanUtils;
import unnamed.BookingConfirmationPresenter;
import unnamed.CollectionUtils3;
import unnamed.CouponAdapter;
import unnamed.CouponObserverData;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DisposableObserver2;
import unnamed.DrawableUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import unnamed.OffersWidgetBinding;
import unnamed.WeakListenerPlugin;
import androidx.recyclerview.widget.DividerItemDecoration;

/*
 * Representation of Offers widget
 * consisting of title, horizontal list of coupons and a CTA if available
 */
public final class OffersWidgetView extends FrameLayout implements BindableView<OffersWidgetConfig> {

    /**
     * Created lazily on the first getBinding call, which the constructor makes when it adds the
     * layout root as a child of this view.
     */
    public final Lazy binding = LazyKt.lazy(new BindingInflater(getContext()));

    /**
     * Starts as the hotel details name, and bind overwrites it whenever the config carries a page
     * name. The value "Bcp" makes coupon and subtitle taps also drive bcpNavigator.
     */
    public String pageName = "Hotel Details Page";
    /**
     * Set in the constructor from the context cast to BaseActivity, so this view must be created
     * with such an activity as its context.
     */
    public BookingConfirmationPresenter bcpNavigator;

    public final BookingConfirmationPresenter getBcpNavigator() {
        return this.bcpNavigator;
    }

    public final void setBcpNavigator(@NonNull BookingConfirmationPresenter bookingNavigator){
        Intrinsics.checkNotNullParameter(bookingNavigator, "<set-?>");
        this.bcpNavigator = bookingNavigator;
    }

    /**
     * Factory handed to LazyKt.lazy; invoke inflates the offers layout from the captured context
     * the first time binding is read.
     */
    private static final class BindingInflater extends Lambda<OffersWidgetBinding> implements Function0<OffersWidgetBinding> {
        private final Context context;

        BindingInflater(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final OffersWidgetBinding invoke() {
            OffersWidgetBinding inflated = OffersWidgetBinding.inflate(LayoutInflater.from(this.context));
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context))");
            return inflated;
        }

    };


    /**
     * Set by bind from the config's widget plugin. It is null when the config has no plugin or one
     * of another type; then coupon taps reach only the "Bcp" path and no selection events arrive.
     */
    public WeakListenerPlugin offersWidgetViewPlugin;

    /**
     * Built in the constructor with couponListener. Java runs field initialisers before the
     * constructor body, so that listener already exists when the adapter receives it.
     */
    public final CouponAdapter adapter;

    /**
     * The plugin and bcpNavigator steps are independent: the plugin is told whenever it is set,
     * and the coupon sheet opens whenever the page name is "Bcp".
     */
    public final CouponAdapter.OnCouponClickListener couponListener = new CouponAdapter.OnCouponClickListener() {
        @Override
        public void onCouponClick(@NonNull Coupon coupon) {
            Intrinsics.checkNotNullParameter(coupon, "coupon");
            WeakListenerPlugin plugin = OffersWidgetView.this.getOffersWidgetViewPlugin();
            if (plugin != null) {
                plugin.onCouponSelected(coupon);
            }
            if(getPageName().equals("Bcp")){
                bcpNavigator.showCouponSheet(coupon);
            }
        }

    };

    /**
     * The scroll is posted, so it runs later on the UI thread instead of inside the plugin's
     * callback.
     */
    public final DisposableObserver2<CouponObserverData> selectionListener = new DisposableObserver2<CouponObserverData>() {
        @Override
        public void onNext(@Nullable final CouponObserverData observerData) {
            OffersWidgetView.this.post(()-> scrollToSelectedCoupon(OffersWidgetView.this, observerData));
        }
    };

    public OffersWidgetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.bcpNavigator = new BookingConfirmationPresenter((BaseActivity) context);
        this.adapter = new CouponAdapter(context, couponListener);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the card takes the full width and its
        // content's height.
        this.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.addView(this.getBinding().getRoot());
        OffersWidgetView view = this;
        // Posted so the shimmer placeholder starts on a later UI-thread pass instead of during
        // construction. Once content state arrives, bind hides the shimmer layout.
        this.getBinding().getRoot().post(()-> startShimmer(view));
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        this.getBinding().recyclerView.setAdapter(this.adapter);
        // Orientation 0 is horizontal, matching the layout manager. The transparent drawable of
        // size 8 only adds gaps between coupons.
        DividerItemDecoration divider = new DividerItemDecoration(this.getContext(), 0);
        divider.setDrawable(DrawableUtils.createDividerDrawable(this.getContext(), 8, R.color.transparent));
        this.getBinding().recyclerView.addItemDecoration(divider);
    }

    // Bit 2 of the mask drops attrs, bit 4 drops defStyleAttr (Kotlin default arguments)
    public OffersWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void bind(@Nullable OffersWidgetConfig config) {
        // Listeners are rewired only when the config's plugin differs from the current one, so
        // rebinding with the same plugin does not add selectionListener a second time.
        if(config != null && !Intrinsics.areEqual(this.getOffersWidgetViewPlugin(), config.getWidgetPlugin())){
            BaseEventWidget widgetPlugin = config.getWidgetPlugin();
            // A plugin of any other type becomes null, which leaves the view with no plugin.
            WeakListenerPlugin newPlugin = widgetPlugin instanceof WeakListenerPlugin ? (WeakListenerPlugin)widgetPlugin : null;
            WeakListenerPlugin currentPlugin = this.getOffersWidgetViewPlugin();
            // Removing from the previous plugin before adding keeps selectionListener registered
            // on one plugin only.
            if (currentPlugin != null) {
                currentPlugin.removeListener(selectionListener);
            }
            this.setOffersWidgetViewPlugin(newPlugin);

            currentPlugin = this.getOffersWidgetViewPlugin();
            if (currentPlugin != null) {
                currentPlugin.addListener(this.selectionListener);
            }
        }

        // Content is shown only for a non-null config whose data state equals 3. In every other
        // case the shimmer and the current list stay as they are.
        boolean showContent = config != null && config.getDataState() == 3;
        if(showContent) {
            this.getBinding().setTitle(config.getTitle());
            this.getBinding().shimmerLayout.setVisibility(GONE);
            this.getBinding().container.setVisibility(VISIBLE);
            List<Coupon> couponList = config.getCouponList();
            if (couponList != null) {
                // The list is trimmed to the data's offer count. For example, 5 coupons with an
                // offer count of 3 gives the adapter the first 3; an offer count of 5 or more
                // keeps all 5, and missing data keeps all of them.
                List coupons = CollectionUtils3.mutableCopy(couponList);
                OffersWidgetData offersData = config.getData();
                if (offersData != null) {
                    int offerCount = offersData.getOfferCount();
                    if (offerCount < coupons.size()) {
                        coupons = coupons.subList(0, offerCount);
                    }
                }

                this.getAdapter().updateItems(CollectionUtils3.toImmutableList(coupons));
            }

            // Stored for onViewAllClick, which reads this field rather than the config when the
            // subtitle is tapped.
            this.data = config.getData();
            OffersWidgetBinding offersBinding = this.getBinding();
            OffersWidgetData boundData = config.getData();
            offersBinding.setCta(boundData != null ? boundData.getRightCta() : null);
            OffersWidgetView view = this;
            // Reattached on every content bind. The handler reads data when the tap happens, so it
            // always sees the most recent bind.
            this.getBinding().subtitleView.setOnClickListener(view2-> onViewAllClick(view, view2));
            WeakListenerPlugin plugin = this.offersWidgetViewPlugin;
            if (plugin != null) {
                // Called after the title, list, data and CTA are in place.
                plugin.onDataBound();
            }

            // This is a one-shot request. The list smoothly scrolls to the adapter's selected
            // position unless that position is -1, and the flag is cleared on the config so
            // rebinding the same config does not scroll again.
            if (config.getShowSelected()) {
                int selectedPosition = this.adapter.getSelectedPosition();
                if (selectedPosition != -1) {
                    this.getBinding().recyclerView.smoothScrollToPosition(selectedPosition);
                }
                config.setShowSelected(false);
            }

        }
        // Runs for any data state, so the page name can change while the shimmer is still showing.
        if (config != null && config.getPageName() != null) {
            setPageName(config.getPageName());
        }

    }

    @Override
    public void bind(@Nullable OffersWidgetConfig config, Object payload) {
        // The payload is ignored, so a partial update performs a full bind.
        bind(config);
    }

    public final CouponAdapter getAdapter() {
        return this.adapter;
    }

    public final OffersWidgetBinding getBinding() {
        // The first call triggers BindingInflater, and every later call returns that same binding.
        return (OffersWidgetBinding) this.binding.getValue();
    }

    @Nullable
    public OffersWidgetData data;

    @Nullable
    public final OffersWidgetData getData() {
        return this.data;
    }

    public final void setData(@Nullable OffersWidgetData data) {
        this.data = data;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores selection updates when the view returns to the window.
        WeakListenerPlugin plugin = this.offersWidgetViewPlugin;
        if (plugin != null) {
            plugin.addListener(selectionListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Removing the listener stops the plugin from posting scrolls to a detached view;
        // onAttachedToWindow adds it back.
        super.onDetachedFromWindow();
        WeakListenerPlugin plugin = this.offersWidgetViewPlugin;
        if (plugin != null) {
            plugin.removeListener(selectionListener);
        }
    }

    @Nullable
    public final WeakListenerPlugin getOffersWidgetViewPlugin() {
        return this.offersWidgetViewPlugin;
    }

    public final void setOffersWidgetViewPlugin(@Nullable WeakListenerPlugin plugin) {
        this.offersWidgetViewPlugin = plugin;
    }

    @NonNull
    public final String getPageName() {
        return this.pageName;
    }

    public final void setPageName(@NonNull String pageName) {
        Intrinsics.checkNotNullParameter(pageName, "<set-?>");
        this.pageName = pageName;
    }

    /**
     * Does nothing until bind has stored data. After that it notifies the plugin, and on the "Bcp"
     * page it opens the right CTA's request URL with the CTA title. If the CTA, its data or its
     * request is missing, url stays null and that null is still passed to showWebPage.
     */
    private static void onViewAllClick(OffersWidgetView offersView, View v){
        OffersWidgetData offersData = offersView.data;
        if (offersData == null) {
            return;
        }
        WeakListenerPlugin plugin = offersView.getOffersWidgetViewPlugin();
        if (plugin != null) {
            plugin.onViewAllClicked(offersData);
        }
        if(Intrinsics.areEqual(offersView.getPageName(), "Bcp")){
            CTA rightCta = offersData.getRightCta();
            String url = null;
            CTAData ctaData;
            CTARequest request;
            if (rightCta != null && (ctaData = rightCta.getCtaData()) != null
                    && (request = ctaData.getRequest()) != null) {
                url = request.getUrl();
            }
            offersView.getBcpNavigator().showWebPage(url, offersData.getRightCta() == null ? null : offersData.getRightCta().getTitle());
        }

    }

    /**
     * Finds the first coupon whose code equals the event's code and jumps to it without animation.
     * With coupon codes A, B and C and an event for C, idx becomes 2. A null event, a null code or
     * no match leaves idx at 0, so the list jumps to the start.
     */
    private static void scrollToSelectedCoupon(OffersWidgetView offersView, CouponObserverData observerData) {
        int idx = 0;
        List couponList = offersView.getAdapter().getItems();
        int i = 0;
        for (int size = couponList.size(); i < size; ++i) {
            String code;
            Boolean codeMatches;
            if (observerData != null && (code = observerData.getCouponCode()) != null) {
                codeMatches = code.equals(((Coupon) couponList.get(i)).getCouponCode());
            } else {
                codeMatches = null;
            }

            if (BooleanUtils.booleanOrFalse(codeMatches)) {
                idx = i;
                break;
            }
        }
        offersView.getBinding().recyclerView.scrollToPosition(idx);
     }

    /**
     * Run from the post in the constructor; bind later hides this layout with GONE once content
     * arrives.
     */
    private static void startShimmer(OffersWidgetView offersView){
        offersView.getBinding().shimmerLayout.startShimmer();
    }
}

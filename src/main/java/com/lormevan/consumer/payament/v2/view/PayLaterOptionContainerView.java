/*
 * Shows a list of pay-later options and reports the chosen one through a
 * PaymentLiveDataDispatcher. bindContainerConfig sets the title and hands the item list to
 * renderPaymentOptions, which stores the first item when its type is 2008, builds one
 * PayLaterOptionViewHolder per option and sets selectedIndex to 0. Clicks forwarded by
 * itemClickListener also write selectedIndex, and its observer calls selectOption, which
 * dispatches the option at that index and, except for the automatic first one, tracks it. The view
 * is its own LifecycleOwner, started on attach and stopped on detach, so the observer only runs
 * while the view is in a window.
 */
package com.lormevan.consumer.payament.v2.view;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.lormevan.consumer.payament.v2.models.PayLaterConfigData;
import com.lormevan.consumer.payament.v2.models.PayLaterContainerWidgetConfig;
import com.lormevan.consumer.payament.v2.models.PayLaterOptionInfo;
import com.lormevan.consumer.payament.v2.models.PayLaterWidgetConfig;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;

import java.util.List;

import unnamed.AnalyticsHost;
import unnamed.CollectionUtilsKt2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DividerAware;
import unnamed.EmptyLists;
import unnamed.FontManager;
import kotlin.jvm.functions.Function1;
import kotlin.LazyKt;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;
import unnamed.PayLaterOptionViewHolder;
import unnamed.PayLaterTracker;
import unnamed.PaylaterContainerOptionBinding;
import unnamed.PaymentLiveDataDispatcher;
import kotlin.Unit;
import unnamed.ViewUtils;

public final class PayLaterOptionContainerView extends LinearLayout implements DividerAware, LifecycleOwner {
    public static final Companion Companion = new Companion(null);
    /**
     * Set by renderPaymentOptions just before it writes index 0, and cleared by the next selection
     * action; while it is true the selection is not tracked.
     */
    public boolean configured;
    /**
     * Moved to STARTED by the attach listener set up in the constructor; until then LiveData holds
     * selectedIndex values back from the observer.
     */
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Set by bindListener; while it is null, selections are still tracked but nothing is
     * dispatched.
     */
    public PaymentLiveDataDispatcher optionListener;
    /**
     * Holds the current choice: renderPaymentOptions writes 0 and itemClickListener writes clicked
     * positions. Each new value reaches selectOption through the observer registered in the
     * constructor, and the view holders also receive this object.
     */
    public final MutableLiveData<Integer> selectedIndex;
    public final PayLaterTracker tracker;
    /**
     * Passed to every view holder; a position of -1 is dropped, and any other position becomes the
     * new selectedIndex value.
     */
    public final ItemSelectionListener itemClickListener;
    /**
     * Must be set before a selection is delivered, because selectOption looks up the option there;
     * it is null until a type-2008 item arrives, and while it is null selectOption does nothing.
     */
    public PayLaterWidgetConfig widgetConfig;
    /**
     * Built by PayLaterBindingFactory; the constructor reads it, so the layout is inflated during
     * construction.
     */
    public final Lazy bindingDelegate;

    public interface ItemSelectionListener {
        void onItemSelected(int position);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Fills in defaults for omitted arguments: bit 2 of mask turns attrs into null and bit 4 turns
     * defStyleAttr into 0. For example, mask 6 gives (context, null, 0).
     */
    public PayLaterOptionContainerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Observer body: every delivered index goes straight to selectOption.
     */
    public static final void handleIndexChanged(PayLaterOptionContainerView this$0, Integer index) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(index, "it");
        this$0.selectOption(index.intValue());
    }

    public static final void renderWidget(PayLaterOptionContainerView this$0, PayLaterWidgetConfig config) {
        this$0.renderOptions(config);
    }

    public static final MutableLiveData<Integer> getSelectedIndex(PayLaterOptionContainerView view) {
        return view.selectedIndex;
    }

    public static final PaymentLiveDataDispatcher getOptionListener(PayLaterOptionContainerView view) {
        return view.optionListener;
    }

    public static final LifecycleRegistry getLifecycleRegistry(PayLaterOptionContainerView view) {
        return view.lifecycleRegistry;
    }

    private final PaylaterContainerOptionBinding getBinding() {
        return (PaylaterContainerOptionBinding) this.bindingDelegate.getValue();
    }

    public static final PayLaterTracker getTracker(PayLaterOptionContainerView view) {
        return view.tracker;
    }

    public static final boolean isConfigured(PayLaterOptionContainerView view) {
        return view.configured;
    }

    public static final void setConfigured(PayLaterOptionContainerView view, boolean configured) {
        view.configured = configured;
    }

    public static final void setWidgetConfig(PayLaterOptionContainerView view, PayLaterWidgetConfig config) {
        view.widgetConfig = config;
    }

    /**
     * Adds one view holder per option to the binding's container, passing its zero-based position,
     * so three options get positions 0, 1 and 2; a null data object or option list renders
     * nothing. The index check fails fast if the counter has wrapped past Integer.MAX_VALUE.
     */
    public final void renderOptions(PayLaterWidgetConfig config) {
        PayLaterConfigData payLaterConfigData = config.getData();
        if (payLaterConfigData != null) {
            List<PayLaterOptionInfo> payLaterOptionsData = payLaterConfigData.getPayLaterOptions();
            if (payLaterOptionsData != null) {
                int payLaterOptionIndex = 0;
                for (PayLaterOptionInfo payLaterOptionInfo : payLaterOptionsData) {
                    int index = payLaterOptionIndex + 1;
                    if (payLaterOptionIndex < 0) {
                        EmptyLists.throwIndexOverflow();
                    }
                    LinearLayout linearLayout = getBinding().container;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.paylaterOptionsContainer");
                    ItemSelectionListener itemSelectionListener = this.itemClickListener;
                    MutableLiveData<Integer> mutableLiveData = this.selectedIndex;
                    // Each holder shares the same click listener and selectedIndex, and gets this
                    // view as its LifecycleOwner.
                    new PayLaterOptionViewHolder(linearLayout, itemSelectionListener, mutableLiveData, this).bindOption(payLaterOptionInfo, payLaterOptionIndex);
                    payLaterOptionIndex = index;
                }
            }
        }
    }

    /**
     * Resolves index n against the stored widget config. If the config, its data or its option
     * list is null, nothing is dispatched or tracked; otherwise runIfIndexValid receives the list,
     * n and the action below.
     */
    public final void selectOption(int n) {
        PayLaterWidgetConfig payLaterWidgetConfig = this.widgetConfig;
        if (payLaterWidgetConfig != null) {
            PayLaterConfigData payLaterOptionsInfo = payLaterWidgetConfig.getData();
            if (payLaterOptionsInfo != null) {
                List<PayLaterOptionInfo> payLaterOptionsInfo2 = payLaterOptionsInfo.getPayLaterOptions();
                if (payLaterOptionsInfo2 != null) {
                    // Action run for a resolved option: it dispatches the option with code 4 to
                    // optionListener, tracks the option type through the tracker, and updates the
                    // configured flag.
                    final class OptionSelectAction extends Lambda implements Function1 {
                        public final void onOptionSelected(PayLaterOptionInfo it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            PaymentLiveDataDispatcher dispatcher = PayLaterOptionContainerView.getOptionListener(PayLaterOptionContainerView.this);
                            if (dispatcher != null) {
                                dispatcher.dispatch(4, it);
                            }
                            // the automatic first selection is not tracked
                            if (!PayLaterOptionContainerView.isConfigured(PayLaterOptionContainerView.this)) {
                                PayLaterOptionContainerView.getTracker(PayLaterOptionContainerView.this).trackOptionSelected(it.getType());
                            }
                            // Cleared after every selection, so after a render the automatic index
                            // 0 pass is the only untracked one, while a later click at index 1 is
                            // tracked.
                            PayLaterOptionContainerView.setConfigured(PayLaterOptionContainerView.this, false);
                        }

                        @Override
                        public Object invoke(Object o) {
                            onOptionSelected((PayLaterOptionInfo) o);
                            return Unit.INSTANCE;
                        }

                        public OptionSelectAction() {
                            super(1);
                        }
                    }
                    CollectionUtilsKt2.runIfIndexValid(payLaterOptionsInfo2, n, new OptionSelectAction());
                }
            }
        }
    }

    /**
     * Should run before selectedIndex first reaches the observer; an earlier selection finds
     * optionListener null and is not dispatched.
     */
    public final void bindListener(PaymentLiveDataDispatcher liveDataDispatcher, AnalyticsHost host) {
        this.optionListener = liveDataDispatcher;
        this.tracker.setAnalyticsHost(host);
    }

    /**
     * Only the item at position 0 of the list is considered; all other items are ignored.
     */
    public final void renderPaymentOptions(List<? extends PaymentOptionItemConfig> list) {
        final class PaymentTypeSelector extends Lambda implements Function1 {
            public final void onConfigItem(PaymentOptionItemConfig data) {
                Intrinsics.checkNotNullParameter(data, "it");
                // only the pay later widget config is rendered
                if (data.getTypeInt() != 2008) {
                    return;
                }
                // The cast relies on items of type 2008 being PayLaterWidgetConfig instances.
                PayLaterWidgetConfig payLaterWidgetConfig = (PayLaterWidgetConfig) data;
                // The order matters. The config is stored before the options render and before
                // selectedIndex changes, because selectOption reads widgetConfig. configured is
                // set before setValue(0) so that this first selection goes untracked.
                PayLaterOptionContainerView.setWidgetConfig(PayLaterOptionContainerView.this, payLaterWidgetConfig);
                PayLaterOptionContainerView.renderWidget(PayLaterOptionContainerView.this, payLaterWidgetConfig);
                PayLaterOptionContainerView.setConfigured(PayLaterOptionContainerView.this, true);
                // If the view is not started yet, LiveData keeps this value and delivers it on the
                // next attach.
                PayLaterOptionContainerView.getSelectedIndex(PayLaterOptionContainerView.this).setValue(0);
            }

            @Override
            public Object invoke(Object o) {
                onConfigItem((PaymentOptionItemConfig) o);
                return Unit.INSTANCE;
            }

            public PaymentTypeSelector() {
                super(1);
            }
        }
        CollectionUtilsKt2.runIfIndexValid(list, 0, new PaymentTypeSelector());
    }

    /**
     * Entry point: sets the title text, then renders the nested item list.
     */
    public final void bindContainerConfig(PayLaterContainerWidgetConfig payLaterContainerWidgetConfig) {
        Intrinsics.checkNotNullParameter(payLaterContainerWidgetConfig, "configData");
        PaylaterContainerOptionBinding binding = getBinding();
        binding.optionText.setText(payLaterContainerWidgetConfig.getTitle());
        renderPaymentOptions(payLaterContainerWidgetConfig.getData());
    }

    @Override
    public androidx.lifecycle.LifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    public boolean shouldShowDivider() {
        return false;
    }

    public PayLaterOptionContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Each attach starts the lifecycle and each detach stops it, as a recycled row is
        // detached and attached again.
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                getLifecycleRegistry(PayLaterOptionContainerView.this).handleLifecycleEvent(Lifecycle.Event.ON_START);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                getLifecycleRegistry(PayLaterOptionContainerView.this).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }
        });
        this.selectedIndex = new MutableLiveData<>();
        this.tracker = new PayLaterTracker(null, 1, null);
        this.itemClickListener = new ItemSelectionListener() {
            @Override
            public void onItemSelected(int position) {
                if (position == -1) {
                    return;
                }
                PayLaterOptionContainerView.getSelectedIndex(PayLaterOptionContainerView.this).setValue(position);
            }
        };
        // Created before getBinding below, which forces the inflation here in the constructor.
        this.bindingDelegate = LazyKt.lazy(new PayLaterBindingFactory(context, this));
        // Orientation 1 is LinearLayout.VERTICAL; the params give MATCH_PARENT width and
        // WRAP_CONTENT height.
        setOrientation(1);
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        requestLayout();
        PaylaterContainerOptionBinding paylaterContainerOptionBinding = getBinding();
        paylaterContainerOptionBinding.optionText.setTypeface(FontManager.boldTypeface);
        paylaterContainerOptionBinding.icon.setTypeface(FontManager.semiBoldTypeface);
        // Registered with this view as the owner; ON_STOP only pauses delivery and does not remove
        // the observer, so the next attach resumes it with the latest value.
        this.selectedIndex.observe(this, index -> handleIndexChanged(this, index));
    }
}

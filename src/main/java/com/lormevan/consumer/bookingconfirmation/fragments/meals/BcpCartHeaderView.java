package com.lormevan.consumer.bookingconfirmation.fragments.meals;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.model.api.CartData;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.AppUtils2;
import unnamed.BcpCartHeaderBinding;
import androidx.databinding.DataBindingUtil;
import unnamed.DrawableUtils;
import unnamed.FontManager;
import unnamed.IconUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;

/**
 * Cart header view showing the cart summary, an icon and a CTA button.
 */
public final class BcpCartHeaderView extends FrameLayout implements View.OnClickListener {

    /**
     * Always set by inflateLayout during construction; each method still re-checks it for null
     * before use.
     */
    public BcpCartHeaderBinding binding;
    public ActionListener listener;

    public BcpCartHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BcpCartHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    /**
     * Static click target for the icon built in createIconView; pos is the value captured when the
     * icon was created. Does nothing when no listener is set.
     */
    public static final void handleIconClick(BcpCartHeaderView headerView,
            int pos, View v) {
        Intrinsics.checkNotNullParameter(headerView, "this$0");
        ActionListener actionListener = headerView.listener;
        if (actionListener != null) {
            actionListener.onIconClick(pos);
        }
    }

    /**
     * The icon differs only for pos 1; every other value gets the second icon. Clicks report pos
     * back through ActionListener.onIconClick.
     */
    public final View createIconView(int pos) {
        SimpleIconView view = new SimpleIconView(getContext());
        view.setIconSize(AppUtils2.dpToPx(16));
        view.setPadding(0, AppUtils2.dpToPx(4), AppUtils2.dpToPx(8), 0);
        view.setIconColor(ResourceUtils.getColor(getContext(), R.color.black_with_opacity_87));
        view.setOnClickListener((v) -> {
            handleIconClick(
                    BcpCartHeaderView.this,
                    pos,
                    v
            );
        });
        view.setIcon(pos == 1 ? IconUtils.getIcon(1143)
                : IconUtils.getIcon(1194));
        return view;
    }

    /**
     * A null paddingStart leaves the view's default padding; a non-null value is applied to both
     * the start and end sides, not only the start.
     */
    public final OyoTextView createTextView(String text, Integer paddingStart) {
        OyoTextView view = new OyoTextView(getContext());
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.black_with_opacity_87));
        view.setTextSize(16);
        if (paddingStart != null) {
            view.setPadding(paddingStart, 0, paddingStart, 0);
        }
        view.resetTypeface();
        view.setText(text);
        return view;
    }

    /**
     * Bit 2 of mask forces padding to null, so callers passing mask 2 always get default padding
     * whatever padding holds. marker is ignored.
     */
    public static OyoTextView createTextView(BcpCartHeaderView bcpCartHeaderView,
            String text, Integer padding, int mask, Object marker) {
        if ((mask & 2) != 0) {
            padding = null;
        }
        return bcpCartHeaderView.createTextView(text, padding);
    }

    public final OyoTextView createSlasherView(String text) {
        OyoTextView slasherText = new OyoTextView(getContext());
        slasherText.setTextColor(ContextCompat.getColor(getContext(), R.color.black_with_opacity_54));
        slasherText.setTextSize(14);
        slasherText.setPadding(AppUtils2.dpToPx(6), AppUtils2.dpToPx(2), AppUtils2.dpToPx(8), 0);
        slasherText.setTypeface(FontManager.semiBoldTypeface);
        slasherText.setUnderline(true, slasherText.getCurrentTextColor(), AppUtils2.dpToPx(1));
        slasherText.setText(text);
        return slasherText;
    }

    /**
     * Inflated with attachToRoot false and then added by hand, so the binding root becomes this
     * frame's only child.
     */
    public final void inflateLayout() {
        ViewDataBinding inflate = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.view_bcp_cart_header,
                this,
                false
        );
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026cart_header, this, false)");
        binding = (BcpCartHeaderBinding) inflate;
        BcpCartHeaderBinding bcpCartHeaderBinding = binding;
        BcpCartHeaderBinding binding;
        if (bcpCartHeaderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        } else {
            binding = bcpCartHeaderBinding;
        }
        // Intrinsics.r is reached only if the cast gave null; binding is assigned just above.
        addView(binding.getRoot());
        BcpCartHeaderBinding bcpCartHeaderBinding2 = this.binding;
        if (bcpCartHeaderBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bcpCartHeaderBinding2 = null;
        }
        bcpCartHeaderBinding2.ctaButton.setOnClickListener(this);
        // Hidden until bindData receives non-null data; 8 is View.GONE.
        setVisibility(View.GONE);
    }

    public final ActionListener getListener() {
        return listener;
    }

    /**
     * Only the CTA button is registered with this listener; any other view id is ignored.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        BcpCartHeaderBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Compared by id, so a second view with the same id inside the header would also trigger
        // onCtaClick.
        if (id == binding.ctaButton.getId()) {
            ActionListener cartListener = this.listener;
            if (cartListener != null) {
                cartListener.onCtaClick();
            }
        }
    }

    /**
     * Sets the enabled state of the button. Also adjusts the background color and text color of the
     * button based on the enabled state.
     *
     * @param enabled True to enable the button, false to disable it.
     */
    public final void setButtonEnabled(boolean enabled) {
        BcpCartHeaderBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.ctaButton.setEnabled(enabled);
        binding.ctaButton.setTextColor(
                ContextCompat
                        .getColor(
                                getContext(),
                                enabled ? R.color.white : R.color.black_with_opacity_54
                        )
        );
        binding.ctaButton.setBackgroundColor(
                ContextCompat.getColor(
                        getContext(),
                        enabled ? R.color.payment_button_green : R.color.clr_d3d5da
                )
        );
    }

    /**
     * Binds the provided data and position to the view.
     *
     * @param data  The {@link CartData} object containing the data to bind to the view. If this
     *              parameter is null, the view is left unchanged.
     * @param index The value passed to the icon view and reported back when the icon is clicked.
     *
     *              <p>When data is present, the view is made visible, the header icon is set,
     *              the items container is refilled with the title, price, slasher price and icon,
     *              and the CTA button colors are set if the data has a CTA.
     */
    public final void bindData(CartData data, int index) {
        BcpCartHeaderBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        if (data == null) {
            return;
        }
        setVisibility(FrameLayout.VISIBLE);
        binding.headerIcon.setIcon(data.getIconCode());
        // Cleared first so repeated binds don't stack duplicate rows; the row order is title, "|"
        // separator, price, slasher price, icon.
        binding.itemsContainer.removeAllViews();
        binding.itemsContainer.addView(
                createTextView(
                        this,
                        data.getTitle(),
                        null,
                        2,
                        null
                )
        );
        // The separator takes the explicit 8 dp padding on both sides; title and price use default
        // padding.
        binding.itemsContainer
               .addView(
                       createTextView(
                               "|",
                               AppUtils2.dpToPx(8)
        ));
        binding.itemsContainer
               .addView(createTextView(
                       this,
                       data.getPrice(),
                       null, 2, null
               ));
        binding.itemsContainer
               .addView(createSlasherView(
                       data.getSlasherPrice()));
        binding.itemsContainer
               .addView(createIconView(index));
        // Without a CTA the button keeps whatever colors it had before, including disabled colors
        // from setButtonEnabled(false).
        if (data.getCta() != null) {
            binding.ctaButton
                   .setTextColor(ContextCompat
                           .getColor(
                                   getContext(), R.color.white
                           ));
            binding.ctaButton
                   .setBackgroundColor(ContextCompat
                           .getColor(
                                   getContext(),
                                   R.color.payment_button_green
                           ));
        }
    }

    /**
     * Sets the listener for this object.
     *
     * <p>The {@code listener} is used to notify a caller about events that occur.</p>
     *
     * @param listener The listener to set.
     *
     * @see ActionListener
     */
    public final void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * planePos is the index value given to bindData.
     */
    public interface ActionListener {
        /**
         * Called when the icon at the end of the cart header is clicked.
         */
        void onIconClick(int planePos);

        /**
         * Called when the CTA (Call To Action) button is clicked.
         */
        void onCtaClick();
    }
}

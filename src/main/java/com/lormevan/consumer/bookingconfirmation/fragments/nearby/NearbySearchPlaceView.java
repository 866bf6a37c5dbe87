package com.lormevan.consumer.bookingconfirmation.fragments.nearby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NearbySearchPlaceBinding;

/**
 * Header for nearby bottom sheet.
 * It has back and clear buttons, a hint text and place details.
 */
public final class NearbySearchPlaceView extends FrameLayout implements View.OnClickListener {

    public NearbySearchPlaceBinding binding;
    public SearchPlaceListener listener;

    public NearbySearchPlaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearbySearchPlaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    /**
     * Starts empty, so clearing before any hint was set shows empty text.
     */
    public String lastHintData = "";

    public final void inflateLayout() {
        ViewDataBinding inflate = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.nearby_search_place_view,
                this,
                false
        );
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026_place_view, this, false)");
        NearbySearchPlaceBinding binding = (NearbySearchPlaceBinding) inflate;
        this.binding = binding;
        NearbySearchPlaceBinding nearbySearchPlaceBinding = this.binding;
        if (nearbySearchPlaceBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nearbySearchPlaceBinding = null;
        }
        addView(nearbySearchPlaceBinding.getRoot());
        NearbySearchPlaceBinding nearbySearchPlaceBinding2 = this.binding;
        if (nearbySearchPlaceBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nearbySearchPlaceBinding2 = null;
        }
        nearbySearchPlaceBinding2.backButton.setOnClickListener(this);
        NearbySearchPlaceBinding nearbySearchPlaceBinding3 = this.binding;
        if (nearbySearchPlaceBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nearbySearchPlaceBinding3 = null;
        }
        nearbySearchPlaceBinding3.clearButton.setOnClickListener(this);
    }

    /**
     * Shows Place Name and Place Address and hides hintText
     *
     * @param placeName    the place name
     * @param placeAddress the place address
     */
    public final void showPlaceDetails(String placeName, String placeAddress) {
        NearbySearchPlaceBinding nearbySearchPlaceBinding = this.binding;
        if (nearbySearchPlaceBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nearbySearchPlaceBinding = null;
        }
        nearbySearchPlaceBinding.hintText.setVisibility(View.GONE);
        nearbySearchPlaceBinding.detailsLayout.setVisibility(View.VISIBLE);
        nearbySearchPlaceBinding.placeNameText.setText(placeName);
        nearbySearchPlaceBinding.placeAddressText.setText(placeAddress);
    }

    public final SearchPlaceListener getListener() {
        return listener;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        NearbySearchPlaceBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        int id = view.getId();
        if (id == binding.backButton.getId()) {
            SearchPlaceListener listener = getListener();
            if (listener != null) {
                listener.onBackClicked();
            }
        } else {
            int id2 = view.getId();
            NearbySearchPlaceBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            if (id2 == binding2.clearButton.getId()) {
                NearbySearchPlaceBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding3 = null;
                }
                // Clear is reported only while the hint is visible; it is ignored while place
                // details are showing.
                if (binding3.hintText.getVisibility() == View.VISIBLE) {
                    SearchPlaceListener listener = getListener();
                    if (listener != null) {
                        listener.onClearClicked();
                    }
                }
            }
        }
    }

    /**
     * Sets the hint data for the nearby search place view.
     *
     * This method hides the details layout, shows the hint text, and sets the
     * text of the hint text view. An empty hint falls back to the last non-empty one.
     *
     * @param hint The hint data to set.
     */
    public final void setHintData(String hint) {
        NearbySearchPlaceBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // Null and empty are treated alike. They reuse the last non-empty hint, and only a
        // non-empty hint replaces it.
        boolean hintEmpty = hint == null || hint.length() == 0;
        if (hintEmpty) {
            hint = this.lastHintData;
        } else {
            this.lastHintData = hint;
        }
        binding.hintText.setText(hint);
        binding.detailsLayout.setVisibility(View.GONE);
        binding.hintText.setVisibility(View.VISIBLE);
    }

    /**
     * Set SearchPlaceListener that will be notified about back and clear clicks.
     *
     * @param listener the listener to notify
     */
    public final void setListener(SearchPlaceListener listener) {
        this.listener = listener;
    }

    /**
     * Listener for clicks on the header buttons.
     */
    public interface SearchPlaceListener {
        /**
         * Called when the back button is clicked.
         */
        void onBackClicked();

        /**
         * Called when the clear button is clicked while the hint is shown.
         */
        void onClearClicked();
    }
}

/*
 * Renders a quantity control for a food item that either steps a count between minCount and
 * maxCount with plus and minus buttons or, when btnActionState is 1001, flips the count between 0
 * and maxCount with a single action button. Every click changes the count field, then setCount
 * stores it and redraws the count text and which buttons are shown, and the CountChangedListener
 * is told the new value. setCountLimits and setBtnActionState should be called before any clicks,
 * because onClick and the visibility rules read those fields.
 */
package com.lormevan.consumer.bookingconfirmation.fragments.meals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

import unnamed.BooleanUtils;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MealQuantityButtonBinding;
import unnamed.ResourceUtils;

/**
 * View that renders add quantity cta for food in food cart
 */
public final class MealQuantityButton extends FrameLayout implements View.OnClickListener {

    public int count;
    /**
     * With no limit set, incrementing stops only at Integer.MAX_VALUE.
     */
    public int maxCount = Integer.MAX_VALUE;
    public int minCount;
    /**
     * Null or any value other than 1001 selects stepping mode; 1001 selects the toggle path in
     * onClick and the action-button-only layout in updateButtonVisibility.
     */
    public Integer btnActionState;
    public MealQuantityButtonBinding binding;
    public CountChangedListener countChangedListener;

    public MealQuantityButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MealQuantityButton(Context context,
                              AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    /**
     * Only moves between the two ends: maxCount becomes 0 and 0 becomes maxCount, while any count
     * in between is left unchanged with no listener call. For example with maxCount 2, clicks give
     * 0, 2, 0; with a count of 1 a click does nothing.
     */
    public final void toggleCount() {
        // When both limits are equal there is no range to toggle over, so the click is ignored.
        if (minCount == maxCount) {
            return;
        }
        if (count == maxCount) {
            count = 0;
            setCount(count);
            if (countChangedListener != null) {
                countChangedListener.onCountChanged(count);
            }
        } else if (count == 0) {
            count = maxCount;
            setCount(count);
            if (countChangedListener != null) {
                countChangedListener.onCountChanged(count);
            }
        }
    }

    public final void inflateLayout() {
        ViewDataBinding inflate = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.meal_quantity_button,
                this,
                false
        );
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026tity_button, this, false)");
        binding = (MealQuantityButtonBinding) inflate;
        addView(binding.getRoot());
        binding.actionButton.setText(getContext().getString(
                R.string.food_quantity_init_txt
        ));
        binding.actionButton.setOnClickListener(this);
        binding.plusButton.setOnClickListener(this);
        binding.minusButton.setOnClickListener(this);
        // Draws the initial state: the count is 0 here, so the controls are hidden and only the
        // action button is shown.
        setCount(count);
    }

    public final void setCountLimits(Integer maxCount, Integer minCount) {
        // A null maxCount keeps the current upper limit, while a zero or negative one returns
        // before minCount is touched, so both limits stay as they were.
        if (maxCount != null) {
            if (maxCount <= 0) {
                return;
            }
            this.maxCount = maxCount;
        }
        this.minCount = BooleanUtils.toInt(minCount);
    }

    public final void updateCountColor() {
        MealQuantityButtonBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The plus button turns grey once the count reaches maxCount and is red otherwise.
        int color = ResourceUtils.getColor(
                count == maxCount
                        ? R.color.black_with_opacity_40
                        : R.color.text_red
        );
        binding.plusButton.setTextColor(color);
    }

    /**
     * Updates the visibility of the quantity controls and the action button.
     *
     * @param isTabSelected True when the count is zero or less, false otherwise.
     */
    public final void updateButtonVisibility(boolean isTabSelected) {

        MealQuantityButtonBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // The two visibility expressions are complements: the controls show only for a positive
        // count outside state 1001, and the action button shows in every other case.
        binding.controlsLayout.setVisibility(
                isTabSelected || (btnActionState != null && btnActionState == 1001)
                        ? View.GONE
                        : View.VISIBLE
        );
        binding.actionButton.setVisibility(
                !isTabSelected && (btnActionState == null || btnActionState != 1001)
                        ? View.GONE
                        : View.VISIBLE
        );

        // In state 1001 the button reads remove when the count sits at a nonzero maxCount and the
        // init text otherwise; equal limits force the remove text and a grey color whatever the
        // count.
        if (btnActionState != null && btnActionState == 1001) {
            if (count == maxCount && count != 0) {
                binding.actionButton.setText(ResourceUtils.getString(R.string.remove));
            } else {
                binding.actionButton.setText(ResourceUtils.getString(R.string.food_quantity_init_txt));
            }
            if (minCount == maxCount) {
                binding.actionButton.setText(ResourceUtils.getString(R.string.remove));
                binding.actionButton.setTextColor(
                        ResourceUtils
                        .getColor(R.color.black_with_opacity_40)
                );
            }
        }
    }

    /**
     * The field is stored before visibility is updated, so updateButtonVisibility builds the
     * remove/init text from the new count.
     */
    public final void setCount(int count) {
        this.count = count;
        boolean isTabSelected = count <= 0;
        updateButtonVisibility(isTabSelected);

        MealQuantityButtonBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.countText.setText(String.valueOf(count));
    }

    public final void setBtnActionState(Integer btnActionState) {
        this.btnActionState = btnActionState;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        MealQuantityButtonBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // Stepping mode: the action button and plus both add one up to maxCount, and minus
        // subtracts one down to minCount. For example with limits 0 and 3 and a count of 2, plus
        // gives 3, greys the plus button and reports 3; a further plus returns early with no
        // report.
        if (btnActionState == null || btnActionState != 1001) {
            int id = view.getId();
            // This branch skips updateCountColor, so the plus color is only recomputed on plus and
            // minus clicks.
            if (id == binding.actionButton.getId()) {
                if (count == maxCount) {
                    return;
                }
                count++;
            } else if (id == binding.plusButton.getId()) {
                if (count == maxCount) {
                    return;
                }
                count++;
                updateCountColor();
            } else if (id == binding.minusButton.getId()) {
                if (count <= minCount) {
                    return;
                }
                count--;
                updateCountColor();
            }
            // Also reached when the click came from some other view, in which case the unchanged
            // count is redrawn and reported again.
            setCount(count);
            CountChangedListener changedListener = getCountChangedListener();
            if (changedListener != null) {
                changedListener.onCountChanged(count);
            }
        } else {
            toggleCount();
        }
    }

    public final CountChangedListener getCountChangedListener() {
        return this.countChangedListener;
    }

    /**
     * Sets the listener for listening to count changes.
     *
     * @param countChangedListener The listener that will be notified when the count changes.
     */
    public final void setCountChangedListener(CountChangedListener countChangedListener) {
        this.countChangedListener = countChangedListener;
    }

    public interface CountChangedListener {

        /**
         * Called when the count changes.
         *
         * @param newCount The new count.
         */
        void onCountChanged(int newCount);
    }
}

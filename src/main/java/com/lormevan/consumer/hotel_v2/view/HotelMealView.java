/*
 * Shows one meal option as a card with an icon, title, subtitle and check box, and reports check
 * changes to a listener along with the option's category id. The constructors inflate the layout
 * and look up the child views. setValues then binds a view model and styles the card as enabled or
 * disabled. It sets the box's state before attaching itself as the box's listener.
 */
package com.lormevan.consumer.hotel_v2.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.vm.HotelMealVM;
import com.lormevan.consumer.ui.view.IconView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.ResourceUtils;
import androidx.core.view.ViewCompat;

public class HotelMealView extends OyoConstraintLayout implements
        CompoundButton.OnCheckedChangeListener {

    public OyoTextView subtitleView;
    public OyoTextView titleView;
    public CheckBox selectionBox;
    public IconView iconView;
    /**
     * Id of the bound meal, set by setValues and sent with each check change. It is null before
     * the first bind.
     */
    public String categoryId;
    public MealSelectionListener hotelMealListener;

    /**
     * All constructors chain to the three-argument one, which inflates the layout.
     */
    public HotelMealView(Context context) {
        this(context, null);
    }

    public HotelMealView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelMealView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attach set to true makes the layout's children direct content of this
        // view, so the lookups below find them.
        inflater.inflate(R.layout.hotel_meal_layout, this, true);
        setClipToPadding(false);
        setClickable(true);
        subtitleView = findViewById(R.id.tv_hotel_meal_subtitle_text);
        selectionBox = findViewById(R.id.btn_hotel_meal_selection);
        titleView = findViewById(R.id.tv_hotel_meal_title_text);
        iconView = findViewById(R.id.icv_hotel_meal_icon);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only check box events are forwarded. With no listener set, the change is dropped.
        if (buttonView.getId() == R.id.btn_hotel_meal_selection) {
            if (hotelMealListener != null) {
                hotelMealListener.onMealSelected(categoryId, isChecked);
            }
        }
    }

    /**
     * Once setValues has attached the check box listener, a state change made here is also
     * reported to the meal listener.
     */
    public void setChecked(boolean isChecked) {
        selectionBox.setChecked(isChecked);
    }

    public void setHotelMealListener(MealSelectionListener listener) {
        this.hotelMealListener = listener;
    }

    public void setValues(HotelMealVM vm) {

        // A null model hides the whole view; a later non-null bind shows it again.
        if (vm == null) {
            setVisibility(GONE);
            return;
        }

        setEnabled(vm.isViewEnabled);

        // Enabled gives a white rounded icon background with 3dp elevation, 8dp icon padding and
        // no card background. Disabled gives a stroked card background with no icon background,
        // elevation or icon padding.
        final Drawable bgDrawable = vm.isViewEnabled
                ? DrawableUtils.createRoundedDrawable(Color.WHITE, AppUtils2.dpToPx(4)) : null;
        final Drawable strokedBgDrawable = !vm.isViewEnabled
                ? DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.bg_window),
                AppUtils2.dpToPx(1), ResourceUtils.getColor(R.color.feedback_layout_line_color),
                AppUtils2.dpToPx(4)) : null;
        final float elevation = vm.isViewEnabled ? AppUtils2.dpToPx(3) : 0;

        final int subTitleColor = vm.isViewEnabled
                ? ResourceUtils.getColor(R.color.black_with_opacity_70)
                : ResourceUtils.getColor(R.color.black_with_opacity_30);

        final int iconPadding = vm.isViewEnabled ? AppUtils2.dpToPx(8) : 0;

        ViewCompat.setBackground(this, strokedBgDrawable);
        ViewCompat.setBackground(iconView, bgDrawable);
        ViewCompat.setElevation(iconView, elevation);

        iconView.setTextColor(subTitleColor);
        iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);

        // Padding is 10dp inside a card view and 20dp otherwise.
        int viewPadding = AppUtils2.dpToPx(vm.isInsideCardView ? 10 : 20);
        setPadding(viewPadding, viewPadding, viewPadding, viewPadding);

        // Sides get half the vertical padding: 20dp top and bottom with 10dp left and right
        // outside a card, and none inside one.
        int checkBoxPadding = AppUtils2.dpToPx(vm.isInsideCardView ? 0 : 20);
        selectionBox.setPadding(checkBoxPadding / 2, checkBoxPadding, checkBoxPadding / 2, checkBoxPadding);

        categoryId = vm.categoryId;
        subtitleView.setText(vm.subTitle);
        titleView.setText(vm.title);
        iconView.setText(vm.getIconValue());

        // The listener is detached while the bound state is applied, so binding does not report a
        // selection. It is reattached afterwards.
        selectionBox.setOnCheckedChangeListener(null);
        selectionBox.setChecked(vm.isSelected);
        selectionBox.setVisibility(vm.showSelection ? VISIBLE : GONE);
        selectionBox.setOnCheckedChangeListener(this);

        setVisibility(VISIBLE);

    }

    /**
     * Receives the meal's category id and its new checked state.
     */
    public interface MealSelectionListener {
        void onMealSelected(String id, boolean setChecked);
    }
}

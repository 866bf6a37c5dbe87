/*
 * Lists amenities as stacked rows inside a vertical layout whose decoration is clipped to a 3 dp
 * rounded outline. Each bind method clears the rows and inflates one restricted_amenity_item per
 * entry. It chooses an icon glyph or an image, greys out struck-off or unavailable items, and
 * reports whether any row was added. The border and background setters forward to the same
 * decoration.
 */
package com.lormevan.consumer.ui.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Amenity;
import com.lormevan.consumer.hotel_v2.model.vm.AmenityVm;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResourceUtils;
import unnamed.AppUtils2;

public class HotelCategoryAmenityListView extends OyoLinearLayout {
    public HotelCategoryAmenityListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public final void initView() {
        setOrientation(VERTICAL);
        getViewDecoration().setClipToOutline(true);
        getViewDecoration().setCornerRadius(AppUtils2.dpToPx(3.0F));
    }

    /**
     * Null or empty input returns false before removeAllViews, so rows from an earlier bind stay
     * on screen. Every view model yields a row, so a non-empty list returns true.
     */
    public boolean bindAmenityVms(ArrayList<AmenityVm> amenityVms) {
        if (AppUtils2.isNullOrEmptyCollection(amenityVms)) {
            return false;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        removeAllViews();
        for (AmenityVm vm : amenityVms) {
            OyoLinearLayout view = (OyoLinearLayout) inflater.inflate(R.layout.restricted_amenity_item, this, false);
            OyoTextView text = view.findViewById(R.id.restricted_amenity_text);
            text.setText(vm.text);
            // vm.icon is read as an icon code for ResourceUtils.getIcon when isIcon is set, and
            // otherwise as a drawable resource id. Struck-off icons use the 30% opacity black and
            // the others the 70% one.
            if (vm.isIcon) {
                SimpleIconView iconView = view.findViewById(R.id.restricted_amenity_icon);
                iconView.setIconTextWithState(ResourceUtils.getIcon(vm.icon), vm.isStrikeOffIcon);
                iconView.setIconColor(ResourceUtils.getColor(vm.isStrikeOffIcon ? R.color.black_with_opacity_30 : R.color.black_with_opacity_70));
                iconView.setVisibility(VISIBLE);
            } else {
                AppCompatImageView imageView = view.findViewById(R.id.resticted_amenity_img);
                imageView.setImageResource(vm.icon);
                imageView.setVisibility(VISIBLE);
            }
            // Only the first row added gets a zero corner radius on its own decoration.
            if (getChildCount() == 0) {
                view.getViewDecoration().setCornerRadius(0f);
            }
            addView(view);
        }

        return getChildCount() > 0;
    }

    @Deprecated
    public boolean bindAmenities(List<Amenity> amenities) {
        if (AppUtils2.isNullOrEmptyCollection(amenities)) {
            return false;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        removeAllViews();
        for (Amenity amenity : amenities) {
            if (amenity.getIconCode() > 0 && !TextUtils.isEmpty(amenity.name)) {

                OyoLinearLayout view = (OyoLinearLayout) inflater.inflate(R.layout.restricted_amenity_item, this, false);

                SimpleIconView iconView = view.findViewById(R.id.restricted_amenity_icon);
                iconView.setIconTextWithState(ResourceUtils.getIcon(amenity.getIconCode()), amenity.isNotAvailable);
                iconView.setIconColor(ResourceUtils.getColor(amenity.isNotAvailable ? R.color.black_with_opacity_30 : R.color.black_with_opacity_70));
                iconView.setVisibility(VISIBLE);

                OyoTextView text = view.findViewById(R.id.restricted_amenity_text);
                text.setText(amenity.name);

                if (getChildCount() == 0) {
                    view.getViewDecoration().setCornerRadius(0f);
                }
                addView(view);
            }
        }

        return getChildCount() > 0;
    }

    @Override
    public void setBorderColor(int resId) {
        // The argument is a colour resource, resolved against this view's context.
        getViewDecoration().setBorderColor(ResourceUtils.getContextColor(getContext(), resId));
    }

    @Override
    public void setBorderWidth(int dimenId) {
        getViewDecoration().setBorderWidth(dimenId);
    }

    public void setSheetBackgroundColor(int color) {
        // The colour goes through ResourceUtils.getColor, the same lookup used for the R.color ids
        // above.
        getViewDecoration().setBackgroundColor(ResourceUtils.getColor(color));
    }
}

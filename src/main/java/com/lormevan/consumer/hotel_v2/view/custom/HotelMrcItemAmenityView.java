/*
 * Fills an inflated row with up to four amenity icons and an optional action link. bindAmenities
 * stores the position, CTA, tags and listener, hides every icon and the action text, and, when the
 * tag list is non-null, calls showAmenityIcons. That method reveals one icon per tag and shows the
 * action text when the CTA carries an action URL. Tapping the action text reports the stored
 * position and URL to the HotelMrcListener.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.HotelAmenityTag;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;

import java.util.List;

import androidx.databinding.DataBindingUtil;
import unnamed.BooleanUtils;
import unnamed.FontManager;
import unnamed.HotelMrcItemAmenityLayBinding;
import unnamed.HotelMrcListener;
import unnamed.HotelWidgetUtil;

public final class HotelMrcItemAmenityView extends LinearLayout {

    public HotelMrcItemAmenityLayBinding binding;
    public HotelMrcListener actionHandler;
    public @Nullable CTA cta;
    public int position;
    public List<HotelAmenityTag> amenityTags;

    public HotelMrcItemAmenityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelMrcItemAmenityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    public void inflateLayout() {
        setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the inflated views become children of this LinearLayout and
        // binding refers to them.
        binding = DataBindingUtil.inflate(inflater, R.layout.hotel_mrc_item_amenity_lay, this, true);
    }

    public void bindAmenities(final Integer position, final List<HotelAmenityTag> amenityTags,
                       @Nullable CTA cta,
                       HotelMrcListener actionHandler) {
        this.actionHandler = actionHandler;
        // The boxed position goes through BooleanUtils.intOrZero before it is stored as an int.
        // onActionClicked reports this stored value.
        this.position = BooleanUtils.intOrZero(position);
        this.cta = cta;
        this.amenityTags = amenityTags;

        // All four icons and the action text are hidden first; a non-null list then turns on the
        // ones it needs.
        hideAmenityIcons();
        if (amenityTags != null) {
            showAmenityIcons(amenityTags);
        }
    }

    public void hideAmenityIcons() {
        binding.firstIcon.setVisibility(View.GONE);
        binding.secondIcon.setVisibility(View.GONE);
        binding.thirdIcon.setVisibility(View.GONE);
        binding.fourthIcon.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the action text's space reserved even when no CTA is
        // shown.
        binding.actionText.setVisibility(View.INVISIBLE);
    }

    public void showAmenityIcons(List<HotelAmenityTag> amenityTags) {
        // A list of more than four tags shows only three icons; for example, five tags show three.
        // A list of exactly four shows four. Shorter lists show one icon per tag, and an empty
        // list shows none.
        int length = amenityTags.size() > 4 ? 3 : amenityTags.size();
        for (int i = 0; i < length; i++) {
            switch (i) {
                case 0:
                    binding.firstIcon.setVisibility(View.VISIBLE);
                    binding.firstIcon.setIcon(HotelWidgetUtil.Companion.resolveIconResourceDefault(HotelWidgetUtil.Companion, amenityTags.get(i).getIconCode(), null, 2, null));
                    break;
                case 1:
                    binding.secondIcon.setVisibility(View.VISIBLE);
                    binding.secondIcon.setIcon(HotelWidgetUtil.Companion.resolveIconResourceDefault(HotelWidgetUtil.Companion, amenityTags.get(i).getIconCode(), null, 2, null));
                    break;
                case 2:
                    binding.thirdIcon.setVisibility(View.VISIBLE);
                    binding.thirdIcon.setIcon(HotelWidgetUtil.Companion.resolveIconResourceDefault(HotelWidgetUtil.Companion, amenityTags.get(i).getIconCode(), null, 2, null));
                    break;
                case 3:
                    binding.fourthIcon.setVisibility(View.VISIBLE);
                    binding.fourthIcon.setIcon(HotelWidgetUtil.Companion.resolveIconResourceDefault(HotelWidgetUtil.Companion, amenityTags.get(i).getIconCode(), null, 2, null));
                    break;
            }
        }
        // The cta field is read here, so bindAmenities must store it before calling this method.
        // The link appears only when the CTA, its data and its URL are all non-null.
        if (cta != null) {
            CTAData ctaData = cta.getCtaData();
            if (ctaData != null) {
                String url = ctaData.getActionUrl();
                if (url != null) {
                    showCta(cta.getTitle(), url);
                }
            }
        }
    }

    /**
     * The click listener is replaced on every call and captures this url, so a later bind sends
     * the newer URL.
     */
    public void showCta(final String title, final String url) {
        binding.actionText.setVisibility(View.VISIBLE);
        binding.actionText.setText(title);
        FontManager.applyBoldTypeface(binding.actionText);
        binding.actionText.setOnClickListener(view -> onActionClicked(url, view));
    }

    private void onActionClicked(final String url, final View view) {
        // With no handler set, a tap on the action text does nothing.
        if (actionHandler != null) {
            actionHandler.onUrlOpen(position, url, getContext());
        }
    }

}

/*
 * Renders one filter chip with a title, an optional icon and two color schemes, one for the
 * selected state and one for the unselected state. The constructor inflates the data-binding
 * layout, resolves all four colors once, enables a rounded ripple and starts in the unselected
 * look. bindItem then sets the state, title and icon for a FilterItemModel. The color getters
 * return the same values that applyColors uses.
 */
package com.lormevan.consumer.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Amenity;
import com.lormevan.consumer.search.results.FilterItemModel;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.AppUtils;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ResourceUtils;
import unnamed.SimpleIconTextBinding;

public final class FilterItemView extends OyoConstraintLayout {

   public final int fillColorDeselect;
   public final int fillColorSelect;
   public final int textColorDeselect;
   public final int textColorSelect;
   public SimpleIconTextBinding binding;

   public FilterItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.binding = (SimpleIconTextBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.filter_flow_item_view, this, true);
      this.fillColorSelect = ResourceUtils.getColor(R.color.filter_selected_bg);
      this.fillColorDeselect = ResourceUtils.getColor(R.color.filter_deselect_bg);
      this.textColorDeselect = ResourceUtils.getColor(R.color.text_dark);
      this.textColorSelect = ResourceUtils.getColor(R.color.filter_selected_text);
      // The ripple radius is 50 dp converted to pixels.
      this.getViewDecoration().setRippleEnabled(true);
      this.getViewDecoration().setRippleRadius(AppUtils.dpToPx(50.0F));
      this.getViewDecoration().setBackgroundColor(this.fillColorDeselect);
      this.binding.titleView.setTextColor(this.textColorDeselect);
   }

   // Kotlin default-arguments constructor
   public FilterItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0; for
      // example, mask 6 yields (context, null, 0).
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * Background and title color are always switched together, so the chip never mixes the two
    * schemes.
    */
   public final void applyColors(boolean isSelected) {
      if (isSelected) {
         this.getViewDecoration().setBackgroundColor(this.fillColorSelect);
         this.binding.titleView.setTextColor(this.textColorSelect);
      } else {
         this.getViewDecoration().setBackgroundColor(this.fillColorDeselect);
         this.binding.titleView.setTextColor(this.textColorDeselect);
      }

   }

   public final void bindItem(FilterItemModel config, boolean isSelected) {
      this.applyColors(isSelected);
      this.binding.titleView.setText(config.getFilterType());
      // An icon id of 0 or below hides the icon without going through Amenity.
      if (config.getFilterIcon() > 0) {
         SimpleIconView iconView = this.binding.iconView;
         iconView.setVisibility(View.VISIBLE);
         // A temporary Amenity turns the filter's icon id into an icon code through
         // updateIconCode.
         Amenity amenity = new Amenity();
         amenity.iconId = config.getFilterIcon();
         amenity.updateIconCode();
         int iconCode = amenity.iconCode;
         // If the id maps to no icon code, the icon is hidden.
         if (iconCode > 0) {
            iconView.setIcon(ResourceUtils.getIcon(iconCode));
         } else {
            iconView.setVisibility(View.GONE);
         }
      } else {
         this.binding.iconView.setVisibility(View.GONE);
      }

   }

   public final int getFillColorDeselect() {
      return this.fillColorDeselect;
   }

   public final int getFillColorSelect() {
      return this.fillColorSelect;
   }

   public final int getTextColorDeselect() {
      return this.textColorDeselect;
   }

   public final int getTextColorSelect() {
      return this.textColorSelect;
   }
}

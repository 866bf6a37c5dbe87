/*
 * Shows a single text label whose color is fixed to the filter selected-text color.
 */
package com.lormevan.consumer.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ResourceUtils;
import unnamed.ShowMoreBinding;

public final class ShowMoreView extends OyoConstraintLayout {

   public final int textColor;
   public ShowMoreBinding binding;

   public ShowMoreView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.binding = (ShowMoreBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.show_more_view, this, true);
      // The color is resolved once here and applied again on every bindName.
      this.textColor = ResourceUtils.getColor(R.color.filter_selected_text);
   }

   // Kotlin default-arguments constructor
   public ShowMoreView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Mask bit 2 sets attrs to null and bit 4 sets defStyleAttr to 0; for example, mask 4 keeps
      // attrs and uses style 0.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * Sets the label text and reapplies the stored color each time, so the label always ends up in
    * the selected-text color.
    */
   public final void bindName(String name) {
      OyoTextView textView = this.binding.textView;
      textView.setText(name);
      textView.setTextColor(this.textColor);
   }
}

/*
 * Reserves vertical space in a search page: bind sets the minimum height of the view from the
 * config, with a fixed dimension as fallback, and may add one spacer child of that height.
 */
package com.lormevan.consumer.search_v2.sp1.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1EmptyConfig;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.BooleanUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ResourceUtils;

public final class SearchPage1EmptyView extends OyoConstraintLayout implements BindableView<SearchPage1EmptyConfig> {

   // Default-argument constructor: bit 2 defaults attrs to null, bit 4 defaults defStyleAttr to 0.
   public SearchPage1EmptyView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * Acts only when shouldAddView is true. Clearing children first keeps repeated binds to a
    * single spacer; when the flag is false, a spacer from an earlier bind stays.
    */
   public final void addSpacerView(SearchPage1EmptyConfig config) {
      if (BooleanUtils.isTrue(config == null ? null : config.getShouldAddView())) {
         this.removeAllViews();
         View spacer = new View(this.getContext());
         // The spacer height is read from getMinimumHeight, so bind must set the minimum height
         // first.
         spacer.setLayoutParams(new ConstraintLayout.LayoutParams(-1, this.getMinimumHeight()));
         this.addView(spacer);
      }
   }

   @Override
   public void bind(SearchPage1EmptyConfig config) {
      Integer minHeightPx = null;
      if (config != null) {
         Number minHeight = config.getMinHeight();
         if (minHeight != null) {
            minHeightPx = AppUtils2.dpToPx(minHeight.floatValue());
         }
      }

      // minHeight is in dp and converted to pixels; a null config or a null minHeight falls back
      // to the padding_dp_4 dimension.
      this.setMinimumHeight(minHeightPx == null ? (int) ResourceUtils.getDimension(R.dimen.padding_dp_4) : minHeightPx.intValue());
      this.addSpacerView(config);
   }

   @Override
   public void bindWithPayload(SearchPage1EmptyConfig config, Object payload) {
      this.bind(config);
   }

   public SearchPage1EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }
}

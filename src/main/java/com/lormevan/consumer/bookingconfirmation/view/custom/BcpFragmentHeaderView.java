/*
 * Builds a header with a close button, a title that starts in a loading state, and a logo image.
 * The constructor inflates the layout, attaches its root and forwards close clicks to an optional
 * listener. setHeaderData fills in the title and logo once they are known. getScreenLocation
 * reports where the header sits on screen.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

import unnamed.BcpFragmentHeaderViewBinding;
import unnamed.FragmentHeaderListener;
import unnamed.ImageRequestBuilder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingUtil;

public final class BcpFragmentHeaderView extends FrameLayout {
   /**
    * When null, close clicks do nothing. The listener can be replaced at any time through
    * setListener.
    */
   public FragmentHeaderListener listener;
   public BcpFragmentHeaderViewBinding binding;

   public BcpFragmentHeaderView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public BcpFragmentHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.inflateLayout();
   }

   // Each bit set in the mask replaces the matching argument with its default.
   public BcpFragmentHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public final void inflateLayout() {
      LayoutInflater inflater = LayoutInflater.from(this.getContext());
      // Inflated unattached; the root is added explicitly a few lines below.
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.bcp_fragment_header_view, this, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.f\u2026header_view, this, false)");
      BcpFragmentHeaderViewBinding headerBinding = (BcpFragmentHeaderViewBinding)inflated;
      this.binding = headerBinding;
      // Stays null only when the binding is unset, and in that case the throw above fires before
      // it is used.
      BcpFragmentHeaderViewBinding shimmerBinding = null;
      BcpFragmentHeaderViewBinding rootBinding = headerBinding;
      if (headerBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         rootBinding = null;
      }

      this.addView(rootBinding.getRoot());
      BcpFragmentHeaderViewBinding current = this.binding;
      BcpFragmentHeaderViewBinding clickBinding = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         clickBinding = null;
      }

      clickBinding.closeButton.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View clicked) {
            BcpFragmentHeaderView.onCloseClick(BcpFragmentHeaderView.this, clicked);
         }
      });
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
         shimmerBinding = current;
      }

      // The shimmer is started here and stopped once the header data is set.
      shimmerBinding.titleText.setLoading(true);
   }

   /**
    * The only work done on a close click; without a listener the click is ignored.
    */
   public static final void onCloseClick(BcpFragmentHeaderView view, View clicked) {
      Intrinsics.checkNotNullParameter(view, "this$0");
      FragmentHeaderListener currentListener = view.listener;
      if (currentListener != null) {
         currentListener.onCloseClicked();
      }

   }

   /**
    * Needs the binding from construction. It sets the title text, turns off the title's loading
    * state, and asks the image builder to load the URL into the logo view.
    */
   public final void setHeaderData(String title, String imageUrl) {
      BcpFragmentHeaderViewBinding current = this.binding;
      BcpFragmentHeaderViewBinding headerBinding = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         headerBinding = null;
      }

      headerBinding.titleText.setText(title);
      headerBinding.titleText.setLoading(false);
      ImageRequestBuilder.with(this.getContext()).url(imageUrl).imageView(headerBinding.logoImage).into();
   }

   /** The header's top-left corner on the screen. */
   public final Point getScreenLocation() {
      int[] location = new int[2];
      getLocationOnScreen(location);
      return new Point(location[0], location[1]);
   }

   public final FragmentHeaderListener getListener() {
      return this.listener;
   }

   public final void setListener(FragmentHeaderListener listener) {
      this.listener = listener;
   }
}

/*
 * Bottom sheet that shows a ClickableTextDetails through a lazily inflated binding. It colours the
 * close icon from the title colour and the background from the bg colour. The details are stored
 * in the fragment arguments under "detail", so onCreate reads them back after the fragment is
 * recreated; the no-argument constructor stores null there. The close button dismisses the sheet.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lormevan.consumer.R;
import com.lormevan.consumer.widgets.expandablecontentwidget.ClickableTextDetails;

public final class ClickableTextBottomSheet extends BottomSheetDialogFragment {

   /**
    * Inflated on the first getBinding call with the fragment's layout inflater; onCreate makes
    * that first call when it sets the close listener.
    */
   public final Lazy<ClickableTextBottomSheetBinding> bindingDelegate;
   public ClickableTextDetails detail;

   public ClickableTextBottomSheet() {
      this(null);
   }

   public ClickableTextBottomSheet(ClickableTextDetails detail) {
      super();
      this.detail = detail;
      Bundle arguments = new Bundle();
      // Arguments outlive the instance, which lets a fragment recreated through the no-argument
      // constructor get the detail back in onCreate.
      arguments.putParcelable("detail", detail);
      setArguments(arguments);
      this.bindingDelegate = LazyKt.lazy(() -> ClickableTextBottomSheetBinding.inflate(getLayoutInflater()));
   }

   public final ClickableTextBottomSheetBinding getBinding() {
      return this.bindingDelegate.getValue();
   }

   public static final void onCloseClicked(ClickableTextBottomSheet sheet, View view) {
      sheet.dismiss();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Overwrites the constructor's value with the one from the arguments, which onCreateView
      // then reads.
      this.detail = requireArguments().getParcelable("detail");
      this.setStyle(0, R.style.BottomSheetTransparent);
      this.getBinding().closeButton.setOnClickListener(view -> onCloseClicked(this, view));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.getBinding().setDetail(this.detail);
      int iconColor = AppUtils2.parseColorOrNegative(this.detail.getTitleColor());
      // -1 marks a title colour that could not be parsed, unless the colour is opaque white;
      // otherwise the close icon keeps its own colour.
      if (iconColor != -1 || isOpaqueWhite(this.detail.getTitleColor())) {
         this.getBinding().closeButton.setIconColor(iconColor);
      }

      // Background tinting needs API 21; on older versions the view keeps its own background. An
      // unparsable bg colour falls back to dark_gray.
      if (Build.VERSION.SDK_INT >= 21) {
         this.getBinding().backgroundView.setBackgroundTintList(ColorStateList.valueOf(AppUtils2.parseColorOrDefault(this.detail.getBgColor(), ResourceUtils.getColor(R.color.dark_gray))));
      }

      return this.getBinding().getRoot();
   }

   private static boolean isOpaqueWhite(String color) {
      try {
         // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white; any parse exception gives
         // false.
         return Color.parseColor(color) == -1;
      } catch (RuntimeException e) {
         return false;
      }
   }
}

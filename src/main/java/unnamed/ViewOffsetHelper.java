package unnamed;
import androidx.core.view.ViewCompat;

import android.view.View;

/**
 * Keeps a view offset from its captured layout position so offsets survive relayout.
 */
public class ViewOffsetHelper {

   public final View view;

   public int layoutTop;
   public int layoutLeft;

   public int topOffset;
   public int leftOffset;

   public boolean verticalEnabled = true;
   public boolean horizontalEnabled = true;


   public ViewOffsetHelper(View view) {
      this.view = view;
   }

   /*
    * Apply the stored offsets to the view
    */
   public void applyOffsets() {
      // Moves by the difference between wanted and current offset, e.g. wanted 10, already 4 moves
      // 6.
      ViewCompat.offsetTopAndBottom(view, topOffset - (view.getTop() - layoutTop));
      ViewCompat.offsetLeftAndRight(view, leftOffset - (view.getLeft() - layoutLeft));
   }

   /**
    * @return the top position of the view when there was no offset applied.
    */
   public int getLayoutTop() {
      return layoutTop;
   }


   /**
    * @return the top offset which has been applied by {@link #setTopOffset(int)}.
    */
   public int getTopOffset() {
      return topOffset;
   }

   /**
    * Call after each layout, before applying offsets, so offsets count from the new position.
    */
   public void captureLayout() {
      layoutTop = view.getTop();
      layoutLeft = view.getLeft();
   }

   /**
    * Set the left offset.
    *
    */
   public boolean setLeftOffset(int offset) {
      // Returns true only when horizontal offset is enabled and the value changed.
      if (horizontalEnabled && leftOffset != offset) {
         leftOffset = offset;
         applyOffsets();
         return true;
      }
      return false;
   }


   /**
    * Set the top offset.
    *
    */
   public boolean setTopOffset(int offset) {
      // Returns true only when vertical offset is enabled and the value changed.
      if (verticalEnabled && topOffset != offset) {
         topOffset = offset;
         applyOffsets();
         return true;
      }
      return false;
   }


}

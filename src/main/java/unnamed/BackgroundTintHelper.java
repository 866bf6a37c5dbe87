/*
 * Tracks and applies a view's background tint from two sources. One is an internal tint list that
 * TintResourceCache looks up for the background resource id. The other is an explicit background
 * tint list and mode, set by callers or XML. Every setter stores its state and then calls
 * applyTint, which tints the current background drawable. On API 21, and on later APIs only when
 * an internal tint exists, it tries the ViewCompat tint first; otherwise it uses the explicit
 * tint, then the internal one.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.R;

public class BackgroundTintHelper {

   /**
    * Explicit tint from setBackgroundTintList and setBackgroundTintMode; when present, applyTint
    * uses it instead of internalTint.
    */
   public TintState backgroundTint;
   /**
    * Tint derived from the background resource id; null when the resource has none or after a
    * drawable was set through onSetBackground.
    */
   public TintState internalTint;
   /**
    * -1 means no known resource id, as after construction or onSetBackground.
    */
   public int backgroundResId;
   public final View view;
   public final TintResourceCache tintManager;
   /**
    * Scratch state reused by applyCompatTint so each call avoids a new allocation.
    */
   public TintState tmpInfo;

   public BackgroundTintHelper(View view) {
      this.backgroundResId = -1;
      this.view = view;
      this.tintManager = TintResourceCache.get();
   }

   public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
      Context context = this.view.getContext();
      int[] attrsArray = R.styleable.ViewBackgroundHelper;
      TypedArrayWrapper obtainAttributes = TypedArrayWrapper.fromAttributesWithDefaults(context, attrs, attrsArray, defStyleAttr, 0);
      View view = this.view;
      ViewCompat.saveAttributeDataForStyleable(view, view.getContext(), attrsArray, attrs, obtainAttributes.getTypedArray(), defStyleAttr, 0);

      try {
         int idx = R.styleable.ViewBackgroundHelper_android_background;
         if (obtainAttributes.hasValue(idx)) {
            this.backgroundResId = obtainAttributes.getResourceId(idx, -1);
            // A resource with no cached tint leaves internalTint untouched here, unlike
            // setBackgroundResource, which clears it.
            ColorStateList tintList = this.tintManager.getTintList(this.view.getContext(), this.backgroundResId);
            if(tintList != null) {
               this.setInternalTint(tintList);
            }
         }

         idx = R.styleable.ViewBackgroundHelper_backgroundTint;
         if(obtainAttributes.hasValue(idx)) {
            // Applied through ViewCompat, whose getters applyCompatTint reads back.
            ViewCompat.setBackgroundTintList(this.view, obtainAttributes.getColorStateList(idx));
         }

         idx = R.styleable.ViewBackgroundHelper_backgroundTintMode;
         if(obtainAttributes.hasValue(idx)) {
            // TintModeParser converts the raw enum int, with null as its fallback mode.
            ViewCompat.setBackgroundTintMode(this.view, TintModeParser.parseTintMode(obtainAttributes.getInt(idx, -1), null));
         }
      } finally {
         // Recycling in finally releases the typed array even if a lookup throws.
         obtainAttributes.recycle();
      }
   }

   public void onSetBackground(Drawable background) {
      // A drawable set directly has no resource id, so the id and the internal tint derived from
      // it are dropped.
      this.backgroundResId = -1;
      this.setInternalTint((ColorStateList)null);
      this.applyTint();
   }

   public void setBackgroundResource(int resId) {
      this.backgroundResId = resId;
      TintResourceCache tintManager = this.tintManager;
      // A null cache gives a null list, which clears internalTint.
      ColorStateList tintList = tintManager != null?tintManager.getTintList(this.view.getContext(), resId):null;
      this.setInternalTint(tintList);
      this.applyTint();
   }

   /**
    * A non-null list creates or updates internalTint; null removes it, so applyTint can then use
    * only the explicit tint.
    */
   public void setInternalTint(ColorStateList tint) {
      if(tint != null) {
         if(this.internalTint == null) {
            this.internalTint = new TintState();
         }

         this.internalTint.tintList = tint;
         this.internalTint.hasTintMode = true;
      } else {
         this.internalTint = null;
      }

      this.applyTint();
   }

   public ColorStateList getBackgroundTintList() {
      TintState tint = this.backgroundTint;
      return tint != null?tint.tintList:null;
   }

   public void setBackgroundTintList(ColorStateList tint) {
      if(this.backgroundTint == null) {
         this.backgroundTint = new TintState();
      }

      this.backgroundTint.tintList = tint;
      this.backgroundTint.hasTintMode = true;
      this.applyTint();
   }

   public PorterDuff.Mode getBackgroundTintMode() {
      TintState tint = this.backgroundTint;
      return tint != null?tint.tintMode:null;
   }

   public void setBackgroundTintMode(PorterDuff.Mode tintMode) {
      if(this.backgroundTint == null) {
         this.backgroundTint = new TintState();
      }

      this.backgroundTint.tintMode = tintMode;
      this.backgroundTint.hasTint = true;
      this.applyTint();
   }

   /**
    * The ViewCompat tint wins only when shouldApplyFrameworkTint and applyCompatTint both return
    * true; otherwise backgroundTint is used, and internalTint only when there is no
    * backgroundTint. With no background drawable nothing is tinted.
    */
   public void applyTint() {
      Drawable background = this.view.getBackground();
      if(background != null) {
         if(this.shouldApplyFrameworkTint() && this.applyCompatTint(background)) {
            return;
         }

         TintState tint = this.backgroundTint;
         if(tint != null) {
            TintResourceCache.tintDrawable(background, tint, this.view.getDrawableState());
         } else {
            tint = this.internalTint;
            if(tint != null) {
               TintResourceCache.tintDrawable(background, tint, this.view.getDrawableState());
            }
         }
      }

   }

   /**
    * Trace: SDK 22 or higher returns true only when an internal tint exists; exactly 21 always
    * returns true; below 21 always returns false.
    */
   public final boolean shouldApplyFrameworkTint() {
      int sdk = Build.VERSION.SDK_INT;
      boolean shouldApply = false;
      if(sdk > 21) {
         if(this.internalTint != null) {
            shouldApply = true;
         }

         return shouldApply;
      } else if(sdk == 21) {
         return true;
      } else {
         return false;
      }
   }

   public final boolean applyCompatTint(Drawable background) {
      if(this.tmpInfo == null) {
         this.tmpInfo = new TintState();
      }

      TintState info = this.tmpInfo;
      // Reset clears the previous call's values so a stale list or mode is not reused.
      info.reset();
      ColorStateList tintList = ViewCompat.getBackgroundTintList(this.view);
      if(tintList != null) {
         info.hasTintMode = true;
         info.tintList = tintList;
      }

      PorterDuff.Mode tintMode = ViewCompat.getBackgroundTintMode(this.view);
      if(tintMode != null) {
         info.hasTint = true;
         info.tintMode = tintMode;
      }

      // With neither a list nor a mode from ViewCompat, returns false so applyTint falls back to
      // this helper's own tint states.
      if(!info.hasTintMode && !info.hasTint) {
         return false;
      } else {
         TintResourceCache.tintDrawable(background, info, this.view.getDrawableState());
         return true;
      }
   }
}

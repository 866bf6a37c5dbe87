/*
 * Resolves the attributes of a text-appearance style and applies them to a TextPaint. The
 * constructor reads size, colors, style, typeface index, font family or resource, caps and shadow
 * values from the style. A font can come from three routes: a blocking fallback built from family
 * name or typeface index, a synchronous resource load, or an asynchronous load that reports
 * through FontCallback. FeatureFlags3 selects the synchronous or the asynchronous route. font and
 * fontResolved are shared by all routes. Once fontResolved is true, loadFont returns the cached
 * font and loadFontAsync answers immediately.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.R;

public class TextAppearance {
  public Typeface font;
  /**
   * Becomes true after any load attempt ends, whether by success, error or fallback. After that no
   * resource load is attempted again.
   */
  public boolean fontResolved = false;
  public final String fontFamily;
  public final int fontId;
  public final int textStyle;
  public final ColorStateList shadowColor;
  public final float shadowDx;
  public final float shadowDy;
  public final float shadowRadius;
  public final ColorStateList textColor;
  public final ColorStateList textColorHint;
  public final ColorStateList textColorLink;
  public final float textSize;

  public final boolean textAllCaps;
  public final int typefaceIndex;

  public TextAppearance(Context context, int i) {
    // Every value is read here, and the array is recycled at the end of the constructor. Nothing
    // may read from it afterwards.
    TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, R.styleable.TextAppearance);
    this.textSize = obtainStyledAttributes.getDimension(R.styleable.TextAppearance_android_textSize, 0.0f);
    this.textColor = TypedArrayUtils.getColorStateList(context, obtainStyledAttributes, R.styleable.TextAppearance_android_textColor);
    this.textColorHint = TypedArrayUtils.getColorStateList(context, obtainStyledAttributes, R.styleable.TextAppearance_android_textColorHint);
    this.textColorLink = TypedArrayUtils.getColorStateList(context, obtainStyledAttributes, R.styleable.TextAppearance_android_textColorLink);
    this.textStyle = obtainStyledAttributes.getInt(R.styleable.TextAppearance_android_textStyle, 0);
    // Defaults to 1, which createFallbackFont maps to SANS_SERIF.
    this.typefaceIndex = obtainStyledAttributes.getInt(R.styleable.TextAppearance_android_typeface, 1);
    // Chooses one of the two font-family attribute indices. fontId and fontFamily are both read
    // from the chosen index.
    int fontFamilyIndex = TypedArrayUtils.getFontFamilyIndex(obtainStyledAttributes, R.styleable.TextAppearance_fontFamily, R.styleable.TextAppearance_android_fontFamily);
    // 0 when the family is not a font resource; loadFontAsync then treats the font as resolved
    // without loading.
    this.fontId = obtainStyledAttributes.getResourceId(fontFamilyIndex, 0);
    this.fontFamily = obtainStyledAttributes.getString(fontFamilyIndex);
    this.textAllCaps = obtainStyledAttributes.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
    this.shadowColor = TypedArrayUtils.getColorStateList(context, obtainStyledAttributes, R.styleable.TextAppearance_android_shadowColor);
    this.shadowDx = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0f);
    this.shadowDy = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0f);
    this.shadowRadius = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0f);
    obtainStyledAttributes.recycle();
  }

  /**
   * Static accessors used by the anonymous load callback in loadFontAsync to read and write this
   * instance's state.
   */
  public static Typeface getFont(TextAppearance textAppearance) {
    return textAppearance.font;
  }

  public static Typeface setFont(TextAppearance textAppearance, Typeface typeface) {
    textAppearance.font = typeface;
    return typeface;
  }

  public static boolean setFontResolved(TextAppearance textAppearance, boolean z) {
    textAppearance.fontResolved = z;
    return z;
  }

  /**
   * Fills font only while it is still null, so a loaded font is never replaced. Example: no
   * family, typefaceIndex 2 and textStyle 1 give Typeface.create(SERIF, 1), a bold serif.
   */
  public final void createFallbackFont() {
    if (this.font == null && this.fontFamily != null) {
      this.font = Typeface.create(this.fontFamily, this.textStyle);
    }
    if (this.font == null) {
      int i = this.typefaceIndex;
      // Index 1 maps to sans-serif, 2 to serif and 3 to monospace; any other value uses DEFAULT.
      this.font = i != 1 ? i != 2 ? i != 3 ? Typeface.DEFAULT : Typeface.MONOSPACE : Typeface.SERIF  : Typeface.SANS_SERIF;
      this.font = Typeface.create(this.font, this.textStyle);
    }
  }

  /**
   * Guarantees a non-null font without touching font resources, and leaves fontResolved unchanged.
   */
  public Typeface getFontBlocking() {
    createFallbackFont();
    return this.font;
  }

  public Typeface loadFont(Context context) {
    if (this.fontResolved) {
      return this.font;
    }
    // A restricted context skips resource loading and goes straight to the fallback.
    if (!context.isRestricted()) {
      try {
        Typeface loadSync = FontLoader.loadSync(context, this.fontId);
        this.font = loadSync;
        if (loadSync != null) {
          // The loaded typeface is re-created with textStyle so the requested bold or italic is
          // applied.
          this.font = Typeface.create(loadSync, this.textStyle);
        }
      } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
      } catch (Exception e) {
        new StringBuilder().append("Error loading font ").append(this.fontFamily);
      }
    }
    createFallbackFont();
    // Marked resolved even when only the fallback was produced, so later calls return the same
    // font.
    this.fontResolved = true;
    return this.font;
  }

  public void loadFontAsync(Context context, FontCallback fontCallback) {
    // With the flag on, the synchronous load runs and sets fontResolved, so the callback fires at
    // once below. With it off, only the fallback is prepared and the asynchronous load may follow.
    if (FeatureFlags3.isEnabled()) {
      loadFont(context);
    } else {
      createFallbackFont();
    }
    // No font resource means there is nothing to load, so the fallback counts as final.
    if (this.fontId == 0) {
      this.fontResolved = true;
    }
    if (this.fontResolved) {
      // The true argument tells the callback the font was available without waiting.
      fontCallback.onFontLoaded(this.font, true);
      return;
    }
    try {
      FontLoader.loadAsync(context, this.fontId, new FontLoader.FontLoaderCallback() {
        @Override
        public void onError(int i) {
          // On failure the instance is still marked resolved, so the fallback font stays and no
          // retry happens on later calls.
          TextAppearance.setFontResolved(TextAppearance.this, true);
          fontCallback.onError(i);
        }

        @Override
        public void onFontLoaded(Typeface typeface) {
          TextAppearance textAppearance = TextAppearance.this;
          TextAppearance.setFont(textAppearance, Typeface.create(typeface, textAppearance.textStyle));
          TextAppearance.setFontResolved(TextAppearance.this, true);
          // Passes false because this font arrived asynchronously.
          fontCallback.onFontLoaded(TextAppearance.getFont(TextAppearance.this), false);
        }
      }, null);
    } catch (Resources.NotFoundException unused) {
      this.fontResolved = true;
      // Resource-not-found reports code 1 and any other exception reports -3, and both mark the
      // instance resolved.
      fontCallback.onError(1);
    } catch (Exception e) {
      new StringBuilder().append("Error loading font ").append(this.fontFamily);
      this.fontResolved = true;
      fontCallback.onError(-3);
    }
  }

  public void updateMeasureStateAsync(Context context, TextPaint textPaint, final FontCallback fontCallback) {
    // The paint gets a usable fallback font at once, and the loaded font replaces it when the
    // callback runs.
    applyFont(textPaint, getFontBlocking());
    loadFontAsync(context, new FontCallback() {
      @Override
      public void onError(int i) {
        fontCallback.onError(i);
      }

      @Override
      public void onFontLoaded(Typeface typeface, boolean isSycnLoad) {
        // The paint is updated before the caller's callback runs, so the caller sees the final
        // typeface already applied.
        TextAppearance.this.applyFont(textPaint, typeface);
        fontCallback.onFontLoaded(typeface, isSycnLoad);
      }
    });
  }

  /**
   * Sets the font first, then the text color and shadow layer for the paint's current
   * drawableState. With no text color list the color -16777216 is used.
   */
  public void updateDrawState(Context context, TextPaint textPaint, FontCallback fontCallback) {
    int i;
    updateDrawStateWithFont(context, textPaint, fontCallback);
    ColorStateList colorStateList = this.textColor;
    if (colorStateList != null) {
      i = colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor());
    } else {
      i = -16777216;
    }
    textPaint.setColor(i);
    float f = this.shadowRadius;
    float f2 = this.shadowDx;
    float f3 = this.shadowDy;
    ColorStateList colorStateList2 = this.shadowColor;
    // Shadow color stays 0 when no shadow color list is set, while radius and offsets are still
    // applied.
    int i2 = 0;
    if (colorStateList2 != null) {
      i2 = colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor());
    }
    textPaint.setShadowLayer(f, f2, f3, i2);
  }

  public void updateDrawStateWithFont(Context context, TextPaint textPaint, FontCallback fontCallback) {
    // The same flag as in loadFontAsync selects a blocking load applied at once or the
    // fallback-then-async path.
    if (FeatureFlags3.isEnabled()) {
      applyFont(textPaint, loadFont(context));
    } else {
      updateMeasureStateAsync(context, textPaint, fontCallback);
    }
  }

  public void applyFont(TextPaint textPaint, Typeface typeface) {
    textPaint.setTypeface(typeface);
    // Keeps only the style bits the typeface lacks. Example: textStyle 3 and a typeface of style 1
    // give ~1 & 3 = 2, so fake bold is off and italic is faked by skew.
    int i = (~typeface.getStyle()) & this.textStyle;
    textPaint.setFakeBoldText((i & 1) != 0);
    // A skew of -0.25 imitates italic when the typeface has no italic of its own.
    textPaint.setTextSkewX((i & 2) != 0 ? -0.25f : 0.0f);
    textPaint.setTextSize(this.textSize);
  }
}

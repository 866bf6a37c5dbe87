/*
 * Holds three optional Custom Tabs colors and converts them to and from a Bundle of intent extras,
 * using the same three keys both ways, so fromBundle of a toBundle result keeps every set color
 * and every null. mergeWith layers two instances. Builder setters force the colors they assign to
 * be opaque.
 */
package unnamed;

import android.os.Bundle;

public final class CustomTabColors {
  public final Integer toolbarColor;
  public final Integer secondaryToolbarColor;
  public final Integer navigationBarColor;

  public CustomTabColors(Integer toolbarColor, Integer secondaryToolbarColor, Integer navigationBarColor) {
    this.toolbarColor = toolbarColor;
    this.secondaryToolbarColor = secondaryToolbarColor;
    this.navigationBarColor = navigationBarColor;
  }

  /**
   * A null bundle is treated as empty, so every color comes back null; a key holding a non-Integer
   * value makes the cast throw ClassCastException.
   */
  public static CustomTabColors fromBundle(Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle(0);
    }
    return new CustomTabColors(
            (Integer) bundle.get("android.support.customtabs.extra.TOOLBAR_COLOR"),
            (Integer) bundle.get("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR"),
            (Integer) bundle.get("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR"));
  }

  /**
   * Only non-null colors are written, so an unset color stays absent rather than becoming 0.
   */
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    if (this.toolbarColor != null) {
      bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", this.toolbarColor);
    }
    if (this.secondaryToolbarColor != null) {
      bundle.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", this.secondaryToolbarColor);
    }
    if (this.navigationBarColor != null) {
      bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", this.navigationBarColor);
    }
    return bundle;
  }

  /**
   * This instance wins per field and other only fills its nulls, so other must be non-null; a null
   * toolbar here and 0xFF0000FF in other yields 0xFF0000FF.
   */
  public CustomTabColors mergeWith(CustomTabColors other) {
    return new CustomTabColors(
            this.toolbarColor == null ? other.toolbarColor : this.toolbarColor,
            this.secondaryToolbarColor == null ? other.secondaryToolbarColor : this.secondaryToolbarColor,
            this.navigationBarColor == null ? other.navigationBarColor : this.navigationBarColor);
  }

  public static final class Builder {
    public Integer toolbarColor;
    public Integer secondaryToolbarColor;
    public Integer navigationBarColor;

    public CustomTabColors build() {
      return new CustomTabColors(toolbarColor, secondaryToolbarColor, navigationBarColor);
    }

    /**
     * OR-ing with 0xff000000 sets the alpha byte, so 0x123456 is stored as 0xFF123456; colors
     * assigned straight to the public fields are kept as given.
     */
    public Builder setNavigationBarColor(int color) {
      this.navigationBarColor = color | 0xff000000;
      return this;
    }

    public Builder setToolbarColor(int color) {
      this.toolbarColor = color | 0xff000000;
      return this;
    }
  }
}

/*
 * Removes both the click and the long-click listener from the wrapped TextInputLayout's end icon,
 * so the icon no longer reacts to taps.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputEndIconClearer extends EndIconHandler {
  public TextInputEndIconClearer(TextInputLayout textInputLayout) {
    super(textInputLayout);
  }

  @Override
  public void clearEndIconListeners() {
    this.textInputLayout.setEndIconOnClickListener(null);
    this.textInputLayout.setEndIconOnLongClickListener(null);
  }
}

package unnamed;

import com.google.android.exoplayer2.Format;

/**
 * Provides labels for formats.
 */
public interface FormatLabelProvider {

  /**
   * Returns the label for the provided format.
   *
   * @param format The format whose label should be returned.
   * @return The format's label.
   */
  String getLabel(Format format);
}

package unnamed;

import com.google.android.play.core.assetpacks.model.AssetPackStatus;

/** Maps an {@link AssetPackStatus} for a named asset pack to another status. */
public interface AssetPackStatusResolver {

  /**
   * Returns an {@link AssetPackStatus} for the given status and asset pack name.
   */
  @AssetPackStatus
  int resolveStatus(@AssetPackStatus int originalStatus, String assetPackName);
}

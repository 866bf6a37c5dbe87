/*
 * Returns every asset pack status unchanged and ignores the pack name.
 */
package unnamed;

public final class IdentityResolver implements AssetPackStatusResolver {

  public static final AssetPackStatusResolver INSTANCE = new IdentityResolver();

  @Override
  public final int resolveStatus(final int status, String pack) {
    return status;
  }
}

/*
 * Holds no state, so the shared INSTANCE serves every caller; assetPackName is ignored.
 */
package unnamed;

/**
 * Just pass the status through.
 */
public final class IdentityCodeResolver implements AssetPackStatusResolver {

	public static final AssetPackStatusResolver INSTANCE = new IdentityCodeResolver();

	@Override
	public final int resolveStatus(int status, String assetPackName) {
		return status;
	}
}

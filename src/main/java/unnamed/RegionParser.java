/*
 * Maps an exact region code to a ServerRegion, throwing IllegalArgumentException for null, empty
 * or unrecognized strings.
 */
package unnamed;

public final class RegionParser {
    public static ServerRegion parseRegion(String region) {
        if (region == null || region.length() == 0) {
            throw new IllegalArgumentException("regionString cannot be null or empty");
        }
        // Matching is case-sensitive and exact, so "na" or " NA" fall through to the final
        // exception.
        if ("AUTO".equals(region)) {
            return ServerRegion.AUTO;
        }
        if ("NA".equals(region)) {
            return ServerRegion.NA;
        }
        if ("EU".equals(region)) {
            return ServerRegion.EU;
        }
        if ("FE".equals(region)) {
            return ServerRegion.FE;
        }
        throw new IllegalArgumentException("Undefined region for string: " + region);
    }
}

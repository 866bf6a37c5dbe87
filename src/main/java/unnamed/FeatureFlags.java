/*
 * Holds two process-wide static boolean switches, both false until assigned.
 */
package unnamed;

public class FeatureFlags {
    public static boolean featureOne;

    public static boolean featureTwo;


}

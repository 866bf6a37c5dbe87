/*
 * Holds the int values 1 for on and 0 for off, readable as constants or through the shared
 * INSTANCE.
 */
package unnamed;

public final class FlagValues {

    public final int getOn() {
        return ON;
    }

    public final int getOff() {
        return OFF;
    }

    public static final int ON = 1;

    public static final int OFF = 0;

    public static final FlagValues INSTANCE = new FlagValues();
}

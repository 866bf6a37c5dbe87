/*
 * Days of the week from Monday; getValue gives MONDAY 1 through SUNDAY 7.
 */
package unnamed;

public enum Weekday
{
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY;

    public final int getValue() {
        return this.ordinal() + 1;
    }
}

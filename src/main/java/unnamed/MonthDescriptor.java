/*
 * Value holder for one calendar month: month and year numbers and a Date fixed at construction,
 * plus a label that can be changed later. toString prints the label, month and year but not the
 * date. It does not override equals or hashCode, so two descriptors for the same month compare by
 * identity.
 */
package unnamed;

import java.util.Date;

public class MonthDescriptor {

    public final Date date;
    public final int month;
    public final int year;
    public String label;

    public MonthDescriptor(int month, int year, Date date, String label) {
        super();
        this.month = month;
        this.year = year;
        this.date = date;
        this.label = label;
    }

    public Date getDate() {
        return this.date;
    }

    public String getLabel() {
        return this.label;
    }

    public int getMonth() {
        return this.month;
    }

    public int getYear() {
        return this.year;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return "MonthDescriptor{label=\'" + this.label + '\'' + ", month=" + this.month + ", year=" + this.year + '}';
    }
}

/*
 * Wraps an Android LocaleList behind LocaleListInterface and delegates locale lookup, equality,
 * hashing and text form to the wrapped list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHolder implements LocaleListInterface {
    public final LocaleList localeList;

    public LocaleListHolder(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public Object getLocaleList() {
        return this.localeList;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the wrapped list with whatever getLocaleList returns on the other object, so
        // obj must be a LocaleListInterface.
        return this.localeList.equals(((LocaleListInterface) obj).getLocaleList());
    }

    @Override
    public Locale get(int i) {
        return this.localeList.get(i);
    }

    @Override
    public int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public String toString() {
        return this.localeList.toString();
    }
}

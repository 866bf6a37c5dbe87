package unnamed;

import android.database.Cursor;

/**
 * The contacts cursor that the invite-contacts page lists; a new value replaces the one shown.
 */
public class LinkedAccount {
    public Cursor cursor;
}

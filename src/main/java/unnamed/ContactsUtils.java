package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;

import com.google.i18n.phonenumbers.NumberParseException;
import com.lormevan.consumer.api.model.ContactExtra;
import com.lormevan.consumer.api.model.ContactItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ContactsUtils {
    public static final String[] PROJECTION_TIMESTAMP = {"_id", "lookup", "display_name", "contact_last_updated_timestamp"};
    public static final String[] PROJECTION_BASIC = {"_id", "lookup", "display_name"};
    public static final String[] PROJECTION_DATA1 = {"data1"};
    public static final String[] PROJECTION_LOOKUP = {"lookup"};
    public static final String[] PROJECTION_DATA = {"lookup", "mimetype", "data1"};

    /**
     * A null cursor gives an empty ContactItem, not null; the cursor must already be on a row.
     */
    public static ContactItem contactFromCursor(Cursor cursor) {
        ContactItem contactItem = new ContactItem();
        if (cursor != null) {
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("display_name");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("lookup");
            contactItem.name = cursor.getString(columnIndexOrThrow);
            contactItem.id = cursor.getString(columnIndexOrThrow2);
        }
        return contactItem;
    }

    /**
     * Returns the lookup keys of contacts whose phone column exactly matches one of the given
     * numbers; an empty list gives an empty set.
     */
    public static HashSet<String> lookupKeysForNumbers(Context context, List<String> list) {
        HashSet<String> result = new HashSet<>();
        if (!AppUtils2.isEmpty(list)) {
            // One "?" per number, for example three numbers give "data1 IN ( ?,?,? ) ", so the
            // values are bound as arguments rather than pasted into the SQL.
            String id = "data1 IN ( " + TextUtils.join(",", Collections.nCopies(list.size(), "?")) + " ) ";
            String[] strArr = new String[list.size()];
            list.toArray(strArr);
            Cursor query = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION_LOOKUP, id, strArr, null);
            if (query != null) {
                try {
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("lookup");
                    while (query.moveToNext()) {
                        result.add(query.getString(columnIndexOrThrow));
                    }
                } catch (Exception e) {
                } finally {
                    query.close();
                }
            }
        }
        return result;
    }

    public static CursorLoader createSearchLoader(Context context, Bundle bundle) {
        String string = "";
        // The first argument "1" keeps only contacts that have a phone number; the query is
        // wrapped in % for a substring LIKE match, and a missing bundle matches every name.
        String[] queryArgs = {"1", "%" + (bundle != null ? bundle.getString("key_contacts_query", "") : string) + "%"};
        return new CursorLoader(context, ContactsContract.Contacts.CONTENT_URI, PROJECTION_BASIC, "has_phone_number = ? AND display_name LIKE ? ", queryArgs, "display_name ASC ");
    }

    public static void restartSearchLoader(LoaderController loaderController, String str, int i, LoaderManager.LoaderCallbacks<Cursor> listener) {
        Bundle bundle = new Bundle();
        bundle.putString("key_contacts_query", str);
        loaderController.restartLoader(i, bundle, listener);
    }

    /**
     * newestTimestamp is an out-parameter with at least one slot; on any exception the result is
     * null and it may be left unchanged.
     */
    public static List<ContactItem> fetchUpdatedContacts(Context context, long lastTimestamp, long limit, long[] newestTimestamp) {
        List<ContactItem> list = null;
        try {
            // LIMIT is appended to the sort order, so rows come oldest first and at most limit of
            // them.
            list = buildContacts(context, context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION_TIMESTAMP, "contact_last_updated_timestamp > ? ", new String[]{String.valueOf(lastTimestamp)}, "contact_last_updated_timestamp ASC LIMIT " + limit), newestTimestamp);
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * Closes the cursor; returns only contacts that pass isValidContact after their data rows are
     * merged in.
     */
    public static List<ContactItem> buildContacts(Context context, Cursor cursor, long[] newestTimestamp) {
        androidx.collection.ArrayMap<String, ContactItem> contactsById = new androidx.collection.ArrayMap<>();
        List<ContactItem> arrayList = new ArrayList();
        if (cursor != null) {
            try {
                int columnIndexOrThrow = cursor.getColumnIndexOrThrow("display_name");
                int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("lookup");
                while (cursor.moveToNext()) {
                    ContactItem contactItem = new ContactItem();
                    contactItem.name = cursor.getString(columnIndexOrThrow);
                    contactItem.id = cursor.getString(columnIndexOrThrow2);
                    // The last row carries the newest update timestamp
                    if (cursor.isLast()) {
                        // Rows are sorted ascending, so the last row carries the newest update
                        // timestamp.
                        newestTimestamp[0] = cursor.getLong(cursor.getColumnIndexOrThrow("contact_last_updated_timestamp"));
                    }
                    // Contacts are keyed by lookup key, so several phone rows of one contact
                    // collapse into one entry and the last name read wins.
                    contactsById.put(contactItem.id, contactItem);
                }
            } finally {
                cursor.close();
            }
        }
        if (!contactsById.isEmpty()) {
            List<ContactItem> queryContactData = queryContactData(context, contactsById);
            if (queryContactData != null && !queryContactData.isEmpty()) {
                for (ContactItem contactItem2 : queryContactData) {
                    ContactItem contactItem3 = contactsById.get(contactItem2.id);
                    if (contactItem3 != null) {
                        // Each data row fills at most one of phones, emails or extra, so the
                        // checks run as an if/else chain.
                        if (contactItem2.phones != null) {
                            List list = new ArrayList();
                            for (List phone : contactItem2.phones) {
                                // Skips phone entries with no first element or an empty number.
                                if (!(!AppUtils2.hasIndex(phone, 0) || StringUtils4.isEmpty((String) phone.get(0)) || StringUtils4.isEmpty((String) phone.get(0)))) {
                                    String str = "+";
                                    String str2 = null;
                                    // A dial code is parsed only from numbers that contain "+"; a
                                    // parse error leaves it null.
                                    if (((String) phone.get(0)).contains(str)) {
                                        com.google.i18n.phonenumbers.PhoneNumberUtil instance = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
                                        try {
                                            str2 = str + instance.parse((String) phone.get(0), "").getCountryCode();
                                        } catch (NumberParseException e2) {
                                        }
                                    }
                                    // Falls back to the user's preferred country code
                                    if (str2 == null || StringUtils4.isEmpty(str2)) {
                                        str2 = new AuthUrlParser().getCountryCode2(AbConfigManager.getInstance().getUserPreferredCountryCode());
                                    }
                                    // The dial code is appended to the phone list itself, after
                                    // the number.
                                    phone.add(str2);
                                    list.add(new ArrayList(phone));
                                }
                            }
                            contactItem3.addPhones(list);
                        } else {
                            List list2 = contactItem2.emails;
                            if (list2 != null) {
                                contactItem3.addEmails(list2);
                            } else {
                                ContactExtra contactExtra = contactItem2.extra;
                                if (contactExtra != null) {
                                    String str3 = contactExtra.im;
                                    if (str3 != null) {
                                        contactItem3.addExtraIm(str3);
                                    } else {
                                        String str4 = contactExtra.org;
                                        if (str4 != null) {
                                            contactItem3.addExtraOrg(str4);
                                        } else {
                                            String str5 = contactExtra.web;
                                            if (str5 != null) {
                                                contactItem3.addExtraWeb(str5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                for (Map.Entry<String, ContactItem> entry : contactsById.entrySet()) {
                    if (entry.getValue().isValidContact()) {
                        arrayList.add(entry.getValue());
                    }
                }
            }
        }
        return arrayList;
    }

    public static List<ContactItem> queryContactData(Context context, Map<String, ContactItem> map) {
        // Null or empty input gives null rather than an empty list.
        if (map == null || map.isEmpty()) {
            return null;
        }
        List arrayList = new ArrayList();
        String str = "lookup IN ( " + TextUtils.join(",", Collections.nCopies(map.size(), "?")) + " ) ";
        String[] strArr = new String[map.size()];
        int i = 0;
        // Binds the stored id of each contact, the lookup key, as a placeholder argument.
        for (Map.Entry<String, ContactItem> value : map.entrySet()) {
            strArr[i] = value.getValue().id;
            i++;
        }
        Cursor query = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, PROJECTION_DATA, str, strArr, null);
        if (query != null) {
            try {
                int columnIndexOrThrow = query.getColumnIndexOrThrow("mimetype");
                int columnIndexOrThrow2 = query.getColumnIndexOrThrow("data1");
                int columnIndexOrThrow3 = query.getColumnIndexOrThrow("lookup");
                while (query.moveToNext()) {
                    ContactItem contactItem = new ContactItem();
                    // Each data row becomes its own partial ContactItem; the caller merges rows by
                    // id.
                    contactItem.updateContactMimeData(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2));
                    contactItem.id = query.getString(columnIndexOrThrow3);
                    arrayList.add(contactItem);
                }
            } finally {
                query.close();
            }
        }
        return arrayList;
    }

    public static List<String> queryPhoneNumbers(Context context, HashSet<String> hashSet, boolean include) {
        List<String> arrayList = new ArrayList();
        String[] strArr = null;
        String str = null;
        // With no keys there is no selection, so every phone number is returned, whatever include
        // says.
        if (hashSet != null && !hashSet.isEmpty()) {
            String str2 = "";
            // include false selects numbers whose lookup key is NOT in the set.
            if (!include) {
                str2 = str2 + "lookup" + " NOT ";
            } else {
                str2 = str2 + "lookup";
            }
            StringBuilder sb = new StringBuilder();
            sb.append(str2);
            sb.append(" IN ( ");
            sb.append(TextUtils.join(",", Collections.nCopies(hashSet.size(), "?")));
            sb.append(" ) ");
            str = sb.toString();
            strArr = new String[hashSet.size()];
            hashSet.toArray(strArr);
        }
        Cursor query = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION_DATA1, str, strArr, null);
        if (query != null) {
            try {
                int columnIndexOrThrow = query.getColumnIndexOrThrow("data1");
                while (query.moveToNext()) {
                    String string = query.getString(columnIndexOrThrow);
                    // Null numbers are dropped.
                    if (string != null) {
                        arrayList.add(string);
                    }
                }
            } finally {
                query.close();
            }
        }
        return arrayList;
    }
}

/*
 * Reads the device contacts provider through ContentResolver queries and cursor loaders.
 * Incremental sync runs fetchUpdatedContacts, then buildContacts, then queryContactData. Contacts
 * changed after a timestamp are read in ascending update order. Their phone, email and extra data
 * rows are then fetched by lookup key and merged back into each contact, and only contacts passing
 * isValidContact are returned. The newest timestamp seen is written into a one-element caller
 * array so the next call can resume from it. Other helpers map phone numbers to lookup keys, list
 * phone numbers by lookup key, and build or restart a name search loader.
 */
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
    /**
     * Used with the phone data table in fetchUpdatedContacts; the timestamp column is what
     * buildContacts reads from the final row.
     */
    public static final String[] PROJECTION_TIMESTAMP = {"_id", "lookup", "display_name", "contact_last_updated_timestamp"};
    public static final String[] PROJECTION_BASIC = {"_id", "lookup", "display_name"};
    public static final String[] PROJECTION_DATA1 = {"data1"};
    public static final String[] PROJECTION_LOOKUP = {"lookup"};
    /**
     * The columns queryContactData reads back, one data row per cursor row.
     */
    public static final String[] PROJECTION_DATA = {"lookup", "mimetype", "data1"};

    /**
     * Reads only the current row and never moves the cursor. A null cursor yields an empty
     * ContactItem. The id field receives the lookup key, not the _id column.
     */
    public static ContactItem contactFromCursor(Cursor cursor) {
        ContactItem contactItem = new ContactItem();
        if (cursor != null) {
            // The cursor must carry display_name and lookup, as PROJECTION_BASIC does, or
            // getColumnIndexOrThrow throws.
            int nameColumn = cursor.getColumnIndexOrThrow("display_name");
            int lookupColumn = cursor.getColumnIndexOrThrow("lookup");
            contactItem.name = cursor.getString(nameColumn);
            contactItem.id = cursor.getString(lookupColumn);
        }
        return contactItem;
    }

    /**
     * Collects the lookup keys of contacts having a phone row whose stored data1 text equals one
     * of the given numbers. The HashSet collapses duplicates when several numbers belong to one
     * contact. When AppUtils2.isEmpty reports the list empty, no query runs and an empty set is
     * returned.
     */
    public static HashSet<String> lookupKeysForNumbers(Context context, List<String> phoneNumbers) {
        HashSet<String> result = new HashSet<>();
        if (!AppUtils2.isEmpty(phoneNumbers)) {
            // One placeholder per number, e.g. three numbers give "data1 IN ( ?,?,? ) ", so the
            // numbers are bound as arguments rather than spliced into the SQL.
            String selection = "data1 IN ( " + TextUtils.join(",", Collections.nCopies(phoneNumbers.size(), "?")) + " ) ";
            String[] selectionArgs = new String[phoneNumbers.size()];
            phoneNumbers.toArray(selectionArgs);
            Cursor query = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION_LOOKUP, selection, selectionArgs, null);
            if (query != null) {
                // An exception while reading leaves the set with the keys gathered so far, and the
                // finally still closes the cursor.
                try {
                    int lookupColumn = query.getColumnIndexOrThrow("lookup");
                    while (query.moveToNext()) {
                        result.add(query.getString(lookupColumn));
                    }
                } catch (Exception e) {
                } finally {
                    query.close();
                }
            }
        }
        return result;
    }

    /**
     * Matches contacts that have a phone number and whose display name contains the query
     * anywhere, sorted by name. E.g. the query "an" binds "%an%". A null bundle or missing key
     * binds "%%", which matches any non-null name.
     */
    public static CursorLoader createSearchLoader(Context context, Bundle bundle) {
        String string = "";
        String[] queryArgs = {"1", "%" + (bundle != null ? bundle.getString("key_contacts_query", "") : string) + "%"};
        return new CursorLoader(context, ContactsContract.Contacts.CONTENT_URI, PROJECTION_BASIC, "has_phone_number = ? AND display_name LIKE ? ", queryArgs, "display_name ASC ");
    }

    /**
     * Stores the query under the same bundle key createSearchLoader reads, then has
     * loaderController restart loaderId with it.
     */
    public static void restartSearchLoader(LoaderController loaderController, String query, int loaderId, LoaderManager.LoaderCallbacks<Cursor> listener) {
        Bundle bundle = new Bundle();
        bundle.putString("key_contacts_query", query);
        loaderController.restartLoader(loaderId, bundle, listener);
    }

    /**
     * Returns null if the query or buildContacts throws, otherwise a possibly empty list.
     * newestTimestamp needs at least one element, and it is written only when at least one row
     * comes back.
     */
    public static List<ContactItem> fetchUpdatedContacts(Context context, long lastTimestamp, long limit, long[] newestTimestamp) {
        List<ContactItem> list = null;
        try {
            // The limit rides on the sort clause: a limit of 50 gives
            // "contact_last_updated_timestamp ASC LIMIT 50", capping the batch at 50 phone rows.
            // Rows stamped exactly lastTimestamp are excluded by the strict ">".
            list = buildContacts(context, context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION_TIMESTAMP, "contact_last_updated_timestamp > ? ", new String[]{String.valueOf(lastTimestamp)}, "contact_last_updated_timestamp ASC LIMIT " + limit), newestTimestamp);
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * Closes the cursor it receives. Rows are keyed by lookup key, so several phone rows for one
     * contact collapse into one item, with a later row replacing an earlier one.
     */
    public static List<ContactItem> buildContacts(Context context, Cursor cursor, long[] newestTimestamp) {
        androidx.collection.ArrayMap<String, ContactItem> contactsById = new androidx.collection.ArrayMap<>();
        List<ContactItem> validContacts = new ArrayList();
        if (cursor != null) {
            try {
                int nameColumn = cursor.getColumnIndexOrThrow("display_name");
                int lookupColumn = cursor.getColumnIndexOrThrow("lookup");
                while (cursor.moveToNext()) {
                    ContactItem contactItem = new ContactItem();
                    contactItem.name = cursor.getString(nameColumn);
                    contactItem.id = cursor.getString(lookupColumn);
                    // The last row carries the newest update timestamp
                    if (cursor.isLast()) {
                        newestTimestamp[0] = cursor.getLong(cursor.getColumnIndexOrThrow("contact_last_updated_timestamp"));
                    }
                    contactsById.put(contactItem.id, contactItem);
                }
            } finally {
                cursor.close();
            }
        }
        // With no contacts read, no data query is made and an empty list is returned.
        if (!contactsById.isEmpty()) {
            List<ContactItem> dataRows = queryContactData(context, contactsById);
            // The validity pass sits inside this block, so when no data rows come back the result
            // stays empty even though contacts were read.
            if (dataRows != null && !dataRows.isEmpty()) {
                for (ContactItem dataRow : dataRows) {
                    // Data rows whose lookup key isn't in the map are skipped.
                    ContactItem contact = contactsById.get(dataRow.id);
                    if (contact != null) {
                        // Checks run in the order phones, emails, im, org, web, and only the first
                        // non-null one is merged for each data row.
                        if (dataRow.phones != null) {
                            List phonesWithDialCode = new ArrayList();
                            for (List phone : dataRow.phones) {
                                // An entry is kept only when it has an element 0 that
                                // StringUtils4.isEmpty does not report empty; other entries are
                                // dropped from the merge.
                                if (!(!AppUtils2.hasIndex(phone, 0) || StringUtils4.isEmpty((String) phone.get(0)) || StringUtils4.isEmpty((String) phone.get(0)))) {
                                    String plus = "+";
                                    String dialCode = null;
                                    // Only numbers containing "+" are parsed for a country code,
                                    // e.g. "+44 20 7946 0000" yields "+44". A parse failure leaves
                                    // dialCode null.
                                    if (((String) phone.get(0)).contains(plus)) {
                                        com.google.i18n.phonenumbers.PhoneNumberUtil instance = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
                                        try {
                                            dialCode = plus + instance.parse((String) phone.get(0), "").getCountryCode();
                                        } catch (NumberParseException e) {
                                        }
                                    }
                                    // Falls back to the user's preferred country code
                                    if (dialCode == null || StringUtils4.isEmpty(dialCode)) {
                                        dialCode = new AuthUrlParser().getCountryCode2(AbConfigManager.getInstance().getUserPreferredCountryCode());
                                    }
                                    // The dial code is appended to the data row's own list, making
                                    // it [number, …, dialCode], before a copy is collected.
                                    phone.add(dialCode);
                                    phonesWithDialCode.add(new ArrayList(phone));
                                }
                            }
                            contact.addPhones(phonesWithDialCode);
                        } else {
                            List emails = dataRow.emails;
                            if (emails != null) {
                                contact.addEmails(emails);
                            } else {
                                ContactExtra contactExtra = dataRow.extra;
                                if (contactExtra != null) {
                                    String im = contactExtra.im;
                                    if (im != null) {
                                        contact.addExtraIm(im);
                                    } else {
                                        String org = contactExtra.org;
                                        if (org != null) {
                                            contact.addExtraOrg(org);
                                        } else {
                                            String web = contactExtra.web;
                                            if (web != null) {
                                                contact.addExtraWeb(web);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Validity is judged only after all data rows are merged, so it sees each
                // contact's full set of phones, emails and extras.
                for (Map.Entry<String, ContactItem> entry : contactsById.entrySet()) {
                    if (entry.getValue().isValidContact()) {
                        validContacts.add(entry.getValue());
                    }
                }
            }
        }
        return validContacts;
    }

    /**
     * Returns null for a null or empty map. Otherwise it returns one ContactItem per Data row of
     * the given contacts, each holding only that row's mime data and, as id, its lookup key. That
     * id is what buildContacts looks up in its map.
     */
    public static List<ContactItem> queryContactData(Context context, Map<String, ContactItem> contactsById) {
        if (contactsById == null || contactsById.isEmpty()) {
            return null;
        }
        List dataRows = new ArrayList();
        String selection = "lookup IN ( " + TextUtils.join(",", Collections.nCopies(contactsById.size(), "?")) + " ) ";
        String[] selectionArgs = new String[contactsById.size()];
        // i walks the map in entry order, giving each placeholder the id of the matching contact.
        int i = 0;
        for (Map.Entry<String, ContactItem> value : contactsById.entrySet()) {
            selectionArgs[i] = value.getValue().id;
            i++;
        }
        Cursor query = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, PROJECTION_DATA, selection, selectionArgs, null);
        if (query != null) {
            try {
                int mimetypeColumn = query.getColumnIndexOrThrow("mimetype");
                int dataColumn = query.getColumnIndexOrThrow("data1");
                int lookupColumn = query.getColumnIndexOrThrow("lookup");
                while (query.moveToNext()) {
                    ContactItem contactItem = new ContactItem();
                    contactItem.updateContactMimeData(query.getString(mimetypeColumn), query.getString(dataColumn));
                    contactItem.id = query.getString(lookupColumn);
                    dataRows.add(contactItem);
                }
            } finally {
                query.close();
            }
        }
        return dataRows;
    }

    /**
     * Lists every non-null phone number whose contact's lookup key is in lookupKeys (include true)
     * or not in it (include false). With a null or empty set no selection is applied, so all phone
     * numbers come back whatever include says.
     */
    public static List<String> queryPhoneNumbers(Context context, HashSet<String> lookupKeys, boolean include) {
        List<String> phoneNumbers = new ArrayList();
        String[] selectionArgs = null;
        String selection = null;
        if (lookupKeys != null && !lookupKeys.isEmpty()) {
            String lookupCondition = "";
            // E.g. include false with two keys builds "lookup NOT  IN ( ?,? ) ".
            if (!include) {
                lookupCondition = lookupCondition + "lookup" + " NOT ";
            } else {
                lookupCondition = lookupCondition + "lookup";
            }
            StringBuilder sb = new StringBuilder();
            sb.append(lookupCondition);
            sb.append(" IN ( ");
            sb.append(TextUtils.join(",", Collections.nCopies(lookupKeys.size(), "?")));
            sb.append(" ) ");
            selection = sb.toString();
            selectionArgs = new String[lookupKeys.size()];
            lookupKeys.toArray(selectionArgs);
        }
        // selection and selectionArgs are both null here when no keys were given, which queries
        // the whole phone table.
        Cursor query = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION_DATA1, selection, selectionArgs, null);
        if (query != null) {
            try {
                int dataColumn = query.getColumnIndexOrThrow("data1");
                while (query.moveToNext()) {
                    String phoneNumber = query.getString(dataColumn);
                    if (phoneNumber != null) {
                        phoneNumbers.add(phoneNumber);
                    }
                }
            } finally {
                query.close();
            }
        }
        return phoneNumbers;
    }
}

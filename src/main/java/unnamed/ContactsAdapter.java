/*
 * RecyclerView adapter that shows contacts as ContactView rows and filters them by a text query.
 * It keeps two lists: contacts, which the rows show and count, and filteredContacts, a separate
 * list refilled at construction and on each update that serves as the base the filter searches.
 * updateContacts and replaceContacts change contacts and refill that base. A filter run builds a
 * match list from the base on a worker thread, and publishResults swaps it in as the new contacts.
 * Every change ends in notifyDataSetChanged, so no per-item animations are produced.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.referral.phonebook.domain.models.ContactData;
import com.lormevan.consumer.referral.phonebook.ui.views.ContactView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContactsAdapter extends RecyclerView.Adapter<ContactViewHolder> implements Filterable {

    /**
     * This listener is set on every ContactView made in onCreateViewHolder.
     */
    public final ContactView.ContactClickListener listener;

    /**
     * This is the base list that filtering searches. It is its own ArrayList, so swapping contacts
     * for filter results leaves it whole, and an empty query brings back all of it.
     */
    public List<ContactData> filteredContacts;

    /**
     * The rows are drawn from this list. It starts as the caller's own list object, so
     * updateContacts and replaceContacts change that list in place, and it must accept clear and
     * addAll.
     */
    public List<ContactData> contacts;

    public ContactsAdapter(List<ContactData> contactList, ContactView.ContactClickListener contactClickListener) {
        Intrinsics.checkNotNullParameter(contactList, "contactList");
        Intrinsics.checkNotNullParameter(contactClickListener, "listener");
        this.contacts = contactList;
        this.listener = contactClickListener;
        // Fills a fresh list with the starting contacts so the filter base is not the same object
        // as contacts.
        ArrayList searchBase = new ArrayList();
        this.filteredContacts = searchBase;
        searchBase.addAll(getContacts());
    }

    public final List<ContactData> getContacts() {
        return this.contacts;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Binds from contacts, not filteredContacts, so rows follow the latest filter result.
        holder.bind(this.contacts.get(position));
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Rows are built in code rather than inflated from a layout. Each one gets the shared
        // click listener.
        ContactView contactView = new ContactView(context, null, 0, null);
        contactView.setListener(this.listener);
        return new ContactViewHolder(contactView);
    }

    @Override
    public int getItemCount() {
        return this.contacts.size();
    }

    /**
     * Only replaces the list reference. It does not notify the RecyclerView or touch
     * filteredContacts.
     */
    public final void setContacts(List<ContactData> contacts) {
        Intrinsics.checkNotNullParameter(contacts, "<set-?>");
        this.contacts = contacts;
    }

    /**
     * A null list is ignored. With replace true the rows become exactly newContacts; with false
     * they are appended, so 3 rows plus 2 new gives 5. The filter base is then rebuilt from
     * contacts, so a later empty query shows all of these rows.
     */
    public final void updateContacts(List<ContactData> newContacts, boolean replace) {
        if (newContacts != null) {
            if (replace) {
                getContacts().clear();
            }
            getContacts().addAll(newContacts);
            this.filteredContacts.clear();
            this.filteredContacts.addAll(getContacts());
            notifyDataSetChanged();
        }
    }

    /**
     * Acts the same as updateContacts with replace set to true.
     */
    public final void replaceContacts(List<ContactData> newContacts) {
        if (newContacts != null) {
            getContacts().clear();
            getContacts().addAll(newContacts);
            this.filteredContacts.clear();
            this.filteredContacts.addAll(getContacts());
            notifyDataSetChanged();
        }
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter. Its performFiltering reads filteredContacts, and its
        // publishResults writes contacts.
        return new Filter() {
            @Override
            public Filter.FilterResults performFiltering(CharSequence constraint) {
                Boolean matched;
                Intrinsics.checkNotNullParameter(constraint, "charSequence");
                List results = new ArrayList();
                // The query is lower-cased with the default locale and trimmed, so " Ann " matches
                // a label that contains "ann".
                String lowerQuery = constraint.toString().toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerQuery, "this as java.lang.String).toLowerCase()");
                CharSequence query = StringsKt.trim((CharSequence) lowerQuery).toString();
                // An empty or all-blank query returns every contact in the filter base.
                if (query.length() == 0) {
                    results.addAll(filteredContacts);
                } else {
                    List matches = new ArrayList();
                    Iterator it = filteredContacts.iterator();
                    // Each contact is tested against its label, then its phone number, then its
                    // email. Each field is lower-cased and checked with a case-sensitive contains.
                    // A contact is added once, at the first field that matches, and a null field
                    // counts as no match.
                    while (it.hasNext()) {
                        ContactData contactData = (ContactData) it.next();
                        String label = contactData.getLabel();
                        Boolean emailMatched = null;
                        if (label == null) {
                            matched = null;
                        } else {
                            String lowerCase = label.toLowerCase();
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                            matched = Boolean.valueOf(StringsKt.contains(lowerCase, query, false));
                        }
                        if (BooleanUtils.booleanOrFalse(matched)) {
                            matches.add(contactData);
                        } else {
                            String phoneNo = contactData.getPhoneNo();
                            if (phoneNo == null) {
                                matched = null;
                            } else {
                                String lowerCase2 = phoneNo.toLowerCase();
                                Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase()");
                                matched = Boolean.valueOf(StringsKt.contains(lowerCase2, query, false));
                            }
                            if (BooleanUtils.booleanOrFalse(matched)) {
                                matches.add(contactData);
                            } else {
                                String emailId = contactData.getEmailId();
                                if (emailId != null) {
                                    String lowerCase3 = emailId.toLowerCase();
                                    Intrinsics.checkNotNullExpressionValue(lowerCase3, "this as java.lang.String).toLowerCase()");
                                    emailMatched = Boolean.valueOf(StringsKt.contains(lowerCase3, query, false));
                                }
                                if (BooleanUtils.booleanOrFalse(emailMatched)) {
                                    matches.add(contactData);
                                }
                            }
                        }
                    }
                    results = matches;
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = results;
                return filterResults;
            }


            @Override
            public void publishResults(CharSequence constraint, Filter.FilterResults filterResults) {
                Intrinsics.checkNotNullParameter(constraint, "charSequence");
                Intrinsics.checkNotNullParameter(filterResults, "filterResults");
                // Empties the current rows list and then points contacts at the filter result.
                ContactsAdapter.this.getContacts().clear();
                ContactsAdapter contactsAdapter = ContactsAdapter.this;
                List values = (List) filterResults.values;

                // A null result becomes an empty list before it goes through toMutableList.
                List<ContactData> additionalContacts = values == null ? EmptyLists.emptyList() : values;
                contactsAdapter.setContacts(additionalContacts == null ? null : CollectionUtils3.toMutableList(additionalContacts));
                ContactsAdapter.this.notifyDataSetChanged();
            }
        };
    }
}

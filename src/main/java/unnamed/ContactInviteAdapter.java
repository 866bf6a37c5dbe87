/*
 * Drives a contact list with invite checkboxes, binding each cursor row to a holder and tracking
 * which contacts are checked. In select-all mode every row counts as checked unless its id is in
 * deselectedIds; otherwise only ids in selectedIds count. Clicks on a row's checkbox or name go
 * through updateSelection, which updates the active set and tells the listener. bindView reads the
 * same sets, so recycled rows show the right state. Contacts in alreadyInvitedIds show an icon
 * instead of a checkbox and cannot be toggled.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ContactItem;

import java.util.HashSet;

public class ContactInviteAdapter extends CursorRecyclerAdapter<ContactInviteAdapter.ContactViewHolder> {

    /**
     * Ids unchecked while select-all mode is on; not read in the other mode.
     */
    public HashSet<String> deselectedIds = new HashSet<>();
    public HashSet<String> selectedIds = new HashSet<>();
    /**
     * Stays null until setAlreadyInvitedIds is called; bindView checks for null before reading it.
     */
    public HashSet<String> alreadyInvitedIds;

    public boolean selectAllMode;
    public BaseRecyclerAdapter.BookingItemListener listener;

    public ContactInviteAdapter(Context context) {
        super(context, null);
    }

    /*Accessor*/
    public HashSet<String> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Builds a new set from deselectedIds plus alreadyInvitedIds, skipping either when null or
     * empty, so callers can change it without touching the adapter's sets; selectedIds is not
     * included.
     */
    public HashSet<String> collectAllIds() {
        final HashSet<String> out = new HashSet<>();
        if (!AppUtils2.isNullOrEmptyCollection(deselectedIds)) {
            out.addAll(deselectedIds);
        }
        if (!AppUtils2.isNullOrEmptyCollection(alreadyInvitedIds)) {
            out.addAll(alreadyInvitedIds);
        }
        return out;
    }

    /**
     * Writes to the set that matches the current mode. In select-all mode, checking removes the id
     * from the exclusions and unchecking adds it; otherwise checking adds the id to selectedIds
     * and unchecking removes it. The listener then receives 1 for a check or 0 for an uncheck.
     */
    public final void updateSelection(final String id, final boolean checked) {
        if (selectAllMode) {
            if (checked) {
                deselectedIds.remove(id);
            } else {
                deselectedIds.add(id);
            }
        } else {
            if (checked) {
                selectedIds.add(id);
            } else {
                selectedIds.remove(id);
            }
        }
        if(listener != null) {
            listener.onItemClick(checked ? 1 : 0);
        }
    }

    @Override
    public void bindView(ContactViewHolder viewHolder, Cursor cursor) {
        final ContactItem contact = ContactsUtils.contactFromCursor(cursor);
        viewHolder.nameView.setText(contact.name);
        viewHolder.titleView.setText(contact.getInitials());
        final boolean isAlreadyInvited = alreadyInvitedIds != null
                && alreadyInvitedIds.contains(contact.id);

        if (isAlreadyInvited) {
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.oyoIconView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.oyoIconView.setVisibility(View.GONE);
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            // The checked state is set on every bind because holders are reused and would
            // otherwise keep the previous row's state.
            final boolean isChecked;
            if (selectAllMode) {
                isChecked = !deselectedIds.contains(contact.id);
            } else {
                isChecked = selectedIds.contains(contact.id);
            }
            viewHolder.checkBox.setChecked(isChecked);
        }
        // The tag carries the contact id that onClick passes to updateSelection.
        viewHolder.itemView.setTag(contact.id);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.contact_list_item, parent, false);
        final ContactViewHolder viewHolder = new ContactViewHolder(view);
        return viewHolder;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView;
        public TextView nameView;
        public CheckBox checkBox;
        public View oyoIconView;

        public ContactViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.contact_title);
            nameView = (TextView) itemView.findViewById(R.id.contact_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_invite_contact);
            oyoIconView = itemView.findViewById(R.id.oyo_ic_view);

            nameView.setOnClickListener(this);
            checkBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cb_invite_contact: {
                    updateSelection((String)itemView.getTag(), checkBox.isChecked());
                    break;
                }

                case R.id.contact_name: {
                    // performClick toggles the checkbox and fires its listener, so a name tap ends
                    // up in the checkbox case above; the visibility check keeps already-invited
                    // rows from being toggled.
                    if (checkBox.getVisibility() == View.VISIBLE) {
                        checkBox.performClick();
                    }
                    break;
                }
            }
        }
    }

    public void setAlreadyInvitedIds(HashSet<String> alreadyInvitedIds) {
        this.alreadyInvitedIds = alreadyInvitedIds;
        notifyDataSetChanged();
    }

    public void setSelectAllMode(final boolean isSelectAllMode) {
        this.selectAllMode = isSelectAllMode;
        // Both sets are cleared so ids from the previous mode do not change what the new mode
        // shows; notifyDataSetChanged then rebinds every row.
        this.deselectedIds.clear();
        this.selectedIds.clear();
        notifyDataSetChanged();
    }

    public void setListener(final BaseRecyclerAdapter.BookingItemListener listener) {
        this.listener = listener;
    }

}

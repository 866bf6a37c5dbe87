package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.referral.phonebook.domain.models.ContactData;
import com.lormevan.consumer.referral.phonebook.ui.views.ContactView;

/** Holds one phone-book contact row of the referral contacts list. */
public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public final ContactView contactView;

    public ContactViewHolder(ContactView contactView) {
        super(contactView);
        this.contactView = contactView;
    }

    public final void bind(ContactData contact) {
        contactView.bindContact(contact);
    }
}

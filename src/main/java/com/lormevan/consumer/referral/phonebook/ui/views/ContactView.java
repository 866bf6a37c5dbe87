/*
 * Shows one phonebook contact as a row with an initials avatar, a fallback icon, a name and a
 * second line with a phone number or email. The constructor inflates the row, finds its child
 * views and installs a click listener that passes the current contact to the ContactClickListener.
 * bindContact replaces the contact and refreshes the texts. updateAvatar recolors the avatar from
 * the contact's color values.
 */
package com.lormevan.consumer.referral.phonebook.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.phonebook.domain.models.ContactData;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.IconUtils;
import unnamed.ResourceUtils;

public final class ContactView extends OyoLinearLayout {

    /**
     * inflate is called with attach set to true, so it returns the parent passed in, which is this
     * view itself.
     */
    public final View root;
    public final OyoTextView thumbnail;
    public final OyoTextView title;
    public final OyoTextView number;
    public final SimpleIconView icon;
    /**
     * May be null until a contact is bound; the row click passes whatever value it holds at that
     * moment, null included.
     */
    public ContactData contact;
    public ContactClickListener listener;

    public ContactView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, null);
    }

    /**
     * The data given here is stored but not drawn; texts and avatar appear only after bindContact.
     */
    public ContactView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle, ContactData data) {
        super(context, attrs, defStyle);
        this.contact = data;
        root = LayoutInflater.from(context).inflate(R.layout.referral_contact, this, true);
        thumbnail = root.findViewById(R.id.contact_thumbnail);
        icon = root.findViewById(R.id.contact_icon);
        title = root.findViewById(R.id.contact_title);
        number = root.findViewById(R.id.contact_number);
        setVisibility(VISIBLE);
        setClickable(true);
        // Reads this.contact when clicked, so rebinding changes what is reported without
        // installing a new listener.
        setOnClickListener(view -> {
            if (listener != null) listener.onContactClick(this.contact);
        });
        // Sets the fallback icon shown by updateAvatar when the contact has no initials.
        icon.setIcon(IconUtils.getIcon(1031));
        icon.setIconSize(ResourceUtils.getDimensionPixelSize(R.dimen.icon_size_xx_small));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public ContactData getContact() {
        return contact;
    }

    public void setContact(ContactData contact) {
        this.contact = contact;
    }

    public View getRoot() {
        return root;
    }

    public void bindContact(@NonNull ContactData contactData) {
        this.contact = contactData;
        // A null contact hides the whole row and skips the text and avatar updates.
        if (contact == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        updateAvatar();
        title.setText(getContact() != null ? getContact().getLabel() : null);
        // Phone number comes first, then email, then an empty string. For example, a contact with
        // no phone and an email shows the email.
        number.setText(getContact() != null ? (getContact().getPhoneNo() != null ? getContact().getPhoneNo(): (getContact().getEmailId() != null ? getContact().getEmailId(): ""))  : "");
    }

    public void updateAvatar() {
        thumbnail.setText(contact!=null ? contact.getInitials() : null);
        // The icon stands in for missing initials. It is visible when there is no contact or its
        // initials are empty, and hidden otherwise.
        icon.setVisibility(getContact() == null || TextUtils.isEmpty(getContact().getInitials()) ? VISIBLE : GONE);
        // Colors change only for a non-null contact; otherwise the thumbnail and icon keep their
        // earlier colors.
        if (contact != null) thumbnail.setSheetColor(ResourceUtils.getColor(contact.getBgColor()));
        if (contact != null) {
            thumbnail.setTextColor(ResourceUtils.getColor(contact.getInitialColor()));
            icon.setIconColor(ResourceUtils.getColor(contact.getInitialColor()));
        }
    }

    public void setListener(@NonNull ContactClickListener listener) {
        this.listener = listener;
    }

    public interface ContactClickListener {
        void onContactClick(ContactData data);
    }
}

/*
 * Binds one UserDetails row to a LinkAccountView, showing either the email or the country code and
 * phone number. A tap on the row reports the bound details to
 * LinkAccountListener.onAccountSelected.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.social_login.linking.view.LinkAccountView;
import com.lormevan.consumer.social_login.models.UserDetails;

public final class LinkAccountViewHolder extends RecyclerView.ViewHolder {
    public LinkAccountListener listener;
    public UserDetails userDetails;

    public LinkAccountViewHolder(LinkAccountView linkAccountView, LinkAccountListener accountListener) {
        super(linkAccountView);
        Intrinsics.checkNotNullParameter(linkAccountView, "view");
        Intrinsics.checkNotNullParameter(accountListener, "listener");
        this.listener = accountListener;
    }

    public static final void onLinkClick(LinkAccountViewHolder holder, UserDetails details, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.listener.onAccountSelected(details);
    }

    /**
     * i selects the display: -1 shows nothing and attaches no click listener, 2 shows the phone,
     * and any other value shows the email. Null details leave the holder unchanged; with -1 the
     * details are still stored in userDetails.
     */
    public final void bind(UserDetails details, int i) {
        if (details == null) {
            return;
        }
        this.userDetails = details;
        LinkAccountView linkAccountView = (LinkAccountView) this.itemView;
        if (i == -1) {
            return;
        }
        if (i != 2) {
            String email = details.getEmail();
            // A null email keeps whatever text the view already had, but the click listener is
            // still attached.
            if (email != null) {
                linkAccountView.setLinkText(email);
            }
        } else {
            // Country code and phone are joined by one space, so 91 and 12345 give "91 12345"; a
            // null part appears as "null".
            StringBuilder sb = new StringBuilder();
            sb.append(details.getCountryCode());
            sb.append(' ');
            sb.append(details.getPhone());
            String phoneText = sb.toString();
            Intrinsics.checkNotNullExpressionValue(phoneText, "builder.toString()");
            linkAccountView.setLinkText(phoneText);
        }
        linkAccountView.setOnClickListener(view -> onLinkClick(this, details, view));
    }
}

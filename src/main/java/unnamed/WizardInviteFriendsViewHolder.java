package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/** The wizard row inviting friends to the membership: its text, and a button that shares the referral. */
public class WizardInviteFriendsViewHolder extends WizardViewHolder {
    private final TextView titleView;
    private final TextView subtitleView;
    private final Button shareButton;
    private ReferralShareItem item;

    public WizardInviteFriendsViewHolder(View view, Context context, WizardListener listener) {
        super(view, context, listener);
        ViewGroup container = (ViewGroup) view;
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        shareButton = new Button(context);
        container.addView(titleView);
        container.addView(subtitleView);
        container.addView(shareButton);
        shareButton.setOnClickListener(v -> {
            if (this.listener != null && item != null) {
                this.listener.onReferralShared(item.model);
            }
        });
    }

    @Override
    public void bind(ViewTypeProvider provider) {
        item = provider instanceof ReferralShareItem ? (ReferralShareItem) provider : null;
        itemView.setVisibility(item == null ? View.GONE : View.VISIBLE);
        if (item != null) {
            titleView.setText(item.title);
            subtitleView.setText(item.subtitle);
            shareButton.setText(item.buttonText);
        }
    }
}

/*
 * Data-binding class for the referral invite button layout. It holds the title and subtitle text
 * views and two spacers as final fields set by its constructor. The subclass is created by
 * ViewDataBinding.inflateInternal from referral_invite_button. The static inflate methods are the
 * entry points; attachToParent controls whether the inflated root is added to parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class ReferralInviteButtonBinding extends ViewDataBinding {
    public final OyoTextView inviteTitle;

    public final Space spaceTop;

    public final Space spaceBottom;

    public final OyoTextView inviteSubtitle;

    public ReferralInviteButtonBinding(Object bindingComponent, View root, int localFieldCount,
                                       OyoTextView inviteTitle, Space spaceTop,
                                       Space spaceBottom, OyoTextView inviteSubtitle) {
        super(bindingComponent, root, localFieldCount);
        this.inviteTitle = inviteTitle;
        this.spaceTop = spaceTop;
        this.spaceBottom = spaceBottom;
        this.inviteSubtitle = inviteSubtitle;
    }

    public static ReferralInviteButtonBinding inflateReferralButton(LayoutInflater inflater,
                                                                    ViewGroup parent,
                                                                    boolean attachToParent) {
        // Uses the default binding component, so callers do not need to supply one.
        return inflateReferralButtonWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReferralInviteButtonBinding inflateReferralButtonWithComponent(LayoutInflater inflater,
                                                                                 ViewGroup parent,
                                                                                 boolean attachToParent,
                                                                                 Object component) {
        // The cast holds only if the layout's generated binding extends this class.
        return (ReferralInviteButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.referral_invite_button, parent, attachToParent, component);
    }
}

/*
 * Holds typed references to the views of an account-link success screen for Android data binding,
 * so code can reach each view without looking it up. A concrete subclass builds the views and
 * passes them to the constructor. The base ViewDataBinding receives the binding component, the
 * root view and the count of observed fields. Every reference is final, so it stays fixed for the
 * life of the binding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.social_login.fragment.views.AccountLinkSuccessView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class AccountLinkSuccessBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final OyoTextView footerView;

    public final OyoLinearLayout rootLayout;

    public final RecyclerView resultsList;

    public final AccountLinkSuccessView accountLinkSuccessView;

    public final OyoTextView titleView;

    public final OyoTextView subtitleView;

    public final OyoTextView actionView;

    public final IconTextView primaryIcon;

    public final IconTextView secondaryIcon;

    /**
     * Arguments arrive in a different order from the field declarations, so a caller must match
     * them by position in this parameter list, not by field order.
     */
    public AccountLinkSuccessBinding(Object bindingComponent, View root, int localFieldCount, AccountLinkSuccessView accountLinkSuccessView, OyoTextView titleView, OyoTextView subtitleView, OyoTextView actionView, LinearLayout contentLayout, OyoTextView footerView, OyoLinearLayout rootLayout, RecyclerView resultsList, IconTextView primaryIcon, IconTextView secondaryIcon) {
        super(bindingComponent, root, localFieldCount);
        this.accountLinkSuccessView = accountLinkSuccessView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
        this.rootLayout = rootLayout;
        this.resultsList = resultsList;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
    }
}

/*
 * Data-binding holder for a booking-confirmation fragment layout. It exposes a header, a cart
 * header, a loader, a list, an icon, three text views and a container as final fields, so callers
 * reach the views directly.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.bookingconfirmation.fragments.meals.BcpCartHeaderView;
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpFragmentHeaderView;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;
import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class BcpFragmentBinding extends ViewDataBinding {
    public final OyoTextView actionText;
    public final BcpFragmentHeaderView fragmentHeader;
    public final OyoLinearLayout container;
    public final LoaderView loader;
    public final RecyclerView recyclerView;
    public final SmartIconView smartIcon;
    public final OyoTextView subtitle;
    public final OyoTextView title;
    public final BcpCartHeaderView cartHeader;

    /**
     * The three text views arrive in the order title, subtitle, action text. Swapping those
     * arguments would wire the wrong view silently, because all three have the same type.
     */
    public BcpFragmentBinding(Object bindingComponent, View view, int localFieldCount, BcpCartHeaderView bcpCartHeaderView, BcpFragmentHeaderView bcpFragmentHeaderView, OyoLinearLayout oyoLinearLayout, LoaderView loaderView, RecyclerView recyclerView, SmartIconView smartIconView, OyoTextView oyoTextView, OyoTextView oyoTextView2, OyoTextView oyoTextView3) {
        // The binding component, root view and local field count go to ViewDataBinding unchanged.
        super(bindingComponent, view, localFieldCount);
        this.cartHeader = bcpCartHeaderView;
        this.fragmentHeader = bcpFragmentHeaderView;
        this.container = oyoLinearLayout;
        this.loader = loaderView;
        this.recyclerView = recyclerView;
        this.smartIcon = smartIconView;
        this.title = oyoTextView;
        this.subtitle = oyoTextView2;
        this.actionText = oyoTextView3;
    }
}

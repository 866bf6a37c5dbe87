/*
 * Abstract data-binding base that holds a final reference to each view of a widget layout: linear
 * containers, title, subtitle, price, amount and description texts, and left, middle and right
 * icons. Subclasses pass the views to the constructor, which only stores them.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class WidgetBinding extends ViewDataBinding {

    public final OyoLinearLayout rootLayout;

    public final LinearLayout linearContainer;

    public final OyoLinearLayout contentLayout;

    public final OyoLinearLayout actionLayout;

    public final IconTextView leftIcon;

    public final OyoTextView priceView;

    public final OyoTextView titleView;

    public final OyoTextView subtitleView;

    public final IconTextView middleIcon;

    public final OyoLinearLayout footerLayout;

    public final OyoTextView amountView;

    public final IconTextView rightIcon;

    public final OyoTextView descriptionView;

    /**
     * Views are taken by position in this order, which differs from the order of the field
     * declarations. Five parameters share OyoTextView, four OyoLinearLayout and three
     * IconTextView, so a call with the arguments in the wrong order still compiles but wires the
     * wrong view.
     */
    public WidgetBinding(Object bindingComponent, View mergeRoot, int localFieldCount, OyoLinearLayout rootLayout, OyoLinearLayout contentLayout, OyoTextView titleView, OyoLinearLayout footerLayout, OyoTextView subtitleView, OyoTextView priceView, OyoLinearLayout actionLayout, LinearLayout linearContainer, OyoTextView descriptionView, OyoTextView amountView, IconTextView leftIcon, IconTextView middleIcon, IconTextView rightIcon) {
        super(bindingComponent, mergeRoot, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.footerLayout = footerLayout;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.actionLayout = actionLayout;
        this.linearContainer = linearContainer;
        this.descriptionView = descriptionView;
        this.amountView = amountView;
        this.leftIcon = leftIcon;
        this.middleIcon = middleIcon;
        this.rightIcon = rightIcon;
    }
}

/*
 * Shows a vertical stack of information widgets whose models come from a presenter. The
 * constructor creates a WidgetsHolderPresenterImpl bound to this view, and dispatchAction passes
 * each InfoWidgetsConfig to that presenter. addWidgets asks the presenter for the current model
 * list, turns each model into a view through createWidgetView according to its numeric type, and
 * appends those views in order. hasActiveWidgets reads only the tags on the child views.
 */
package com.lormevan.consumer.search.results.widgets.holder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lormevan.consumer.ui.view.OyoLinearLayout;

import unnamed.Cancellable;
import unnamed.CorporateHeaderView;
import unnamed.CorporateModeHeader;
import unnamed.CorporateModeItem;
import unnamed.CorporateWalletItem;
import unnamed.CouponViewItem;
import unnamed.DateSearchTooltipItem;
import unnamed.DateSearchTooltipView;
import unnamed.DealWidgetItem;
import unnamed.DealWidgetView;
import unnamed.GratificationItem;
import unnamed.GratificationView;
import unnamed.ReviewWidgetItem;
import unnamed.ReviewWidgetView;
import unnamed.SearchOfferPresenter;
import unnamed.Typed;
import unnamed.TypedItem;
import unnamed.TypedItem2;
import unnamed.TypedItemView;
import unnamed.UrgencyItem;
import unnamed.UrgencyViewConfig;
import unnamed.UrgencyViewHolder;
import unnamed.ViewProvider;
import unnamed.VouchersView;
import unnamed.InfoWidgetsConfig;
import unnamed.WidgetsHolderPresenter;
import unnamed.WidgetsHolderPresenterImpl;
import unnamed.WidgetsHolderView;

public class InfoWidgetsHolderView extends OyoLinearLayout implements WidgetsHolderView {

    /**
     * Created in the constructor with this view as its argument. It supplies the widget models and
     * receives the forwarded actions.
     */
    public WidgetsHolderPresenter presenter;
    /**
     * Context passed to every widget constructor in createWidgetView.
     */
    public Context context;

    /**
     * Walks the children in order and returns true at the first one whose tag is a Cancellable
     * reporting isCancelled(). Children with any other tag are skipped, and a layout with no
     * children returns false.
     */
    public boolean hasActiveWidgets() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (view.getTag() instanceof Cancellable) {
                if (((Cancellable) view.getTag()).isCancelled()) {
                    return true;
                }
            }
        }
        return false;
    }

    public InfoWidgetsHolderView(Context context) {
        this(context, null);
    }

    @Override
    public void addWidgets() {
        // The widgets replace the ones of the previous action. Children are appended in the order
        // the presenter returns them, and any model whose type has no view is dropped rather than
        // leaving a gap.
        removeAllViews();
        for (Typed typedModel : presenter.getWidgets()) {
            ViewProvider widget = createWidgetView(typedModel);
            if (widget != null)
                addView(widget.getView());
        }
    }

    /**
     * Picks the widget class from model.getType() and casts the model to the matching item class,
     * so a model whose type does not match its class fails with ClassCastException. A type with no
     * case returns null, and addWidgets skips it. Type 8 is the only case that wraps its item, in
     * an UrgencyViewConfig, before building the view.
     */
    public final ViewProvider createWidgetView(Typed model) {
        switch (model.getType()) {
            case 2:
                return new DealWidgetView(context, this, (DealWidgetItem) model);

            case 1:
                return new TypedItemView(context, (TypedItem) model);

            case 5:
                return new VouchersView(context, this, (TypedItem2) model);

            case 6:
                return new CorporateHeaderView(context, this, (CorporateWalletItem) model);

            case 7:
                return new CorporateModeHeader(context, this, (CorporateModeItem) model);

            case 3:
                return new DateSearchTooltipView(context, (DateSearchTooltipItem) model);

            case 9:
                return new GratificationView(context, this, (GratificationItem) model);

            case 10:
                return new ReviewWidgetView(context, this, (ReviewWidgetItem) model);

            case 4:
                return new SearchOfferPresenter(context, (CouponViewItem) model);
            case 8:
                return new UrgencyViewHolder(context, new UrgencyViewConfig((UrgencyItem) model));
        }
        return null;
    }

    public InfoWidgetsHolderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All the public constructors end here. Orientation is fixed to vertical, and the presenter is
     * created after context is stored.
     */
    public InfoWidgetsHolderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setOrientation(VERTICAL);
        presenter = new WidgetsHolderPresenterImpl(this);
    }

    /**
     * Only forwards the action to the presenter; this view does no work of its own here.
     */
    public void dispatchAction(InfoWidgetsConfig action) {
        presenter.handleAction(action);
    }
}

/*
 * Shows an offers term as a title above a list of text items. The constructor creates the lazy
 * binding and then reads it at once, which inflates the layout, wires TermAdapter into the
 * RecyclerView and applies the default padding. bindTerm hides the view for a null term, otherwise
 * shows it, sets the title and submits the term's strings to the adapter, whose holders write each
 * string into one item view.
 */
package com.lormevan.consumer.softcheckin.view.customview;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.softcheckin.widgets.model.OffersTerm;
import com.lormevan.consumer.ui.view.LinearLayoutManagerWrapper;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import unnamed.ResourceUtils;
import unnamed.ViewExtensionsKt;
import unnamed.ViewTermItemBinding;
import unnamed.ViewTermWidgetBinding;
import unnamed.WidgetDiffCallback;

public final class ViewTermWidgetView extends OyoConstraintLayout {
    public final Lazy bindingLazy;
    public final TermAdapter adapter;
    public final int paddingHorizontal;
    public final int paddingVertical;

    // Default-argument constructor: bits of mask select the defaults for attrs and defStyleAttr.
    public ViewTermWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ViewTermWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // The lazy must be assigned before getBinding is first used a few lines below, since
        // getBinding reads it.
        bindingLazy = LazyKt.lazy(new ViewTermWidgetBindingInitializer(context, this));
        adapter = new TermAdapter();
        paddingHorizontal = (int) ResourceUtils.getDimension(R.dimen.padding_medium);
        paddingVertical = (int) ResourceUtils.getDimension(R.dimen.padding_dp_14);
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setAdapter(adapter);
        // A null item animator disables RecyclerView's add, remove and change animations when new
        // lists are submitted.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(context, 0, false, 6, null));
        // Horizontal padding is applied on both sides and vertical padding on top and bottom;
        // bindTerm may later enlarge the top.
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
    }

    private ViewTermWidgetBinding getBinding() {
        return (ViewTermWidgetBinding) bindingLazy.getValue();
    }

    public final void bindTerm(OffersTerm offersTerm, Integer position) {
        if (offersTerm != null) {
            // Only the first position gets triple top padding; for example, with paddingVertical
            // of 20 px the top becomes 60 px while the bottom stays 20. Other positions, and a
            // null position, leave the current padding as it is.
            if (position != null && position.intValue() == 0) {
                setPadding(paddingHorizontal, paddingVertical * 3, paddingHorizontal, paddingVertical);
            }
            ViewExtensionsKt.setVisible(this, true);
            getBinding().title.setText(offersTerm.getTitle());
            // Submits the terms using the extension's default callback.
            ViewExtensionsKt.submitListSafely(adapter, offersTerm.getList());
            return;
        }
        ViewExtensionsKt.setVisible(this, false);
    }

    public static final class TermAdapter extends ListAdapter<String, TermAdapter.TermViewHolder> {

        public static final class TermViewHolder extends RecyclerView.ViewHolder {
            public final ViewTermItemBinding binding;

            public TermViewHolder(ViewTermItemBinding viewTermItemBinding) {
                super(viewTermItemBinding.getRoot());
                Intrinsics.checkNotNullParameter(viewTermItemBinding, "binding");
                this.binding = viewTermItemBinding;
            }

            /**
             * A null string is shown as empty text, so a recycled holder never keeps the text of
             * its previous item.
             */
            public final void bindText(String text) {
                if (text == null) {
                    text = "";
                }
                this.binding.text.setText(text);
            }
        }

        public TermAdapter() {
            // Item identity and content comparisons come from WidgetDiffCallback, which decides
            // what ListAdapter updates between submitted lists.
            super(new WidgetDiffCallback<>());
        }

        @Override
        public TermViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // attachToParent is false because the RecyclerView adds the holder's view itself.
            ViewTermItemBinding inflate = ViewTermItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                    viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …rent, false\n            )");
            return new TermViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(TermViewHolder termViewHolder, int i) {
            Intrinsics.checkNotNullParameter(termViewHolder, "holder");
            termViewHolder.bindText(getItem(i));
        }
    }
}

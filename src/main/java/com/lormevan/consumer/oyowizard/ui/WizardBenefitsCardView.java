/*
 * Shows a vertical card with a title, a header and a scrolling list of benefit rows, all filled
 * from one BookingSection. Every constructor ends in initView, so the child views, the layout
 * manager and the divider exist before bindData is called. bindData sets both texts and installs a
 * fresh BenefitsAdapter over section.items. The adapter takes each item's totalCount as its view
 * type, and view types 1, 2 and 3 each build a PlanBenefitItemView wrapped in a BenefitViewHolder.
 * setHeadingGlobalVisibleRect lets a caller read where the header sits on screen.
 */
package com.lormevan.consumer.oyowizard.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.List;

import unnamed.BookingSection;
import unnamed.DividerDecoration;
import unnamed.DrawableUtils;
import unnamed.SearchResultData;

public class WizardBenefitsCardView extends OyoLinearLayout {
    public OyoTextView titleView;
    public OyoTextView headerView;
    public RecyclerView benefitList;

    public WizardBenefitsCardView(Context context) {
        this(context, null);
    }

    public WizardBenefitsCardView(Context context, AttributeSet attrs) {
        this(context, attrs,  0);
    }

    public WizardBenefitsCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's children become children of this view and
     * the findViewById calls below can find them.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout
                .view_wizard_benefits, this, true);
        // Stacks title, header and list top to bottom whatever the layout's root orientation is.
        setOrientation(LinearLayout.VERTICAL);
        titleView = (OyoTextView) findViewById(R.id.tv_wbcv_title);
        headerView = (OyoTextView) findViewById(R.id.tv_wbcv_header);

        benefitList = findViewById(R.id.rv_wbcv_benefit_list);
        // A RecyclerView lays out no rows without a layout manager; this one gives a single
        // vertical column.
        benefitList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The decoration gets a drawable divider built from divider_color_10 and is then passed to
        // the list through addItemDecoration.
        DividerDecoration decoration = new DividerDecoration(context, 1);
        decoration.setDivider(DrawableUtils.createDividerDrawable(context,
                2, R.color.divider_color_10));
        benefitList.addItemDecoration(decoration);
    }

    /**
     * A new adapter is built on every call, so a second bind replaces all earlier rows rather than
     * merging with them.
     */
    public void bindData(BookingSection section) {
        headerView.setText(section.subtitle);
        titleView.setText(section.title);
        benefitList.setAdapter(new BenefitsAdapter(section.items));
    }

    /**
     * Fills the caller's Rect with the header's visible bounds in window coordinates; the boolean
     * that getGlobalVisibleRect returns is dropped, so a hidden header leaves the caller to judge
     * the Rect's contents.
     */
    public void setHeadingGlobalVisibleRect(Rect rect) {
        headerView.getGlobalVisibleRect(rect);
    }

    public class BenefitsAdapter extends RecyclerView.Adapter<BenefitViewHolder> {
        /**
         * May be null; getItemCount then reports zero rows, so onBindViewHolder is never reached
         * with a null list.
         */
        public final List<SearchResultData> items;

        public BenefitsAdapter(List<SearchResultData> items) {
            this.items = items;
        }

        @Override
        public BenefitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is the value from getItemViewType, that is, the item's totalCount; for
            // example, totalCount 2 falls through to the case 1 construction.
            switch (viewType) {
                case 1:
                case 2:
                    return new BenefitViewHolder(new PlanBenefitItemView(parent.getContext()));
                case 3:
                    return new BenefitViewHolder(new PlanBenefitItemView(parent.getContext()));
            }
            return null;
        }

        @Override
        public void onBindViewHolder(BenefitViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemViewType(int position) {
            return (items.get(position).totalCount);
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }
    }

    public class BenefitViewHolder extends RecyclerView.ViewHolder {
        public PlanBenefitItemView itemView;

        public BenefitViewHolder(View itemView) {
            super(itemView);
            // A view built in code has no layout params, so the row is given full list width and
            // height that wraps its content.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Hides RecyclerView.ViewHolder.itemView with a typed reference to the same view, so
            // bind can call PlanBenefitItemView methods without casting.
            this.itemView = (PlanBenefitItemView) itemView;
        }

        public void bind(SearchResultData item) {
            itemView.bind(item);
        }
    }
}

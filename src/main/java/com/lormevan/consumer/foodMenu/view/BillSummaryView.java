/*
 * Card that shows one bill summary section. initViews builds a titled vertical list with gaps and
 * an outlined background, and bindSummary fills it from a FoodMenuSection. The section's selected
 * flag controls a progress indicator, which OrderReviewPresenter.submitOrder sets while a new bill
 * is requested.
 */
package com.lormevan.consumer.foodMenu.view;

import unnamed.AppUtils2;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

import androidx.core.view.ViewCompat;
import unnamed.BillSummaryAdapter;
import unnamed.DrawableUtils;
import unnamed.FoodMenuSection;
import unnamed.ResourceUtils;
import unnamed.ViewUtils;

public class BillSummaryView extends FrameLayout {

    public OyoTextView titleView;
    public BillSummaryAdapter adapter;
    public View loaderView;

    public BillSummaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void bindSummary(FoodMenuSection summary) {
        // A null section leaves the current title, items and loader state as they are.
        if (summary == null) {
            return;
        }
        // Selected means a new bill is loading, so the loader shows while the old items stay
        // listed.
        if (summary.getSelected()) {
            showLoader();
        } else {
            hideLoader();
        }
        titleView.setText(summary.getTitle());
        adapter.setItems(summary.getItems());
    }

    public final void showLoader() {
        // Visibility is set only when it would change; hideLoader follows the same rule.
        if (loaderView.getVisibility() == View.VISIBLE) {
            return;
        }
        loaderView.setVisibility(View.VISIBLE);
    }

    public final void hideLoader() {
        if (loaderView.getVisibility() == View.GONE) {
            return;
        }
        loaderView.setVisibility(View.GONE);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_bill_summary, this, true);
        titleView = findViewById(R.id.tv_bill_summary_title);
        RecyclerView itemList = findViewById(R.id.rv_bill_summary_items);
        loaderView = findViewById(R.id.pb_bill_summary_loader);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        itemList.setLayoutManager(layoutManager);
        // Dividers are transparent 8 dp drawables that act as gaps between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(DrawableUtils.createDividerDrawable(context, AppUtils2.dpToPx(8),
                R.color.transparent));
        itemList.addItemDecoration(dividerItemDecoration);
        // The list gets a 1 dp outline in black_with_opacity_6, rounded using 4 dp.
        ViewCompat.setBackground(itemList, DrawableUtils.createRoundedDrawable(0,
                AppUtils2.dpToPx(1),
                ResourceUtils.getColor(R.color.black_with_opacity_6),
                AppUtils2.dpToPx(4)
        ));
        // Created once here, and it receives new items on every bindSummary.
        adapter = new BillSummaryAdapter();
        itemList.setAdapter(adapter);
    }
}

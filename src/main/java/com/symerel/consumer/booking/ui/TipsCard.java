/*
 * Card view that inflates the hotel tips layout into itself and shows a title above a list of tip
 * strings. The constructor builds a TipsAdapter over the card's own tipsList and attaches it, with
 * a LinearLayoutManager, to the recycleView child. The card and the adapter therefore share one
 * list object. initData refills that list in place and notifies the adapter, and setTipsTitle
 * writes the title into tvTips.
 */
package com.symerel.consumer.booking.ui;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symerel.booking.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TipsCard extends LinearLayout {
    /**
     * The same list instance is handed to the adapter, so it must be changed in place rather than
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<String> tipsList = new ArrayList<>();
    private TipsAdapter adapter;

    public TipsCard(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater.from(context).inflate(R.layout.layout_hotel_detail_tips, this);
        this.adapter = new TipsAdapter(context, this.tipsList);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycleView");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.recycleView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recycleView");
        recyclerView2.setAdapter(this.adapter);
    }

    public final void initData(List<String> list) {
        // A null argument is ignored and the current tips stay. Otherwise the contents are
        // replaced and the whole adapter is refreshed.
        if (list != null) {
            this.tipsList.clear();
            this.tipsList.addAll(list);
            this.adapter.notifyDataSetChanged();
        }
    }

    public final void setTipsTitle(String tipsTitle) {
        // A null title fails the Kotlin non-null check here before any view is touched.
        Intrinsics.checkParameterIsNotNull(tipsTitle, "tipsTitle");
        TextView textView = (TextView) findViewById(R.id.tvTips);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvTips");
        textView.setText(tipsTitle);
    }
}

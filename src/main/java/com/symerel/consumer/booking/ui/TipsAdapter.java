/*
 * Binds a list of tip strings to a RecyclerView, one item_tips row per string. The constructor
 * passes the context and list to BaseRecyclerAdapter and then runs Kotlin non-null checks on both.
 * Binding finds tvItem in the row and sets the string at that position from items.
 */
package com.symerel.consumer.booking.ui;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.symerel.booking.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class TipsAdapter extends BaseRecyclerAdapter<String> {

    @Override
    public int getItemLayoutId() {
        return R.layout.item_tips;
    }

    public TipsAdapter(Context context, List<String> list) {
        super(context, list);
        // Intrinsics.b is called with each argument and its name, in the manner of a non-null check.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(list, "list");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        View view = holder.itemView;
        // Binding is skipped when the holder has no item view.
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.tvItem);
            // Throws if tvItem is missing from the row layout, before the text is set.
            Intrinsics.checkExpressionValueIsNotNull(textView, "it.tvItem");
            textView.setText(this.items.get(position));
        }
    }
}

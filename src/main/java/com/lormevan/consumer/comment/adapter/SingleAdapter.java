package com.lormevan.consumer.comment.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.lormevan.consumer.comment.R;
import com.lormevan.consumer.comment.dialog.SingleSelectDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SingleAdapter extends RecyclerView.Adapter {

	private List<SingleSelectDialog.Item> items;
	private LayoutInflater inflater;
	private Context context;

	private OnItemClickListener listener;

	public SingleAdapter(Context context, List<SingleSelectDialog.Item> items, OnItemClickListener listener) {
		this.context = context;
		this.items = items;
		this.listener = listener;
		this.inflater = LayoutInflater.from(this.context);

	}

	@NonNull
	public SingleHolder createHolder(@NonNull ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_single_select, parent, false);
		return new SingleHolder(view);
	}

	public void setSelected(int position) {
		for (int i = 0; i < items.size(); i++) {
			items.get(i).selected = false;
		}
		if (position >= 0 && position < items.size()) {
			items.get(position).selected = true;
		}
		notifyDataSetChanged();
	}

	public void bindHolder(@NonNull SingleHolder holder, int position) {
		final SingleSelectDialog.Item item = items.get(position);
		holder.titleView.setText(item.subtitle);
		holder.selectView.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
		holder.titleView.setTextColor(ContextCompat.getColor(context, item.selected ? R.color.color_FA3C3C : R.color.grey_color_4B5762));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if (listener != null) {
					listener.onItemClick(item);
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		holder.itemView.setTag(item);
	}

	public void setItems(List<SingleSelectDialog.Item> items) {
		this.items = items;
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	public interface OnItemClickListener {
		void onItemClick(SingleSelectDialog.Item item);
	}

	public class SingleHolder extends RecyclerView.ViewHolder {

		private TextView titleView;
		private ImageView selectView;

		public SingleHolder(@NonNull View itemView) {
			super(itemView);
			titleView = itemView.findViewById(R.id.title);
			selectView = itemView.findViewById(R.id.select);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		bindHolder((SingleHolder)holder,position);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createHolder(parent,viewType);
	}
}

/*
 * Bottom-anchored single-choice list that shows Item rows through a SingleAdapter in a vertical
 * RecyclerView. Callers chain setTitleText, setItems and setSelection. A row click reaches
 * onItemClick, which turns the Item into its index in the list last given to setItems and forwards
 * that index to the select listener.
 */
package com.lormevan.consumer.comment.dialog;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.comment.R;
import com.lormevan.consumer.comment.adapter.SingleAdapter;
import com.lormevan.hotels.widgets.dialog.DialogView;

import java.util.List;

public class SingleSelectDialog extends DialogView implements SingleAdapter.OnItemClickListener {

	private TextView titleText;
	private RecyclerView recyclerView;
	private OnClickListener clickListener;

	private SingleAdapter adapter;
	private List<SingleSelectDialog.Item> items;

	public SingleSelectDialog(Context context) {
		super(context, R.style.DialogThemeDefault, R.layout.dialog_single_select);
		initViews();
	}

	private void initViews() {
		View contentView = this.getContentView();

		titleText = (TextView) contentView.findViewById(R.id.title);
		recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);

		LinearLayoutManager manager = new LinearLayoutManager(context);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(manager);

		// The adapter is built while items is still null; rows appear only after setItems supplies
		// a list.
		adapter = new SingleAdapter(context, items, this);
		recyclerView.setAdapter(adapter);

		this.setAnimationStyle(R.style.BottomToTopAnim);
		this.setGravity(Gravity.BOTTOM);
	}

	/**
	 * The index is passed straight to the adapter, which decides how it marks the row.
	 */
	public SingleSelectDialog setSelection(int selection) {
		adapter.setSelected(selection);
		return this;
	}

	public SingleSelectDialog setTitleText(String titleText) {
		this.titleText.setText(titleText);
		return this;
	}

	public SingleSelectDialog setItems(List<SingleSelectDialog.Item> items) {
		this.items = items;
		adapter.setItems(items);
		// A full refresh is needed because the whole list reference is replaced.
		adapter.notifyDataSetChanged();
		return this;
	}

	@Override
	public void onItemClick(SingleSelectDialog.Item item) {
		if (null != clickListener) {
			// Item does not override equals, so indexOf matches the exact instance, and it yields
			// -1 if the clicked item is not in the list.
			clickListener.onSelect(items.indexOf(item));
		}
	}

	public void setOnSelectListener(OnClickListener listener) {
		this.clickListener = listener;
	}

	public interface OnClickListener {
		void onSelect(int position);
	}

	/**
	 * Row model handed to SingleAdapter. Its fields are public and mutable.
	 */
	public static class Item {
		public String title;
		public String subtitle;
		public boolean selected;
	}
}

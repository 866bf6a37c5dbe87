/*
 * Lists cities grouped by the character from getShortPinyinChar, acting at once as a RecyclerView
 * adapter, a sticky-header source and a SectionIndexer. addCities and replaceCities change the
 * data, then recompute each city's last-in-group flag and the ordered distinct section codes
 * before notifying the view and an optional DataChangeListener. Rows carry their position as a
 * tag; onClick hands the click to ClickThrottle.aroundClick, and onClickBody maps the tag back to
 * a city for OnCityClickListener. Grouping assumes cities sharing a character are adjacent in the
 * list. setRecyclerView must be called before any section lookup, since getPositionForSection
 * scrolls that view.
 */
package com.symerel.module.utility.adpter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.symerel.consumer.config.bean.CityBean;
import com.symerel.consumer.ui.custom.OffsetLayoutManager;
import com.symerel.consumer.ui.view.IconTextView;
import com.symerel.consumer.ui.view.OyoTextView;
import com.symerel.module.utility.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import unnamed.ClickThrottle;
import unnamed.DataChangeListener;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.SelectCityClosure;
import unnamed.StickyHeaderAdapter;

@NBSInstrumented
public class SelectCityAdapter extends RecyclerView.Adapter
    implements StickyHeaderAdapter<SelectCityAdapter.HeaderViewHolder>, View.OnClickListener, SectionIndexer {

	private static JoinPoint.StaticPart onClickSignature = null;
	private List<CityBean.CityVosBean> cities;
	private Context context;
	/**
	 * Starts empty so getSections is valid before any data arrives; later it holds character codes
	 * boxed as Integers.
	 */
	private Integer[] sections = {};

	public SelectCityAdapter(Context context) {
		this.context = context;
	}

	DataChangeListener dataChangeListener;

	public void setDataChangeListener(DataChangeListener dataChangeListener) {
		this.dataChangeListener = dataChangeListener;
	}

	/**
	 * Needed by getPositionForSection; if it is still null there, scrollListToPosition fails on
	 * getLayoutManager.
	 */
	RecyclerView recyclerView;

	public void setRecyclerView(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.search_list_item, parent, false);

		return new SearchViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		// Position tag is read back by onClickBody. It is set on every bind because recycled
		// holders move between positions.
		holder.itemView.setTag(position);
		holder.itemView.setOnClickListener(this);

		CityBean.CityVosBean item = cities.get(position);
		// The divider line is shown only under the last city of each letter group.
		int lineVisibility = item.isLastInGroup() ? View.VISIBLE : View.GONE;

		SearchViewHolder viewHolder = (SearchViewHolder) holder;
		viewHolder.titleView.setText(item.getCityName());
		viewHolder.titleView.getViewDecoration().setLineVisibility(lineVisibility);

	}

	@Override
	public int getItemCount() {
		return cities == null ? 0 : cities.size();
	}

	/**
	 * Throws if no cities were ever added or the position is out of range.
	 */
	public Object getItem(int position) {
		return cities.get(position);
	}

	/**
	 * newCities must be non-null for addAll. Flags and sections are recomputed over the whole list
	 * before notifying, so the rebinds and the DataChangeListener both see consistent values.
	 */
	public void addCities(List<CityBean.CityVosBean> newCities) {
		if (cities == null) {
			cities = new ArrayList<>();
		}

		cities.addAll(newCities);
		markGroupLastItems();
		sections = collectSectionIds();
		notifyDataSetChanged();
		if (dataChangeListener != null) {
			dataChangeListener.onDataChanged();
		}
	}

	/**
	 * Walks backward so each city is compared with the one after it. For A, A, B: index 2 (B vs
	 * -1) is last, index 1 (A vs B) is last, index 0 (A vs A) is not. Because prev starts at -1,
	 * which no char equals, the final city is always marked.
	 */
	private void markGroupLastItems() {
		int prev = -1;
		for (int i = cities.size() - 1; i >= 0; i--) {
			CityBean.CityVosBean city = cities.get(i);
			char id = city.getShortPinyinChar();

			city.setLastInGroup(id != prev);
			prev = id;
		}
	}

	private Integer[] collectSectionIds() {
		LinkedHashSet<Integer> newSections = new LinkedHashSet<>();
		for (int i = 0; i < cities.size(); i++) {
			// Adding 0 only widens the char to its int code; the set keeps first-seen order, so A,
			// A, B yields the codes of A then B.
			int id = 0;
			newSections.add(cities.get(i).getShortPinyinChar() + id);
		}
		// 有序集合作为数组返回，进而保留了集合的顺序，且没有重复元素
		return newSections.toArray(new Integer[newSections.size()]);
	}

	/**
	 * Reuses the existing list after clearing it; when none exists yet, addCities creates it.
	 */
	public void replaceCities(List<CityBean.CityVosBean> newCities) {
		if (cities != null) {
			cities.clear();
		}
		addCities(newCities);
	}

	public void setOnCityClickListener(OnCityClickListener itemClickListener) {
		this.listener = itemClickListener;
	}

	protected OnCityClickListener listener;

	/**
	 * Acts only when the tag is an Integer position and a listener is set; the click is tracked
	 * whether or not the listener is called.
	 */
	public static final void onClickBody(SelectCityAdapter adapter, View view, JoinPoint joinPoint) {
		if (adapter.listener != null) {
			Object obj = view.getTag();
			if (obj instanceof Integer) {
				int i = (int) obj;
				Object object = adapter.getItem(i);
				if (null != object && object instanceof CityBean.CityVosBean) {
					adapter.listener.onCityClick((CityBean.CityVosBean) object);
				}
			}
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	// Runs onClickBody through the ClickThrottle aspect.
	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		try {
			NBSActionInstrumentation.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
			ClickThrottle clickThrottle = ClickThrottle.aspectOf();
			Object[] args = {this, view, joinPoint};
			clickThrottle.aroundClick(new SelectCityClosure(args).linkClosureAndJoinPoint(69648));
			NBSActionInstrumentation.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Erased cast rethrows the original Throwable unchecked; the method never returns normally.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static void initJoinPoints() {
        Factory factory = new Factory("SelectCityAdapter.java", SelectCityAdapter.class);
        // Describes this class's public void onClick(View) as a method-execution join point for
        // the aspect runtime.
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.symerel.module.utility.adpter.SelectCityAdapter", "android.view.View", "v", "", "void"), 143);
    }

	static {
        initJoinPoints();
    }


	@Override
	public int getItemViewType(int position) {
		getItem(position);
		return 0;
	}

	/**
	 * Returns the row's grouping character as a one-character string, with "#" only when the item
	 * is not a CityVosBean.
	 */
	public String getSectionTitle(int position) {
		Object obj = getItem(position);
		String i = "#";
		if (obj instanceof CityBean.CityVosBean) {
			i = "" + ((CityBean.CityVosBean) obj).getShortPinyinChar();
		}
		return i;
	}

	public static class SearchViewHolder extends RecyclerView.ViewHolder {
		public IconTextView titleView;
		public SearchViewHolder(View itemView) {
			super(itemView);
			titleView = (IconTextView) itemView.findViewById(R.id.tv_search_item);
		}
	}

	@Override
	public int getHeaderId(int position) {
		// The header id is that character's code, so consecutive rows with the same character
		// share one sticky header.
		return getSectionTitle(position).charAt(0);
	}

	@Override
	public HeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.city_list_header_item, parent, false);
		return new HeaderViewHolder(view);
	}

	@Override
	public void bindHeaderViewHolder(HeaderViewHolder viewHolder, int position) {
		viewHolder.headerText.setText(getSectionTitle(position));
		// setTextSize(float) takes scaled pixels, so this sets 12sp.
		viewHolder.headerText.setTextSize(12);

	}

	public static class HeaderViewHolder extends RecyclerView.ViewHolder {
		public OyoTextView headerText;

		public HeaderViewHolder(View itemView) {
			super(itemView);
			headerText = (OyoTextView) itemView.findViewById(R.id.city_list_header_text);
		}
	}

	@Override
	public Object[] getSections() {
		return sections;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		int firstSectionPosition = 0;
		for (int i = 0; i < cities.size(); i++) {
			if (cities.get(i).getShortPinyinChar() == (sectionIndex)) {
				firstSectionPosition = i;
				break;
			}
		}

		scrollListToPosition(recyclerView, firstSectionPosition);
		return firstSectionPosition;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Always 0, so position-to-section lookups always report the first section.
		return 0;
	}

	/**
	 * Negative positions are ignored. Only an OffsetLayoutManager is scrolled, with offset 0
	 * placing the row at the top; any other layout manager leaves the list where it is.
	 */
	public void scrollListToPosition(RecyclerView recyclerView, int position) {
		if (position < 0) {
			return;
		}
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		if (layoutManager instanceof OffsetLayoutManager) {
			OffsetLayoutManager linearLayoutManager = (OffsetLayoutManager) layoutManager;
			linearLayoutManager.scrollToPositionWithOffset(position, 0);
		}

	}

	public interface OnCityClickListener {
		void onCityClick(CityBean.CityVosBean city);
	}

}

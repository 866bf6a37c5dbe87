/*
 * Lists cities grouped by their short pinyin character, with a sticky header per letter and a
 * divider decoration under the last city of each group. Each add recomputes, over the whole list,
 * the last-in-group flags and the ordered set of section letters, then notifies the view and the
 * optional data-change listener. Index-bar jumps go through getPositionForSection, which also
 * scrolls the RecyclerView given by setRecyclerView, so that must be set first. Row clicks reach
 * the adapter itself, which looks up the city by the position stored in the view's tag.
 */
package com.symerel.module.utility.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.lormevan.hotel.loginmodule.R;
import com.symerel.consumer.adapter.StickyHeaderAdapter;
import com.symerel.consumer.config.bean.CityBean.CityVosBean;
import com.symerel.consumer.ui.custom.OffsetLayoutManager;
import com.symerel.consumer.ui.view.IconTextView;
import com.symerel.consumer.ui.view.OnDataChangeListener;
import com.symerel.consumer.ui.view.OyoTextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class SelectCityAdapter extends RecyclerView.Adapter implements View.OnClickListener, SectionIndexer,
        StickyHeaderAdapter {

    private Context context;
    private List<CityVosBean> cities;
    OnDataChangeListener dataChangeListener;
    protected CityListClickListener cityClickListener;
    RecyclerView recyclerView;
    /**
     * Character codes of the distinct section letters in list order; empty until the first add.
     */
    private Integer[] sectionTitles = {};

    public SelectCityAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_list_item, parent, false);
        return new CityListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag carries the position to onClick and is set again on every bind, so a recycled
        // view reports its current row.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        CityVosBean city = cities.get(position);
        // gone holds VISIBLE for the last city of a group and GONE otherwise, so the decoration
        // appears once per group.
        int gone = city.isLastInGroup() ? View.VISIBLE : View.GONE;
        CityListViewHolder cityListViewHolder = (CityListViewHolder) holder;
        cityListViewHolder.cityView.setText(city.getCityName());
        cityListViewHolder.cityView.getViewDecoration().setVisibility(gone);
    }

    /**
     * Clears the current list in place, then lets addCities rebuild flags and sections and notify;
     * cities must be non-null.
     */
    public void replaceCities(List<CityVosBean> cities) {
        if (this.cities != null) {
            this.cities.clear();
        }

        addCities(cities);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getCity(position);


        // Every row uses the same view type.
        return 0;
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    public Object getCity(int pos) {
        Object item = cities.get(pos);

        return item;
    }

    @Override
    public void onClick(View v) {
        // Does nothing unless a city click listener is set and the tag is an Integer position.
        if (cityClickListener != null) {
            Object tag = v.getTag();
            if (tag instanceof Integer) {
                Object o = getCity((Integer) tag);
                if (o != null && o instanceof CityVosBean) {
                    CityVosBean city1 = (CityVosBean) o;
                    cityClickListener.onCityClick(city1);
                }

            }
        }
    }

    /**
     * Mark last element in group.
     */
    private void markLastInGroup() {
        // Walks backward so lastChar holds the next city's letter; a city ends its group when the
        // letter changes after it. E.g. letters A, A, B give false, true, true. Groups are runs of
        // adjacent equal letters, so the list is expected to be ordered by letter.
        int lastChar = -1;
        for (int index = cities.size() - 1; index >= 0; index--) {
            CityVosBean city = cities.get(index);
            char cityFirstChar = city.getShortPinyinChar();
            city.setLastInGroup(cityFirstChar != lastChar);
            lastChar = (int) cityFirstChar;
        }
    }

    private Integer[] collectSectionLetters() {
        LinkedHashSet<Integer> sectionSet = new LinkedHashSet<>();
        for (int i = 0; i < cities.size(); i++) {
            // Adding 0 widens the char to int so it boxes to Integer; the linked set drops repeats
            // and keeps first-seen order, e.g. A, A, B gives 65, 66.
            sectionSet.add(cities.get(i).getShortPinyinChar() + 0);
        }

        Integer[] sections = new Integer[sectionSet.size()];
        return sectionSet.toArray(sections);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // sectionIndex is compared with a letter's character code, not an index into sections. The
        // first city with that letter is returned, or 0 when none matches, and the list scrolls
        // there as a side effect.
        int ret = 0;
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getShortPinyinChar() == sectionIndex) {
                ret = i;
                break;
            }
        }
        scrollToOffset(recyclerView, ret);


        return ret;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Always 0, whatever the position.
        return 0;
    }

    @Override
    public Object[] getSections() {
        return sectionTitles;
    }

    public String getSectionTitle(int posintion) {
        Object item = getCity(posintion);
        if (item instanceof CityVosBean) {
            // Concatenating with "" turns the char into a one-letter title; non-city items fall
            // back to "#".
            return CityVosBean.class.cast(item).getShortPinyinChar() + "";
        }

        return "#";
    }

    @Override
    public int getHeaderId(int position) {
        // The header id is the title's character code, e.g. 66 for "B", so all cities sharing a
        // letter get the same id.
        return (int) getSectionTitle(position).charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        CityListHeaderViewHolder headerViewHolder = createHeaderViewHolder(parent);

        return headerViewHolder;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final CityListHeaderViewHolder headerViewHolder = (CityListHeaderViewHolder) viewHolder;
        bindHeaderViewHolder(headerViewHolder, position);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void scrollToOffset(RecyclerView recyclerView, int groupToShow) {
        // Negative positions are ignored; recyclerView must be non-null past this point.
        if (groupToShow < 0) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Scrolls only with an OffsetLayoutManager, where offset 0 puts the row at the top edge;
        // other layout managers leave the list where it is.
        if (manager instanceof OffsetLayoutManager) {
            ((OffsetLayoutManager) manager).scrollToPositionWithOffset(groupToShow, 0);
        }

    }

    public void setDataChangeListener(OnDataChangeListener listener) {

        dataChangeListener = listener;
    }

    public void setCityClickListener(CityListClickListener initiatorFragment) {
        cityClickListener = initiatorFragment;
    }

    public void bindHeaderViewHolder(final CityListHeaderViewHolder headerViewHolder, int position) {
        String headerText = getSectionTitle(position);
        headerViewHolder.headerText.setText(headerText);
        headerViewHolder.headerText.setTextSize(12F);

    }


    public void addCities(List<CityVosBean> cities) {
        // The list is created on the first add, so getItemCount reports 0 before then.
        if (this.cities == null) {
            this.cities = new ArrayList<>();
        }

        this.cities.addAll(cities);

        // Recomputed over the whole list, not only the new batch, because appended cities can
        // change which existing city ends a group. E.g. with [A], adding another A makes the first
        // A no longer last.
        markLastInGroup();
        sectionTitles = collectSectionLetters();

        notifyDataSetChanged();

        if (dataChangeListener != null) {
            dataChangeListener.onDataChanged();
        }
    }

    public CityListHeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_list_header_item, parent, false);
        return new CityListHeaderViewHolder(headerView);
    }

    public static class CityListHeaderViewHolder extends RecyclerView.ViewHolder {
        public OyoTextView headerText;

        public CityListHeaderViewHolder(View itemView) {
            super(itemView);
            headerText = (OyoTextView) itemView.findViewById(R.id.city_list_header_text);
        }
    }

    public static class CityListViewHolder extends RecyclerView.ViewHolder {

        public IconTextView cityView;

        public CityListViewHolder(View itemView) {
            super(itemView);
            cityView = (IconTextView) itemView.findViewById(R.id.tv_search_item);
        }
    }

    public interface CityListClickListener {
        void onCityClick(CityVosBean city);
    }
}

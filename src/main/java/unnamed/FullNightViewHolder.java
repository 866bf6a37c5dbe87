/*
 * Binds a list row that offers full-night stay options. For a null config, bind hides the row.
 * Otherwise it copies the rooms config from the config's search parameters, picks a check-out date
 * and formats both dates into the call-to-action text. It then wires a row click that passes the
 * resulting CalendarData to the ListActionListener. The call-to-action view is looked up lazily on
 * first access, and a per-holder flag makes the 'shown' callback fire only once however often bind
 * runs.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.model.ConvertFullNightConfig;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.Calendar;

public final class FullNightViewHolder extends BaseRecyclerAdapter.ViewHolder {
    public final View view;
    public final ListActionListener listActionListener;
    /**
     * Resolves to the full_night_cta view inside view on the first getValue; getCtaTextView throws
     * if that lookup returns null.
     */
    public final Lazy ctaTextViewLazy;
    /**
     * Set on the first bind with a non-null config and never cleared, so onFullNightCtaShown
     * reaches the listener at most once per holder.
     */
    public boolean impressionTracked;

    public final class CtaTextViewInitializer extends Lambda<OyoTextView> implements Function0<OyoTextView> {
        public CtaTextViewInitializer() {
            super(0);
        }

        @Override
        public final OyoTextView invoke() {
            return (OyoTextView) FullNightViewHolder.this.getView().findViewById(R.id.full_night_cta);
        }
    }

    public FullNightViewHolder(View view, ListActionListener listActionListener) {
        super(view);
        Lazy lazyCtaTextView;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(listActionListener, "listActionListener");
        this.view = view;
        this.listActionListener = listActionListener;
        lazyCtaTextView = LazyKt.lazy(new CtaTextViewInitializer());
        this.ctaTextViewLazy = lazyCtaTextView;
    }

    /**
     * Row click target: it forwards the CalendarData captured by the bind call that installed the
     * listener, so a rebound row reports its latest dates.
     */
    public static final void onCtaClick(FullNightViewHolder fullNightViewHolder, CalendarData calendarData, View view) {
        Intrinsics.checkNotNullParameter(fullNightViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(calendarData, "$calendarData");
        ListActionListener listener = fullNightViewHolder.listActionListener;
        fullNightViewHolder.getListener().onFullNightCtaClick(calendarData);
    }

    public final OyoTextView getCtaTextView() {
        Object value = this.ctaTextViewLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-ctaTextView>(...)");
        return (OyoTextView) value;
    }

    public final View getView() {
        return this.view;
    }

    public final void bind(ConvertFullNightConfig convertFullNightConfig) {
        final CalendarData calendarData;
        if (convertFullNightConfig == null) {
            this.view.setVisibility(View.GONE);
            return;
        }
        SearchParams searchParam = convertFullNightConfig.getSearchParam();
        this.view.setVisibility(View.VISIBLE);
        // A fresh SearchParams is filled instead of editing the config's own, carrying over only
        // the rooms config and the dates chosen below.
        SearchParams searchParams = new SearchParams();
        searchParams.setRoomsConfig(searchParam.getRoomsConfig());
        Calendar calendar = Calendar.getInstance();
        String currentDate = DateUtils.getCurrentDate();
        SearchDate checkInDate = searchParam.getCheckInDate();
        SearchDate defaultSearchDate;
        // Field 11 is Calendar.HOUR_OF_DAY. When check-in is today and the hour is before the
        // cutoff, check-out is the check-in date itself. For example, check-in today at hour 3
        // with cutoff 6 keeps the same date, while hour 10, or any other check-in date, builds
        // check-out from DateUtils.getNextDate on the check-in time. A null check-in date never
        // matches a non-null current date.
        if (Intrinsics.areEqual(currentDate, checkInDate == null ? null : checkInDate.getDate()) && calendar.get(11) < CacheManager.getInstance().getCheckInCutoffHour()) {
            defaultSearchDate = searchParam.getCheckInDate();
        } else {
            SearchDate currentCheckInDate = searchParam.getCheckInDate();
            defaultSearchDate = SearchDate.getDefaultSearchDate(DateUtils.getNextDate(currentCheckInDate == null ? null : currentCheckInDate.getTime()));
        }
        searchParams.setDates(searchParam.getCheckInDate(), defaultSearchDate);
        calendarData = new CalendarData(searchParams.getCheckInDate(), searchParams.getCheckOutDate());
        calendarData.setRoomsConfig(searchParams.getRoomsConfig());
        // Both placeholders of see_full_night_options receive the dates' display text, or null
        // where a date is missing.
        TextView ctaTextView = getCtaTextView();
        int i = R.string.see_full_night_options;
        Object[] objArr = new Object[2];
        SearchDate checkInDate3 = searchParams.getCheckInDate();
        objArr[0] = checkInDate3 == null ? null : checkInDate3.getShowText();
        SearchDate checkOutDate = searchParams.getCheckOutDate();
        objArr[1] = checkOutDate != null ? checkOutDate.getShowText() : null;
        ctaTextView.setText(ResourceUtils.getFormattedString(i, objArr));
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FullNightViewHolder.onCtaClick(FullNightViewHolder.this, calendarData, view);
            }
        });
        if (!this.impressionTracked) {
            this.impressionTracked = true;
            getListener().onFullNightCtaShown();
        }
    }

    public final ListActionListener getListener() {
        return this.listActionListener;
    }
}

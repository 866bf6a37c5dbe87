/*
 * Base holder for a hotel list footer. It finds the shortlist footer, search footer and filter
 * count badge in a given root view, routes clicks to an ActionCallback, and leaves list binding
 * and loading display to subclasses. mainView and actionView are not assigned here, so subclasses
 * provide them.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class HotelListFooterHolder implements View.OnClickListener {

    /**
     * Shared by every instance; it only shapes the badge's pop-in animation.
     */
    public static final Interpolator overshootInterpolator = new OvershootInterpolator();
    public final View rootView;
    public OyoTextView shortlistFooter;
    public View searchFooter;
    public View mainView;
    public TextView filterCountView;
    public View actionView;

    public final ActionCallback listener;

    public abstract void bindHotelList(HotelListResponse hotelListResponse);

    public HotelListFooterHolder(View rootView, ActionCallback listener) {
        this.rootView = rootView;
        this.listener = listener;
        shortlistFooter = (OyoTextView) findViewById(R.id.shortlist_footer);
        searchFooter = findViewById(R.id.search_footer);
        filterCountView = (TextView) findViewById(R.id.selected_filter_count);

        // Only the shortlist footer is registered here; the missing-hotels case in onClick runs
        // only for views that a subclass gives this listener.
        shortlistFooter.setOnClickListener(this);
    }

    public <T extends View> T findViewById(int id) {
        return (T) rootView.findViewById(id);
    }



    public abstract void setLoading(boolean loading);

    /**
     * mainView must be assigned before this or the other mainView methods run, since they
     * dereference it; actionView, by contrast, may stay null.
     */
    public int getMainViewHeight() {
        return mainView.getHeight();
    }

    public int getMainViewWidth() {
        return mainView.getWidth();
    }

    /**
     * The badge shows only for non-null filters that changed and have at least one selection, but
     * its text is set whenever filters are non-null. With animate, any running animation is
     * cancelled and the badge pops from scale 0 to 1 after 400 ms, over 300 ms, even when it is
     * hidden.
     */
    public void bindFilterCount(Filters filters, boolean animate) {
        boolean showCount = filters != null
                && filters.isFilterChanged()
                && filters.getSelectedFilterCount() > 0;

        filterCountView.setVisibility(showCount ? View.VISIBLE : View.GONE);
        filterCountView.setText(filters == null ? null : String.valueOf(filters.getSelectedFilterCount()));

        if (animate) {
            filterCountView.setScaleX(0);
            filterCountView.setScaleY(0);
            filterCountView.animate().cancel();
            filterCountView.animate()
                    .scaleX(1).scaleY(1)
                    .setStartDelay(400)
                    .setInterpolator(overshootInterpolator)
                    .setDuration(300);
        }
    }

    public void setSearchFooterVisible(boolean visible) {
        searchFooter.setVisibility((visible) ? View.VISIBLE : View.GONE);
    }

    public void setActionEnabled(boolean enabled) {
        if (actionView != null) {
            actionView.setEnabled(enabled);
        }
    }

    public void setMainEnabled(boolean enabled) {
        mainView.setEnabled(enabled);
    }

    public void setMainVisible(boolean mainVisible) {
        mainView.setVisibility((mainVisible) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.shortlist_footer:
                listener.onDismiss();
                break;

            case R.id.msg_missing_hotels:
                // The preference write runs on the background executor, off the click thread.
                BackgroundExecutor.getInstance().execute(() -> {
                    markMissingHotelsMessageInteracted();
                });
                break;

        }
    }

    public static void markMissingHotelsMessageInteracted() {
        UserPrefs.setHasInteractedWithHotelsMissingSnackbar(true);
    }
}

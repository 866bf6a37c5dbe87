/*
 * Renders one booking ticket as a vertical card showing title, comment, status, date and an
 * optional report-again action, and forwards taps on that action. The constructor inflates the
 * layout and caches the text views. setData then stores a ticket and redraws every view from it
 * through refreshViews. A listener must be set before the action can be tapped, because onClick
 * passes the current ticket straight to it.
 */
package com.lormevan.consumer.ui.custom;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.BookingTicket;

import unnamed.AnalyticsTracker;
import unnamed.BookingActionListener;
import unnamed.DateHelper;
import unnamed.ResourceUtils;

public class BookingTicketCard extends LinearLayout implements View.OnClickListener {

    public TextView titleView;
    public TextView descView;
    public TextView statusView;
    public TextView dateView;
    public TextView reportAgainView;

    public BookingTicket ticket;
    public BookingActionListener listener;

    public BookingTicketCard(Context context) {
        super(context);
        initViews();
    }

    /**
     * Requires ticket to be set. The status colour follows isOpen, and the divider and action row
     * appear only when the ticket carries an action. The title, comment and date rows collapse
     * when their text is empty.
     */
    public final void refreshViews() {
        Context context = getContext();

        if (ticket.isOpen()) {
            statusView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            statusView.setTextColor(ContextCompat.getColor(context, R.color.green_text));
        }

        if (ticket.action == null) {
            findViewById(R.id.divider).setVisibility(GONE);
            reportAgainView.setVisibility(GONE);
        } else {
            findViewById(R.id.divider).setVisibility(VISIBLE);
            reportAgainView.setVisibility(VISIBLE);

            // An empty action title leaves the action view with whatever text it already had, from
            // the layout or from an earlier ticket.
            if (!TextUtils.isEmpty(ticket.action.title)) {
                reportAgainView.setText(ticket.action.title);
            }
        }

        titleView.setVisibility(TextUtils.isEmpty(ticket.title) ? GONE : VISIBLE);
        titleView.setText(ticket.title);
        descView.setVisibility(TextUtils.isEmpty(ticket.comment) ? GONE : VISIBLE);
        descView.setText(ticket.comment);
        statusView.setText(ticket.statusMessage);

        String formattedDate = null;
        if (!TextUtils.isEmpty(ticket.date)) {
            // Parses timestamps that have milliseconds and a numeric zone offset, and shows them
            // as day, short month name, year and 12-hour time with AM/PM.
            formattedDate = DateHelper.convertFormat(ticket.date, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd MMM yyyy, h:mm aa");
        }
        dateView.setVisibility(TextUtils.isEmpty(formattedDate) ? GONE : VISIBLE);
        dateView.setText(ResourceUtils.getString(R.string.reported_on) + " " + formattedDate);
    }

    public final void initViews() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.plugin_booking_issue, this, true);
        statusView = (TextView) findViewById(R.id.tv_current_status);
        titleView = (TextView) findViewById(R.id.tv_title);
        descView = (TextView) findViewById(R.id.tv_desc);
        dateView = (TextView) findViewById(R.id.tv_date);
        reportAgainView = (TextView) findViewById(R.id.tv_report_again);

        reportAgainView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_report_again) {
            listener.onReportTicketAgain(ticket);
            AnalyticsTracker.trackEvent("Current Stay Page", "Not Satisfied Clicked");
        }
    }

    public void setData(BookingTicket ticket) {
        // This is an identity check: passing the same ticket object again skips the redraw, so
        // changes made inside that object are not shown until a different object is set.
        if (this.ticket == ticket) {
            return;
        }
        this.ticket = ticket;
        refreshViews();
    }

    public void setListener(BookingActionListener listener) {
        this.listener = listener;
    }
}

/*
 * A booking card that shows the captain's details, a help section and a list of the booking's
 * tickets that can be collapsed. init inflates the layout, and findViews caches the child views
 * and makes this view the click handler. setBooking counts open and resolved tickets, sets the
 * header text, arrow and background, and refills issuesList. bindCaptain fills the captain texts
 * and image and may show the captain dialog on its own. The shared booking field must be set by
 * setBooking or bindCaptain before taps that read it.
 */
package com.lormevan.consumer.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.BookingTicket;
import com.lormevan.consumer.api.model.OyoCaptain;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

import unnamed.Analytics;
import unnamed.BookingActionListener;
import unnamed.CaptainDialog;
import androidx.core.content.ContextCompat;
import unnamed.ImageLoader;
import unnamed.ResourceUtils;
import unnamed.TrackingParams;

public class BookingCaptainTicketsLayout extends OyoLinearLayout implements View.OnClickListener {
	public View helpSection;

	public IconTextView openResolvedIssuesButton;
	public TextView needHelpText;
	public TextView commitmentText;

	public LinearLayout issuesList;
	public LinearLayout issuesLayout;

	public UrlImageView captainImage;
	public Booking booking;
	public BookingActionListener listener;
	public CaptainDialog captainDialog;

	public BookingCaptainTicketsLayout(Context context) {
		super(context);
		init(context);
	}

	public BookingCaptainTicketsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BookingCaptainTicketsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * The lookups must match ids in the layout inflated by init, which calls this right after
	 * inflating.
	 */
	public final void findViews() {
		issuesLayout = (LinearLayout) findViewById(com.lormevan.consumer.R.id.issues_layout);

		openResolvedIssuesButton = (IconTextView) findViewById(com.lormevan.consumer.R.id.open_resolved_issues);
		openResolvedIssuesButton.setOnClickListener(this);

		issuesList = (LinearLayout) findViewById(com.lormevan.consumer.R.id.issues_list);

		helpSection = findViewById(com.lormevan.consumer.R.id.help_section);
		helpSection.setOnClickListener(this);
		commitmentText = (TextView) findViewById(com.lormevan.consumer.R.id.tv_commitment);
		needHelpText = (TextView) findViewById(com.lormevan.consumer.R.id.tv_need_help);
		captainImage = (UrlImageView) findViewById(com.lormevan.consumer.R.id.oyo_captain_image);
	}

	/**
	 * Does nothing while captainImage is null.
	 */
	public void setCaptainImagePlaceholder(int placeholderResId) {
		if (captainImage != null) {
			captainImage.setPlaceholderImage(placeholderResId);
		}
	}

	public final void toggleIssuesList() {
		// Collapsing uses a red background only when open tickets exist; the expanded list always
		// gets the neutral colour. The arrow points down when collapsed and up when expanded.
		if (issuesList.getVisibility() == View.VISIBLE) {
			issuesList.setVisibility(View.GONE);
			issuesLayout.setBackgroundColor(ContextCompat.getColor(getContext(),
					booking.getNumOpenTickets() > 0 ? com.lormevan.consumer.R.color.red_with_opacity_5 : com.lormevan.consumer.R.color.black_with_opacity_5));
			openResolvedIssuesButton.setIconNames(null, null, ResourceUtils.getIcon(com.lormevan.consumer.R.string.icon_down_arrow), null);
		} else {
			issuesList.setVisibility(View.VISIBLE);
			issuesLayout.setBackgroundColor(ContextCompat.getColor(getContext(), com.lormevan.consumer.R.color.black_with_opacity_5));
			openResolvedIssuesButton.setIconNames(null, null, ResourceUtils.getIcon(com.lormevan.consumer.R.string.icon_up_arrow), null);
		}
	}

	public final void populateTickets() {
		// Clearing first means repeated setBooking calls replace the cards instead of adding
		// duplicates; a null ticket list leaves the list empty.
		issuesList.removeAllViews();

		List<BookingTicket> ticketsList = booking.tickets;
		if (ticketsList == null)
			return;

		for (BookingTicket ticket : ticketsList) {
			// Each card takes the listener held at this moment, so setListener should run before
			// setBooking.
			BookingTicketCard item = new BookingTicketCard(getContext());
			item.setData(ticket);
			item.setListener(listener);
			issuesList.addView(item);
		}
	}

	public final void init(Context context) {
		setOrientation(LinearLayout.VERTICAL);
		LayoutInflater.from(context).inflate(com.lormevan.consumer.R.layout.plugin_oyo_host_expanded, this, true);
		findViews();
	}

	public void setBooking(Booking booking) {
		this.booking = booking;

		//populate nums
		int openIssues = this.booking.getNumOpenTickets();
		// Resolved means all tickets minus open ones; for example 5 tickets with 2 open gives 3
		// resolved. A null ticket list counts as 0 tickets.
		int resolvedIssues = (this.booking.tickets != null ? this.booking.tickets.size() : 0) - openIssues;

		//hide issues layout if there are no issues
		if (openIssues + resolvedIssues <= 0) {
			// The sum equals the ticket count, so the section is hidden only when there are no
			// tickets.
			issuesLayout.setVisibility(View.GONE);
		} else {
			issuesLayout.setVisibility(View.VISIBLE);
			// Red only when issues are open and the list is collapsed, the same rule that
			// toggleIssuesList uses.
			issuesLayout.setBackgroundColor(ContextCompat.getColor(getContext(),
					openIssues > 0 && this.issuesList.getVisibility() == View.GONE ? com.lormevan.consumer.R.color.red_with_opacity_5 : com.lormevan.consumer.R.color
							.black_with_opacity_5));
		}

		//populate issues button
		if (openIssues > 0 && resolvedIssues > 0) {
			// For example 2 open and 3 resolved gives the combined text, with the plural chosen by
			// the resolved count of 3. Only open issues picks the open text, and all other cases
			// use the resolved text.
			openResolvedIssuesButton.setText(ResourceUtils.getString(com.lormevan.consumer.R.string.open_and_resolved_issues,
					openIssues, resolvedIssues, getResources().getQuantityString(com.lormevan.consumer.R.plurals.issue_count, resolvedIssues)));
		} else if (openIssues > 0) {
			openResolvedIssuesButton.setText(ResourceUtils.getString(com.lormevan.consumer.R.string.open_issues,
					openIssues, ResourceUtils.getQuantityString(com.lormevan.consumer.R.plurals.issue_count, openIssues)));
		} else {
			openResolvedIssuesButton.setText(ResourceUtils.getString(com.lormevan.consumer.R.string.resolved_issues,
					resolvedIssues, ResourceUtils.getQuantityString(com.lormevan.consumer.R.plurals.issue_count, resolvedIssues)));
		}

		//arrow icon for the issues list state
		openResolvedIssuesButton.setIconNames(null, null,
				ResourceUtils.getIcon(issuesList.getVisibility() == View.VISIBLE ? com.lormevan.consumer.R.string.icon_up_arrow : com.lormevan.consumer.R.string
						.icon_down_arrow), null);

		//populate tickets
		populateTickets();
	}


	/**
	 * A null booking is ignored; otherwise booking.captainsInfo is read without a check, so it
	 * must be present.
	 */
	public void bindCaptain(Booking booking, String captainImageUrl) {
		if (booking == null)
			return;

		this.booking = booking;
		OyoCaptain oyoCaptain = this.booking.getCaptainInfo();

		//populate captain info
		commitmentText.setText(this.booking.captainsInfo.description);
		needHelpText.setText(this.booking.captainsInfo.title);

		//hook up captain details if available
		if (oyoCaptain != null) {

			//style captain image view
			captainImage.getViewDecoration().setBorderColor(ContextCompat.getColor(getContext(), com.lormevan.consumer.R.color.colorPrimary));
			captainImage.setPlaceHolderIcon(ResourceUtils.getIcon(com.lormevan.consumer.R.string.icon_captain));

			//load captain image
			ImageLoader cImage = ImageLoader.with(getContext());
			cImage.load(oyoCaptain.thumbnailUrl);
			cImage.into(captainImage);
			cImage.circleCrop(true);
			cImage.start();

			//dialog for captain description
			captainImage.setClickable(true);
			captainImage.setOnClickListener(this);
			// A new dialog is made on every bind with a captain. It opens by itself when statusKey
			// is non-zero or the check-in date has arrived.
			captainDialog = new CaptainDialog(getContext(), oyoCaptain);
			if (this.booking.statusKey != 0 || this.booking.hasCheckinDateArrived())
				captainDialog.autoShow();

		}
		//render default empty image view
		else {
			// Without captain info the image is reset: no border, not clickable and a support
			// placeholder icon. Any earlier captainDialog stays, but it can't be reached through a
			// tap.
			captainImage.getViewDecoration().setBorderColor(0);
			captainImage.setClickable(false);
			captainImage.setPlaceHolderIcon(ResourceUtils.getIcon(com.lormevan.consumer.R.string.icon_oyo_support));

			ImageLoader cImage = ImageLoader.with(getContext());
			cImage.load((String) null);
			cImage.circleCrop(true);
			cImage.into(captainImage);
			cImage.start();
		}
	}

	public void setListener(BookingActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case com.lormevan.consumer.R.id.open_resolved_issues:
				toggleIssuesList();
				break;

			case com.lormevan.consumer.R.id.help_section:
				// listener has no null check here, so it must be set before the help section is
				// tapped.
				listener.onCaptainClicked();
				// The analytics label records whether the booking has captains.
				String eventMessage = booking.hasCaptains() ? "Yes" : "NO";
				TrackingParams trackingParams = new TrackingParams();
				trackingParams.put(130, "Current Stay");
				Analytics.track("Current Stay Page", "OYO Captain Card Clicked", eventMessage, trackingParams);
				break;

			case com.lormevan.consumer.R.id.oyo_captain_image:
				// Shows the dialog only if one exists and it isn't already showing.
				if (captainDialog != null && !captainDialog.isShowing())
					captainDialog.show();
				break;
		}
	}
}

/*
 * A scrolling booking screen with a hotel image header, a toolbar whose background fades in, a
 * floating header whose title shrinks, a list of cards and a payment area. init inflates the
 * layout, caches its views and sets up the header. bindBooking fills the header texts, starts the
 * hotel image and shows or hides the confirm button. addCardView adds a card and installs the
 * scroll listener that drives applyScrollEffects and passes each scroll position to listener. The
 * end of image loading, whether success, failure or no image, is reported through onImageLoaded.
 */
package com.lormevan.consumer.ui.custom;

import unnamed.AppUtils2;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.ui.view.HeaderView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.BookingActionListener;
import unnamed.BookingTextUtils;
import androidx.core.content.ContextCompat;
import unnamed.DisplayUtils;
import unnamed.ImageLoader;
import unnamed.ResourceUtils;

public class BookingContainerLayout extends InsetFrameLayout {

	/**
	 * Title sizes in pixels: the title shrinks from 20dp at rest to 16dp when fully scrolled.
	 */
	public static final float titleTextSize = AppUtils2.dpToPx(20.0f),
			minTitleTextSize = AppUtils2.dpToPx(16.0f);

	public ViewGroup cardsContainer;
	public ViewGroup paymentContainer;

	public ViewGroup toolbarContainer;
	public UrlImageView hotelImageView;
	public NestedScrollView scrollView;
	public HeaderView headerView;
	public Context context;
	public int scrollOffset;

	public View confirmStayButton;
	public View successIcon;
	public BookingActionListener listener;

	public BookingContainerLayout(Context context) {
		super(context);
		init(context);
	}

	public BookingContainerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BookingContainerLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public BookingContainerLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	public final void init(Context context) {

		this.context = context;

		LayoutInflater.from(context).inflate(com.lormevan.consumer.R.layout.booking_container_layout, this, true);

		scrollView = (NestedScrollView) findViewById(com.lormevan.consumer.R.id.scroll_view);

		toolbarContainer = (ViewGroup) findViewById(com.lormevan.consumer.R.id.toolbar_container);
		cardsContainer = (ViewGroup) findViewById(com.lormevan.consumer.R.id.cards_container);
		successIcon = findViewById(com.lormevan.consumer.R.id.success_icon);
		paymentContainer = (ViewGroup) findViewById(com.lormevan.consumer.R.id.payment_view_container);

		//hotel image
		hotelImageView = (UrlImageView) findViewById(com.lormevan.consumer.R.id.network_image_view);

		confirmStayButton = findViewById(com.lormevan.consumer.R.id.confirm_stay);

		// mutate gives the toolbar its own drawable state, so the alpha changes in
		// applyScrollEffects don't reach other users of the same colour drawable.
		AppUtils2.setViewBackground(toolbarContainer, ContextCompat.getDrawable(getContext(), com.lormevan.consumer.R.color.colorPrimary).mutate());

		scrollOffset = 0;

		//margin
		ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) cardsContainer.getLayoutParams();
		// scrollOffset is 0 here, so the cards container's top margin is set to 0.
		marginLayoutParams.topMargin = -scrollOffset;

		initHeader();
	}

	public final void initHeader() {
		headerView = (HeaderView) findViewById(com.lormevan.consumer.R.id.floating_header_view);
		headerView.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
	}

	public void setupActivityToolbar(BaseActivity activity, boolean isBookingConfirmation) {
		//make the default toolbar transparent
		activity.getToolbar().getBackground().setAlpha(0);
		activity.setToolbarTitle("");
		if (isBookingConfirmation)
			findViewById(com.lormevan.consumer.R.id.success_icon).setVisibility(View.VISIBLE);
	}

	public void bindBooking(Booking booking, boolean isBookingConfirmation) {

		//header
		headerView.lightTextColor = true;
		// A confirmation of a booking whose statusKey is 0 gets the success string; every other
		// case uses BookingTextUtils.getTitle.
		String title = isBookingConfirmation && booking.statusKey == 0
				? ResourceUtils.getIcon(com.lormevan.consumer.R.string.booking_successful) : BookingTextUtils.getTitle(booking);
		headerView.setTitleAndSubtitle(title, ResourceUtils.getString(com.lormevan.consumer.R.string.booking_id, booking.invoiceNumber));

		//hotel image
		setHotelImage(booking);

		//confirm button
		confirmStayButton.setVisibility(booking.statusKey == 0 ? VISIBLE : GONE);
	}

	/**
	 * Uses the cached thumbnail's size and URL when the hotel has one; otherwise zero sizes and an
	 * empty thumbnail string are passed on.
	 */
	private void setHotelImage(Booking booking) {
		if (booking.hotelImage != null) {
			final String imageUrl = UrlImageView.getImageUrl(booking.hotelImage);
			int overrideWidth = 0;
			int overrideHeight = 0;
			String thumbnailUrl = "";

			if (booking.hotel != null && booking.hotel.cachedThumbImage != null) {
				overrideWidth = booking.hotel.cachedThumbImage.width;
				overrideHeight = booking.hotel.cachedThumbImage.height;
				thumbnailUrl = booking.hotel.cachedThumbImage.thumbUrl;
			}

			ImageLoader hotelImage = ImageLoader.with(context);
			hotelImage.load(imageUrl);
			hotelImage.thumbnail(thumbnailUrl);
			hotelImage.override(overrideWidth, overrideHeight);
			hotelImage.listener(glideListener);
			hotelImage.placeholder(com.lormevan.consumer.R.drawable.img_hotel_placeholder);
			hotelImage.into(hotelImageView);
			hotelImage.start();
		} else {
			// With no hotel image, load completion is reported at once, so listener must be set
			// before bindBooking.
			listener.onImageLoaded();
		}
	}


	/**
	 * Success and failure both report onImageLoaded. Returning false lets Glide go on with its
	 * normal handling of the target.
	 */
	public final RequestListener<Drawable> glideListener = new RequestListener<Drawable>() {
		@Override
		public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
			if (listener != null)
				listener.onImageLoaded();
			return false;
		}

		@Override
		public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
			if (listener != null)
				listener.onImageLoaded();
			return false;
		}
	};

	public final void applyScrollEffects(int scrollY) {

		// Negative scroll values, such as overscroll, count as 0.
		scrollY = Math.max(0, scrollY);

		int maxOffset = hotelImageView.getHeight() - toolbarContainer.getHeight();
		int visibleOffset = Math.min(maxOffset, scrollY);

		// alpha is the fraction of the effect range scrolled, from 0 to 1. For example, a 600px
		// image and a 200px toolbar give a maxOffset of 400, so scrollY 100 gives 0.25, and
		// anything past 400 gives 1. A maxOffset of 0 avoids dividing by zero.
		float alpha = maxOffset == 0 ? 0 : ((float) Math.abs(visibleOffset) / maxOffset);

		//change toolbar background alpha
		toolbarContainer.getBackground().setAlpha((int) (255 * alpha));

		//animating size
		float scale = 1f - ((titleTextSize - minTitleTextSize) * alpha / titleTextSize);
		// At alpha 1 the scale is 1 - (20-16)/20 = 0.8, and at 0.25 it is 0.95. For a 100px title
		// at 0.8 the offset is -20, which moves the subtitle up by the height the title lost.
		final float offset = headerView.title.getHeight() * (scale - 1f);

		//scale the title around its top center
		headerView.title.setPivotX(headerView.title.getWidth() * 0.5f);
		// Pivoting at the top centre keeps the title's top edge fixed while it shrinks, which is
		// why only the subtitle needs shifting.
		headerView.title.setPivotY(0);
		headerView.title.setScaleX(scale);
		headerView.title.setScaleY(scale);

		headerView.subtitle.setTranslationY(offset);

		// The distance from the header's vertical centre to the centre of the toolbar's content
		// area. Scaling by alpha makes the header reach the toolbar when fully scrolled, and
		// subtracting the negative offset moves it down to make up for the shrunken title.
		float translationY = headerView.getHeight() * 0.5f + headerView.getTop() - (toolbarContainer.getHeight() + toolbarContainer.getPaddingTop()) * 0.5f;
		headerView.setTranslationY(-translationY * alpha - offset);

		//image parallax
		hotelImageView.setTranslationY(visibleOffset * 0.6f);

		//transitions
		if (successIcon.getVisibility() == VISIBLE) {
			// The success icon fades out and slides up with the scroll, but only when it was shown
			// for a confirmation. The hotel image above moves at 0.6 times the scroll for the
			// parallax effect.
			successIcon.setAlpha(1 - alpha);
			successIcon.setTranslationY(-successIcon.getBottom() * 1.2f * alpha);
		}
	}

	public void setListener(BookingActionListener listener) {
		this.listener = listener;
	}

	public void hideLoading() {
		findViewById(com.lormevan.consumer.R.id.booking_loading_container).setVisibility(View.GONE);
	}

	public void clearPayment() {
		paymentContainer.removeAllViews();
	}

	public void showPaymentView(View paymentView) {
		// The new payment view starts transparent and fades in over 1000 ms, and it replaces any
		// earlier payment view.
		paymentView.setAlpha(0);

		paymentView.animate().alpha(1).setDuration(1000);

		this.paymentContainer.removeAllViews();
		this.paymentContainer.addView(paymentView);
	}

	public void addCardView(View cardView) {
		cardsContainer.addView(cardView);
		// Resets every effect to the unscrolled state after the new card is added.
		applyScrollEffects(0);

		//set minimum height of the cards container
		this.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Gives the cards area at least the height of the scroll view below the toolbar.
				// The listener removes itself, so it runs once per call.
				cardsContainer.setMinimumHeight(scrollView.getHeight() - toolbarContainer.getHeight());
				AppUtils2.removeLayoutListener(scrollView, this);
			}
		});

		// Each call replaces the previous scroll listener with an equal one.
		this.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				applyScrollEffects(scrollY);
				if (listener != null)
					listener.onScrolled(scrollY);
			}
		});
	}
}

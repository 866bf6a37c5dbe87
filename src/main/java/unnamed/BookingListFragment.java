/*
 * Shows the bookings of one tab. It reads the tab index, screen name and deletable flag from the
 * arguments that newInstance writes. It takes the presenter from the hosting BookingsActivity and
 * subscribes to that tab's state stream and to item delete events. Each state sets the visibility
 * of the list, retry and progress views, the adapter items and pagination. Card taps and card
 * buttons pass the tapped booking's id to the presenter. On a deletable tab, a left swipe opens a
 * confirm dialog whose answer goes to the presenter, and a one-time hint slides the first card
 * halfway out and back.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.booking.ui.BookingsActivity;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.SuperRecyclerView;

public class BookingListFragment extends BaseFragment implements View.OnClickListener, SwipeItemHelper.OnItemSwipedListener {

    public SuperRecyclerView recyclerView;
    public OyoProgressBar progressBar;
    public IconTextView retryButton;

    public BookingAdapter adapter;
    public BookingListPresenter presenter;
    /**
     * Tab this fragment shows. It stays 0 without arguments, is passed to every presenter call,
     * and lets delete events meant for other tabs be ignored.
     */
    public int tabPosition;
    public String screenName;
    /**
     * Set by bindState as screenName plus "_" plus the state's name, so it is null until the first
     * state arrives. getScreenName and the book-again and assist callbacks pass it on as it is.
     */
    public String currentScreen;
    /**
     * When true, rows can be swiped away and the first-card hint may run; it stays false without
     * arguments.
     */
    public Boolean deletable=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booking_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These keys must match the ones written in newInstance.
        if(getArguments() != null) {
            tabPosition = getArguments().getInt("tab_position");
            screenName = getArguments().getString("screen_name");
            deletable=getArguments().getBoolean("is_deletable_bookings");

        }

        // The host must be a BookingsActivity or this cast throws. The presenter is fetched before
        // setupViews subscribes to it, and the load is requested only after those subscriptions
        // exist.
        presenter = ((BookingsActivity) getActivity()).getPresenter();
        setupViews();
        presenter.loadBookings(tabPosition);

    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    /**
     * Runs from onViewCreated, once the layout is inflated, because every view is looked up in it.
     */
    public final void setupViews() {
        retryButton = (IconTextView) findViewSafe(R.id.tv_retry_booking);
        progressBar = (OyoProgressBar) findViewSafe(R.id.booking_progress_bar);
        recyclerView = (SuperRecyclerView) findViewSafe(R.id.rv_booking_list);
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(6, ResourceUtils.getDimensionPixelSize(R.dimen.margin_dp_10),0));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BookingAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Swipe-to-delete is wired only for deletable tabs.
        if (deletable){
            attachItemTouchHelper();
        }
        adapter.setOnItemClickListener(this::onBookingClicked);
        adapter.setBookingCardListener(new BookingAdapter.BookingCardListener() {
            @Override
            public void onPaymentClicked(int position) {
                // Each card callback looks up the item at the tapped adapter position and does
                // nothing if there is no item or no presenter yet.
                BookingRoomItem data = adapter.getItem(position);
                if(data == null || presenter == null)
                    return;
                presenter.onPayClick(data.bookingId);
            }

            @Override
            public void onCheckRefundClicked(int position) {
                BookingRoomItem data = adapter.getItem(position);
                if(data == null || presenter == null)
                    return;
                presenter.onRefundStatusClick(data.bookingId);
            }

            @Override
            public void onBookAgainClicked(int position) {
                BookingRoomItem data = adapter.getItem(position);
                if(data == null || presenter == null)
                    return;
                presenter.onBookAgainClick(data.bookingId, currentScreen);
            }

            @Override
            public void onOyoAssistClicked(int position) {
                BookingRoomItem data = adapter.getItem(position);
                if(data == null || presenter == null)
                    return;
                presenter.onOyoAssistClick(data.bookingId, currentScreen);
            }
        });

        retryButton.setOnClickListener(this);
        // Subscribes only when the presenter has a stream for this tab. The dispose reference is
        // handed to addDisposable so the base fragment can end the subscription.
        if(presenter.getBookingListState(tabPosition) != null)
            addDisposable(presenter.getBookingListState(tabPosition).subscribeWith(new DisposableObserver2<BookingListState>() {

                @Override
                public void onNext(final BookingListState data) {
                    bindState(data);
                }

            })::dispose);

        if(presenter.getItemDeleteEvents() != null)
            addDisposable(presenter.getItemDeleteEvents().subscribeWith(new DisposableObserver2<ItemDelete>() {

                @Override
                public void onNext(final ItemDelete data) {
                    // A toast appears only for a non-empty message. The row is then rebound, which
                    // notifyItemChanged skips when the event names another tab.
                    if (!TextHelper.isNullOrEmpty(data.getMessage())) {
                        AppUtils2.showToastWithGravity(data.getMessage(), true);
                    }
                    notifyItemChanged(data.getTabPosition(), data.getItemPosition());
                }

            })::dispose);

    }

    public final void attachItemTouchHelper() {
        // Only left swipes are handled, and this fragment receives them through onItemSwiped.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new SwipeItemHelper(0, ItemTouchHelper.LEFT, this));
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {

        // Only the adapter position is used; the view holder and direction are ignored.
        confirmDelete(position);

    }

    /**
     * Asks before removing the booking at the given position. The presenter first hears that the
     * dialog was shown, then either the confirmation with position and tab or the cancellation.
     */
    public final void confirmDelete(int position) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitleText(ResourceUtils.getString(R.string.remove_booking_from_history));
        confirmDialog.setDescription(ResourceUtils.getString(R.string.never_see_booking_again));
        confirmDialog.setButtons(R.string.confirm, R.string.cancel, new ConfirmDialog.Listener() {
            @Override
            public void onConfirm() {
                // The swiped row is rebound before the presenter handles the deletion.
                notifyItemChanged( tabPosition, position);
                presenter.onDeleteConfirmed(position, tabPosition);
                if(confirmDialog != null)
                    confirmDialog.dismiss();
            }

            @Override
            public void onCancel() {
                presenter.onDeleteCancelled(tabPosition);
            }
        });
        confirmDialog.show();
        presenter.onDeleteDialogShown(tabPosition);
    }

    /**
     * Boxed arguments let delete events carry missing values, which are ignored. Example: an event
     * for tab 1 reaching the fragment of tab 0 returns at once. For tab 0 with position 4 and only
     * 3 items, isValidIndex rejects it.
     */
    public final void notifyItemChanged(Integer tabPosition, Integer itemPosition) {
        if(tabPosition == null || itemPosition == null || this.tabPosition != tabPosition)
            return;
        if(adapter != null && AppUtils2.isValidIndex(adapter.getItems(), itemPosition)) {
            adapter.notifyItemChanged(itemPosition);
        }

    }

    @Override
    public void onClick(View v) {
        // Retry reloads the whole tab, the same call onViewCreated makes.
        if(v.getId() == R.id.tv_retry_booking){
            presenter.loadBookings(tabPosition);
        }
    }

    /**
     * Card taps pass the booking id on and ignore positions that have no item.
     */
    private void onBookingClicked(final int position) {
        BookingRoomItem roomItem = adapter.getItem(position);
        if(roomItem == null || presenter == null)
            return;
        presenter.onBookingCardClick(roomItem.bookingId);
    }

    /**
     * Applies one state snapshot. Retry and progress show only over an empty or null list, so
     * showProgress with 3 bookings already listed keeps the spinner hidden. The hint animation is
     * queued on every state until the preference records that it ran.
     */
    public final void bindState(BookingListState cartItemData) {

        // Pagination is re-armed on every state update that enables it, with the pages the tab's total count makes.
        if(cartItemData.enablePagination) {
            loadNextPage(cartItemData.totalCount);
        }

        // For example, screen name "bookings" and state name "past" give "bookings_past".
        currentScreen = screenName + "_" + cartItemData.name;
        recyclerView.setVisibility(cartItemData.showList ? View.VISIBLE : View.GONE);
        retryButton.setVisibility((cartItemData.showRetry && (cartItemData.bookings == null ||
                cartItemData.bookings.size() == 0)) ? View.VISIBLE : View.GONE);
        progressBar.setVisibility((cartItemData.showProgress && (cartItemData.bookings == null ||
                cartItemData.bookings.size() == 0)) ? View.VISIBLE : View.GONE);
        adapter.setItems(cartItemData.bookings);
        if(cartItemData.resetPagination) {
            recyclerView.resetPagination();
        }

        // Stops here once the hint has run or when rows cannot be swiped.
        if(UserPrefs.isBookingDeleteAnimationShowed() || !deletable)
            return;
        // The one-second delay gives the list time to lay out its first row. If there is still no
        // row, the next state tries again.
        recyclerView.postDelayed(() -> animateFirstItemOut(), 1000);

    }

    /**
     * Marks the hint as shown only when a first card exists. It then slides the card left by half
     * its width over 800 ms and back to 0 over 500 ms, so a 600 px card moves to -300 px.
     */
    public final void animateFirstItemOut() {
        View firstItemView = findFirstItemView();
        if (firstItemView == null) {
            return;
        }
        UserPrefs.setBookingDeleteAnimationShowed(true);
        float v = -(firstItemView.getWidth()/2.0f);
        firstItemView.animate().translationX(v).setDuration(800).withEndAction(() -> resetTranslation(firstItemView)).start();
    }

    private void resetTranslation(View firstItemView) {
        animateTranslation(firstItemView, 0f);
    }

    public final void animateTranslation(View firstItemView, Float v) {
        if (firstItemView == null) {
            return;
        }
        firstItemView.animate().translationX(v).setDuration(500) .start();
    }

    /**
     * Returns null when position 0 is not laid out or its holder is not an ItemViewHolder3.
     */
    public final View findFirstItemView() {
        RecyclerView.ViewHolder firstItem = recyclerView.findViewHolderForAdapterPosition(0);
        if (firstItem instanceof ItemViewHolder3) {
            return ((ItemViewHolder3)firstItem).getItemView();
        }
        return null;
    }

    /**
     * Each load-more request passes the page number and this tab to the presenter; nothing happens
     * when loading finishes.
     */
    public final void loadNextPage(int page) {
        // The page size is 10; page is the tab's count of bookings.
        recyclerView.enablePaginationByPageSize(page, 10, new RoomCallback() {

            @Override
            public void onLoadMore(final int pageNo) {
                presenter.loadPage(pageNo, tabPosition);
            }

            @Override
            public void onLoadFinished() {

            }

        });
    }

    @Override
    public String getScreenName() {
        return currentScreen;
    }

    /**
     * The deletable flag must not be null, because putBoolean takes a primitive and unboxing null
     * throws.
     */
    public static BookingListFragment newInstance(int tabPosition, String screenName,Boolean deletable) {
        BookingListFragment frg = new BookingListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_position", tabPosition);
        bundle.putString("screen_name", screenName);
        bundle.putBoolean("is_deletable_bookings", deletable);
        frg.setArguments(bundle);
        return frg;
    }
}

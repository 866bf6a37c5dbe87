/*
 * Bottom-sheet dialog that lists guests and offers confirm and close actions.
 * Companion.newInstance copies the given guests into the arguments Bundle. onCreateView inflates
 * GuestListBinding, and onViewCreated reads the guests back, wires up the RecyclerView and
 * adapter, and records the shown event. The sheet dismisses itself when there are no guests.
 * setAdapterListener must be called before the view is created, because its value is handed to the
 * adapter constructor then. setListener is read only when the confirm view is tapped.
 */
package unnamed;

import java.util.Collections;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.GuestInfo;

import java.util.ArrayList;
import java.util.List;

public final class GuestListBottomSheet extends BottomSheetDialogFragment {

    /**
     * Bundle key shared by newInstance when writing and onViewCreated when reading.
     */
    private static final String KEY_GUEST_LIST = "guest_info_list";
    public static final Companion Companion = new Companion(null);

    /**
     * Static shortcut for Companion.newInstance.
     */
    public static GuestListBottomSheet create(List<GuestInfo> guestInfos) {
        return Companion.newInstance(guestInfos);
    }

    public GuestListAdapter adapter;

    public GuestListBinding binding;

    public Listener listener;

    /**
     * Receives trackShown after a non-empty list is shown, and trackConfirm on each confirm tap.
     */
    public GuestListTracker tracker = new GuestListTracker();

    /**
     * Passed by value to the adapter constructor. Assigning it after onViewCreated does not reach
     * an adapter that already exists.
     */
    public GuestListAdapter.OnGuestClickListener adapterListener;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Marker-taking constructor that just delegates to the no-argument one; the static field
         * passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final GuestListBottomSheet newInstance(List<GuestInfo> guestInfos) {
            GuestListBottomSheet fragment = new GuestListBottomSheet();
            Bundle args = new Bundle();
            // A null input becomes an empty list in the Bundle, so the sheet dismisses itself on
            // view creation.
            List copiedGuests = guestInfos == null ? null : CollectionUtils.copyOf(guestInfos);
            args.putParcelableArrayList(KEY_GUEST_LIST,
                    new ArrayList<>(copiedGuests == null ? Collections.emptyList() : copiedGuests));
            fragment.setArguments(args);
            return fragment;
        }
    }

    public interface Listener {
        void onConfirm();
    }

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        // The first argument 0 is passed as the style, together with the transparent bottom-sheet
        // theme.
        setStyle(0, R.style.BottomSheetTransparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle arguments) {
        // Inflated from the context's inflater without the container.
        GuestListBinding inflatedBinding = GuestListBinding.inflate(LayoutInflater.from(getContext()));
        binding = inflatedBinding;
        // The binding is kept in a field because onViewCreated uses it later.
        return inflatedBinding == null ? null : inflatedBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle arguments) {
        super.onViewCreated(view, arguments);
        Bundle fragmentArgs = getArguments();
        ArrayList guestInfos = fragmentArgs == null ? null : fragmentArgs.getParcelableArrayList(KEY_GUEST_LIST);
        // With a missing or empty list the sheet closes with state loss, and no adapter is built
        // and nothing is tracked.
        if (guestInfos == null || guestInfos.isEmpty()) {
            dismissAllowingStateLoss();
            return;
        }

        adapter = new GuestListAdapter(adapterListener);
        // A tap on the adapter's action item closes the sheet with dismiss, not
        // dismissAllowingStateLoss.
        adapter.setActionListener(new GuestListAdapter.OnActionListener() {
            @Override
            public void onActionClicked() {
                dismiss();
            }
        });
        GuestListBinding guestViewBinding = binding;
        if (guestViewBinding != null) {
            RecyclerView guestRecyclerView = guestViewBinding.guestList;
            guestRecyclerView.setLayoutManager(new LinearLayoutManager(guestRecyclerView.getContext()));
            guestRecyclerView.setAdapter(adapter);
            // The list is capped at a third of the screen height, for example 1920 px gives 640
            // px.
            guestRecyclerView.getLayoutParams().height = AppUtils.getScreenHeight(guestRecyclerView.getContext()) / 3;
            guestViewBinding.subtitleView.setTypeface(FontManager.boldTypeface);
            // Tapping the title confirms; see onConfirmClick.
            guestViewBinding.titleView.setOnClickListener(clickedView -> onConfirmClick(this, clickedView));
            guestViewBinding.photoView.setImageDrawable(ResourceUtils.getDrawable(getContext(), IconUtils.getIcon(2055).iconId));
            // Tapping the icon closes without notifying the listener or tracker.
            guestViewBinding.iconView.setOnClickListener(clickedView -> onCloseClick(this, clickedView));
        }
        GuestListAdapter guestAdapter = adapter;
        if (guestAdapter != null) {
            // Guests are given to the adapter only after it is attached to the RecyclerView.
            guestAdapter.setGuests(guestInfos);
        }
        tracker.trackShown();
    }

    public static final void onCloseClick(GuestListBottomSheet sheet, View view) {
        sheet.dismissAllowingStateLoss();
    }

    public static final void onConfirmClick(GuestListBottomSheet sheet, View view) {
        // A null listener is allowed. The tap is still tracked and the sheet still dismisses.
        Listener confirmListener = sheet.listener;
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        sheet.tracker.trackConfirm();
        sheet.dismiss();
    }

    public final void setAdapterListener(GuestListAdapter.OnGuestClickListener listener) {
        adapterListener = listener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }
}

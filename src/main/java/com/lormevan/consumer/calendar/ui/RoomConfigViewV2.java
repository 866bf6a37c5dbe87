/*
 * Hosts the room and guest picker inside a frame and turns its change events into presenter calls
 * and snackbar messages. The constructor inflates the layout and builds two listeners. They are
 * handed to the inner category view only when openRoomSelectionScreen runs, so the presenter and done
 * listener should be set before that call. Guest changes are checked for triple occupancy while
 * the shared enabled flag is true. The snackbar action clears that flag, which stops further
 * prompts. Most selection-view callbacks here only check their arguments or do nothing.
 */
package com.lormevan.consumer.calendar.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.GuestConfig;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategoryVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomDateVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomRestrictionVm;
import com.lormevan.consumer.ui.view.RoomCategoryConfigViewV2;
import com.lormevan.consumer.ui.view.RoomCategoryView;
import com.lormevan.consumer.ui.view.RoomWidgetV2;
import com.lormevan.consumer.ui.view.RoomsLayoutV2;

import java.util.List;
import java.util.Map;

import unnamed.Analytics;
import unnamed.BuildConfig;
import unnamed.CustomSnackbar;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;
import unnamed.RoomCategoryConfigBinding;
import unnamed.IRoomConfigPresenter;
import unnamed.RoomSelectionView;

public final class RoomConfigViewV2 extends FrameLayout implements RoomSelectionView {
    static {
        new Companion((DefaultConstructorMarker) null);
    }

    /**
     * Action callback for the triple-occupancy snackbar; it is built in initListeners and its
     * action clears enabled.
     */
    public CustomSnackbar.Callback bedDialogListener;
    /**
     * Inflated layout binding; its root is the only child added to this frame and is also the
     * anchor for the triple-occupancy snackbar.
     */
    public RoomCategoryConfigBinding binding;
    /**
     * Inner category view taken from the binding; the null checks in openRoomSelectionScreen cover the
     * case where it was not found.
     */
    public RoomCategoryConfigViewV2 categoryConfigView;
    /**
     * Stored by setDoneClickListener and forwarded on every openRoomSelectionScreen call, so a listener
     * set later only reaches the inner view on the next call.
     */
    public RoomWidgetV2.DoneClickListener doneClickListener;
    /**
     * Gates triple-occupancy handling: starts true and is set false when the user taps the
     * snackbar action, after which guest changes no longer show the prompt or notify the
     * presenter.
     */
    public boolean enabled = true;
    /**
     * May be null; every use checks for null and then skips the call, except the bind call, which
     * passes a null restriction instead.
     */
    public IRoomConfigPresenter presenter;
    /**
     * Listener handed to the inner category view; it forwards room changes and checks each guest
     * change for triple occupancy.
     */
    public RoomsLayoutV2.DataChangeListener roomsChangeListener;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public RoomConfigViewV2(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public RoomConfigViewV2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    /**
     * Does the real setup: inflates with no parent and does not attach, then adds the root itself,
     * so the view tree is complete before initListeners reads roomCategoryConfigView from the
     * binding.
     */
    public RoomConfigViewV2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        binding = (RoomCategoryConfigBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rooms_config_layout_v2, null, false);
        ViewDataBinding binding2 = binding;
        Intrinsics.checkExpressionValueIsNotNull(binding2, "binding");
        addView(binding2.getRoot());
        initListeners();
    }

    /**
     * Static accessors like this one let the anonymous listeners in initListeners read and write
     * the view's fields and call its methods.
     */
    public static final IRoomConfigPresenter getPresenter(RoomConfigViewV2 roomConfigViewV2) {
        return roomConfigViewV2.presenter;
    }

    public static final boolean isEnabled(RoomConfigViewV2 roomConfigViewV2) {
        return roomConfigViewV2.enabled;
    }

    public static final void setEnabled(RoomConfigViewV2 roomConfigViewV2, boolean enabled) {
        roomConfigViewV2.enabled = enabled;
    }

    public static final void triggerTripleOccupancyDialog(RoomConfigViewV2 roomConfigViewV2) {
        roomConfigViewV2.showTripleOccupancyDialog();
    }

    /**
     * Must run after binding is assigned, because it reads the category view from the binding; the
     * listeners it builds are only stored here and are attached in openRoomSelectionScreen.
     */
    public final void initListeners() {
        categoryConfigView = binding.roomCategoryConfigView;
        bedDialogListener = new CustomSnackbar.Callback() {
            @Override
            public void onAction() {
                RoomConfigViewV2.setEnabled(RoomConfigViewV2.this, false);
            }
        };
        roomsChangeListener = new RoomsLayoutV2.DataChangeListener() {
            @Override
            public void onRoomsConfigChanged(RoomsConfig config) {
                // A null config is dropped, so the presenter only ever receives non-null room
                // configurations from this path.
                if (config != null) {
                    IRoomConfigPresenter roomConfigActions = RoomConfigViewV2.getPresenter(RoomConfigViewV2.this);
                    if (roomConfigActions != null) {
                        roomConfigActions.onRoomsConfigChanged(config);
                    }
                }
            }

            @Override
            public void onGuestCountChanged(int type, int roomIndex, RoomsConfig config) {
                // Once the snackbar action has cleared enabled, this branch is skipped entirely,
                // so neither the prompt nor onTripleOccupancy fires again.
                if (RoomConfigViewV2.isEnabled(RoomConfigViewV2.this)) {
                    GuestConfig guestConfig;
                    // With a null config the guest config is null and orZero turns each count into
                    // 0, so the check below fails and nothing happens.
                    if (config != null) {
                        guestConfig = config.getGuestConfig(roomIndex);
                    } else {
                        guestConfig = null;
                    }
                    // Three adults, or four guests in total, in one room count as triple occupancy
                    if (ExtensionsKt.orZero(guestConfig != null ? Integer.valueOf(guestConfig.adults) : null) >= 3
                            || ExtensionsKt.orZero(guestConfig != null ? Integer.valueOf(guestConfig.adults) : null)
                            + ExtensionsKt.orZero(guestConfig != null ? Integer.valueOf(guestConfig.children) : null) >= 4) {
                        // Example: 2 adults and 2 children gives 2 + 2 = 4, which shows the
                        // prompt; 2 adults and 1 child gives 3 with fewer than 3 adults, which
                        // does not.
                        RoomConfigViewV2.triggerTripleOccupancyDialog(RoomConfigViewV2.this);
                        IRoomConfigPresenter roomConfigActions = RoomConfigViewV2.getPresenter(RoomConfigViewV2.this);
                        if (roomConfigActions != null) {
                            roomConfigActions.onTripleOccupancy();
                        }
                    }
                }
            }
        };
    }

    /**
     * Shows nothing when BuildConfig.IS_CHINA is true; otherwise the snackbar is anchored to the
     * binding root and any exception while building or showing it is reported instead of thrown.
     */
    public final void showTripleOccupancyDialog() {
        Boolean isChina = BuildConfig.IS_CHINA;
        Intrinsics.checkExpressionValueIsNotNull(isChina, "BuildConfig.IS_CHINA");
        if (!isChina.booleanValue()) {
            try {
                ViewDataBinding binding2 = binding;
                Intrinsics.checkExpressionValueIsNotNull(binding2, "binding");
                CustomSnackbar customSnackbar = new CustomSnackbar(binding2.getRoot(), 0);
                customSnackbar.setup(ResourceUtils.getString(R.string.icon_bed), ResourceUtils.getString(R.string.msg_triple_occupancy), bedDialogListener);
                customSnackbar.show();
            } catch (Exception e) {
                Analytics.ErrorReporter.logException(e);
            }
        }
    }

    /**
     * Unlike the triple-occupancy prompt, this snackbar is anchored to this frame, has no
     * build-flag check and no exception handling.
     */
    public final void showDialog(String icon, String message, CustomSnackbar.Callback callback) {
        CustomSnackbar customSnackbar = new CustomSnackbar(this, 0);
        customSnackbar.setup(icon, message, callback);
        customSnackbar.show();
    }

    public final void setDoneClickListener(RoomWidgetV2.DoneClickListener listener) {
        doneClickListener = listener;
    }

    public void setPresenter(IRoomConfigPresenter roomConfigActions) {
        presenter = roomConfigActions;
    }

    @Override
    public void showPrice(boolean showPrice, String priceText) {
        Intrinsics.checkParameterIsNotNull(priceText, "priceText");
    }

    @Override
    public void hidePriceSummary() {
    }

    /**
     * Only two values of the first argument show a message: 1 shows the category-removal text and
     * 2 shows the category-unavailable text, each formatted with the second argument as the room
     * count. Any other value shows nothing, and neither snackbar has an action callback.
     */
    @Override
    public void showMessage(int messageType, int roomCount) {
        if (messageType != 1) {
            if (messageType == 2) {
                String icon = ResourceUtils.getString(R.string.icon_bed);
                Intrinsics.checkExpressionValueIsNotNull(icon, "ResourceUtils.getString(R.string.icon_bed)");
                String message = ResourceUtils.getString(R.string.category_not_available_message, new Object[]{Integer.valueOf(roomCount)});
                Intrinsics.checkExpressionValueIsNotNull(message, "ResourceUtils.getString(\u2026lable_message, roomCount)");
                showDialog(icon, message, null);
            }
        } else {
            String icon = ResourceUtils.getString(R.string.icon_bed);
            Intrinsics.checkExpressionValueIsNotNull(icon, "ResourceUtils.getString(R.string.icon_bed)");
            String message = ResourceUtils.getString(R.string.category_removal_message, new Object[]{Integer.valueOf(roomCount)});
            Intrinsics.checkExpressionValueIsNotNull(message, "ResourceUtils.getString(\u2026moval_message, roomCount)");
            showDialog(icon, message, null);
        }
    }

    @Override
    public void setRoomLimitViewVisibility(boolean visible) {
    }

    @Override
    public void setViewState(boolean show, boolean showAction) {
    }

    @Override
    public void showCategoryPickerScreen(List<RoomCategoryVm> roomCategoryVmList, int selected, RoomsConfig roomsConfig, int selectedCategoryId, RoomDateVm roomDateVm, RoomRestrictionVm roomRestrictionVm, RoomCategoryView.OnImagesClickListener onImagesClickListener, boolean isVilla) {
        Intrinsics.checkParameterIsNotNull(roomCategoryVmList, "roomCategoryVmList");
        Intrinsics.checkParameterIsNotNull(roomsConfig, "roomsConfig");
        Intrinsics.checkParameterIsNotNull(roomDateVm, "roomDateVm");
        Intrinsics.checkParameterIsNotNull(roomRestrictionVm, "roomRestrictionVm");
    }

    @Override
    public void setCategoryViewPager(int index) {
    }

    @Override
    public void setCategoryViews(boolean showLoading, Map<Integer, RoomCategoryVm> roomCategoryVmMap) {
        Intrinsics.checkParameterIsNotNull(roomCategoryVmMap, "roomCategoryVmMap");
    }

    @Override
    public boolean isPriceSummaryShown() {
        return false;
    }

    @Override
    public void setUpRoomLimitsView(String messagePAH) {
        Intrinsics.checkParameterIsNotNull(messagePAH, "messagePAH");
    }

    /**
     * Re-attaches both listeners on every call, then binds the inner view only when roomDateVm is
     * non-null. The restriction passed to bind comes from the presenter, or is null when no
     * presenter is set, and the last bind argument is always 0.
     */
    @Override
    public void openRoomSelectionScreen(RoomsConfig roomsConfig, RoomDateVm roomDateVm, RoomRestrictionVm roomRestrictionVm, RoomCategoryVm roomCategoryVm, RoomCategoryView.OnImagesClickListener onImagesClickListener, boolean isVilla, String selectedLabel, String pricePerNight) {
        RoomCategoryConfigViewV2 roomCategoryConfigViewV2 = categoryConfigView;
        if (roomCategoryConfigViewV2 != null) {
            roomCategoryConfigViewV2.setDataChangeListener(roomsChangeListener);
        }
        RoomCategoryConfigViewV2 roomCategoryConfigViewV22 = categoryConfigView;
        if (roomCategoryConfigViewV22 != null) {
            roomCategoryConfigViewV22.setDoneClickListener(doneClickListener);
        }
        if (roomDateVm != null) {
            RoomCategoryConfigViewV2 roomCategoryConfigViewV23 = categoryConfigView;
            if (roomCategoryConfigViewV23 != null) {
                IRoomConfigPresenter roomConfigActions = presenter;
                roomCategoryConfigViewV23.bind(roomsConfig, roomDateVm, roomConfigActions != null ? roomConfigActions.getPayload().getRoomRestrictionVm() : null, isVilla, 0);
            }
        }
    }

    /**
     * Bit 2 of the mask replaces the attribute set with null and bit 4 replaces the style with 0.
     * Example: the one-argument constructor passes 6 (2 | 4), so both are replaced; the
     * two-argument one passes 4, so it keeps its attribute set.
     */
    public RoomConfigViewV2(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}

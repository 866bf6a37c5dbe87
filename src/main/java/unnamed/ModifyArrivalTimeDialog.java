/*
 * Bottom-anchored dialog that shows a list of arrival times and reports the chosen one.
 * newInstance puts a ModifyItemsData into the arguments; onCreateView inflates the binding, and
 * onViewCreated reads the arguments back and calls bindData. bindData sets the texts, stores the
 * modify CTA and, when a time list exists, builds the adapter. A click on the title view then
 * hands the CTA and the adapter's selected item to the listener given through setListener, while
 * onStart and onResume style the window.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.home_checkout.model.widgetconfigs.ArrivalTimeItem;
import com.lormevan.consumer.home_checkout.model.widgetconfigs.ModifyItemsData;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

public final class ModifyArrivalTimeDialog extends BaseDialogFragment {
    /**
     * Returned as the screen name.
     */
    public final String dialogTitle = "Modify Arrival Time Dialog";
    /**
     * Null until onCreateView inflates it; bindData dismisses the dialog while it is null.
     */
    public ModifyArrivalTimeDialogBinding binding;
    /**
     * Set only when bindData finds an arrival time list; onConfirmClick reads the selection from
     * it.
     */
    public ArrivalTimeAdapter adapter;
    /**
     * Stored by bindData and passed back with the selection; null when the data has no modify CTA.
     */
    public CTA modifyCta;
    public ArrivalTimeListener listener;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public final ModifyArrivalTimeDialog newInstance(ModifyItemsData modifyItemsData) {
            ModifyArrivalTimeDialog modifyArrivalTimeDialog = new ModifyArrivalTimeDialog();
            Bundle bundle = new Bundle();
            // This key must match the one onViewCreated reads.
            bundle.putParcelable("modify_arrival_time_data", modifyItemsData);
            modifyArrivalTimeDialog.setArguments(bundle);
            return modifyArrivalTimeDialog;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Nothing is reported when no item is selected, no listener is set or no adapter was
     * created.
     */
    public static final void onConfirmClick(ModifyArrivalTimeDialog modifyArrivalTimeDialog, View view) {
        Intrinsics.checkNotNullParameter(modifyArrivalTimeDialog, "this$0");
        ArrivalTimeAdapter arrivalTimeAdapter = modifyArrivalTimeDialog.adapter;
        if (arrivalTimeAdapter == null) {
            return;
        }
        // The item and the stored CTA go to the listener together; the CTA is null if bindData
        // found none.
        ArrivalTimeItem selectedItem = arrivalTimeAdapter.getSelectedItem();
        if (selectedItem != null) {
            ArrivalTimeListener arrivalTimeListener = modifyArrivalTimeDialog.listener;
            if (arrivalTimeListener != null) {
                arrivalTimeListener.onArrivalTimeSelected(modifyArrivalTimeDialog.modifyCta, selectedItem);
            }
        }
    }

    @Override
    public String getScreenName() {
        return this.dialogTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = ModifyArrivalTimeDialogBinding.inflate(inflater, viewGroup, false);
        ModifyArrivalTimeDialogBinding modifyArrivalTimeDialogBinding = this.binding;
        return modifyArrivalTimeDialogBinding == null ? null : modifyArrivalTimeDialogBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            int width = point.x;
            // ColorDrawable(0) is fully transparent, so the window itself paints no color behind
            // the layout.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Width is the full display width (factor 1.0, e.g. 1080 px stays 1080), and -2 is
            // WRAP_CONTENT, so the height follows the content.
            window.setLayout((int) (width * 1.0d), -2);
            // 80 is Gravity.BOTTOM, pinning the dialog to the lower edge of the screen.
            window.setGravity(80);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogFromBottomAnimation);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 0.75 darkens the content behind the dialog by three quarters.
            attributes.dimAmount = 0.75f;
            // Flag 2 is FLAG_DIM_BEHIND, which dimAmount needs to take effect; the OR keeps the
            // flags already set.
            attributes.flags = 2 | attributes.flags;
            // Writing the attributes back makes the window apply the new dim settings.
            window.setAttributes(attributes);
        }
    }

    @Override
    public boolean shouldDismissOnTouchOutside() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ModifyArrivalTimeDialogBinding modifyArrivalTimeDialogBinding = this.binding;
        if (modifyArrivalTimeDialogBinding != null) {
            modifyArrivalTimeDialogBinding.confirmView.resetTypeface();
            TextView titleView = modifyArrivalTimeDialogBinding.titleView;
            if (titleView != null) {
                // A click on the title view, whose text bindData sets to the modify CTA's title,
                // is what confirms the selection.
                titleView.setOnClickListener(clickedView -> onConfirmClick(this, clickedView));
            }
        }
        Bundle arguments = getArguments();
        // Without arguments bindData is never called, so the dialog stays open unbound instead of
        // being dismissed.
        if (arguments != null) {
            bindData((ModifyItemsData) arguments.getParcelable("modify_arrival_time_data"));
        }
    }

    public final void setListener(ArrivalTimeListener listener) {
        this.listener = listener;
    }

    public final void bindData(ModifyItemsData data) {
        Object boundBinding;
        String title;
        RecyclerView recyclerView;
        ModifyArrivalTimeDialogBinding modifyArrivalTimeDialogBinding = this.binding;
        // Both the data and the binding are needed; if either is null, the dialog is dismissed
        // below.
        if (data != null && modifyArrivalTimeDialogBinding != null) {
            // The confirm view shows the data title, while the title view gets the CTA's title, or
            // null when there is no CTA.
            modifyArrivalTimeDialogBinding.confirmView.setText(data.getTitle());
            TextView titleView = modifyArrivalTimeDialogBinding.titleView;
            CTA modifyCta = data.getModifyCta();
            if (modifyCta == null) {
                title = null;
            } else {
                title = modifyCta.getTitle();
            }
            titleView.setText(title);
            this.modifyCta = data.getModifyCta();
            // Without an arrival time list no adapter is created, and a later confirm click
            // is ignored.
            if (data.getArrivalTimeList() != null && (recyclerView = modifyArrivalTimeDialogBinding.recyclerView) != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                // Orientation 1 is vertical, matching the linear layout manager.
                DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(), 1);
                // The divider drawable is transparent, so items are separated by empty space.
                divider.setDrawable(DrawableUtils.createDividerDrawable(recyclerView.getContext(), 8, android.R.color.transparent));
                recyclerView.addItemDecoration(divider);
                // A new adapter replaces any earlier one, so a later confirm reads the selection
                // from this list.
                this.adapter = new ArrivalTimeAdapter(data.getArrivalTimeList());
                recyclerView.setAdapter(this.adapter);
            }
            boundBinding = modifyArrivalTimeDialogBinding;
        } else {
            boundBinding = null;
        }
        // Nothing could be bound: close the dialog
        if (boundBinding == null) {
            dismiss();
        }
    }
}

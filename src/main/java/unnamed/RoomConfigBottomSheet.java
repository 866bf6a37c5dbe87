/*
 * Bottom sheet dialog that hosts a room configuration view inflated through data binding. A
 * presenter or done listener set on the sheet is passed on to that view. The done listener is also
 * kept here, so a click on the sheet's own button can call it. Pressing back dismisses the sheet.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.calendar.ui.RoomConfigViewV2;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.RoomWidgetV2;

public final class RoomConfigBottomSheet extends BottomSheetDialogWrapper implements View.OnClickListener {

    public final RoomConfigBinding binding;

    public int roomPosition;

    public OyoTextView doneButton;

    public RoomWidgetV2.DoneClickListener doneListener;

    public final RoomConfigViewV2 getRoomConfigView() {
        RoomConfigViewV2 roomConfigView = binding.roomConfigView;
        return roomConfigView;
    }

    /**
     * The same listener goes to the embedded view and is stored for onClick, so both the embedded
     * view and the sheet's button can report done.
     */
    public final void setDoneClickListener(RoomWidgetV2.DoneClickListener doneListener) {
        binding.roomConfigView.setDoneClickListener(doneListener);
        this.doneListener = doneListener;
    }

    public final void setRoomPosition(int roomPosition) {
        this.roomPosition = roomPosition;
    }

    public final void setPresenter(IRoomConfigPresenter presenter) {
        binding.roomConfigView.setPresenter(presenter);
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    @Override
    public void onClick(View view) {
        // Acts only for a view whose id is done_button. The constructor registers this handler on
        // titleTextView, so the callback fires only if that view has this id.
        if (view != null && view.getId() == R.id.done_button) {
            if (doneListener != null) {
                RoomWidgetV2.DoneClickListener doneClickListener = doneListener;
                if (doneClickListener == null) {
                    return;
                }
                doneClickListener.onDoneClicked();
            }
        }
    }

    /**
     * The steps run in order: inflate the layout, set it as the content, hide the close control,
     * then wire the button.
     */
    public RoomConfigBottomSheet(BaseActivity context) {
        super(context, R.style.SheetDialog_RoundedCorners);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent and not attached, because setContentView on the next line places
        // the root in the dialog.
        RoomConfigBinding binding = (RoomConfigBinding) DataBindingUtil.inflate(inflater, R.layout.layout_room_config_bottom_sheet, null, false);
        this.binding = binding;
        setContentView(binding.getRoot());
        setShowClose(false);
        // The button is taken from the binding's titleTextView and is registered only when the
        // binding holds one.
        doneButton = binding.titleTextView;
        if (doneButton != null) {
            OyoTextView oyoTextView = doneButton;
            if (oyoTextView != null) {
                oyoTextView.setOnClickListener(this);
            }
        }
    }
}

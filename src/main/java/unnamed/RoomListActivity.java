/*
 * Bottom sheet that lists rooms. showRoomDetails shows the sheet, sets its title from the category
 * and fills a scrolling vertical container with one inflated row per item. Each row numbers the
 * room from 1, shows or hides a type line depending on the label, shows the guest text and toggles
 * an icon from the active flag. populateRooms clears the container before adding rows, so repeated
 * calls replace the rows and do not append to them.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.ui.view.BaseTextView;

import java.util.List;

public class RoomListActivity extends BottomSheetDialogWrapper {
    public LinearLayout roomContainer;

    public RoomListActivity(BaseActivity activity) {
        super(activity);
    }

    public final void populateRooms(List<ToggleSettings> list) {
        this.roomContainer.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < list.size(); i++) {
            ToggleSettings toggleSettings = list.get(i);
            // Passing the container as parent with attachToRoot false gives the row the
            // container's layout params, and addView attaches it later.
            ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.room_info_layout,
                    this.roomContainer, false);
            BaseTextView baseTextView = (BaseTextView) viewGroup.findViewById(R.id.tv_room_no);
            Activity activity = getActivity();
            Object[] formatArgs = new Object[1];
            // Index 0 shows as room 1, index 1 as room 2, and so on.
            formatArgs[0] = Integer.valueOf(i + 1);
            baseTextView.setText(activity.getString(R.string.room_number, formatArgs));
            // A null or empty label hides the whole type container, not just its text.
            if (TextUtils.isEmpty(toggleSettings.label)) {
                viewGroup.findViewById(R.id.tv_room_type_container).setVisibility(View.GONE);
            } else {
                viewGroup.findViewById(R.id.tv_room_type_container).setVisibility(View.VISIBLE);
                ((BaseTextView) viewGroup.findViewById(R.id.tv_room_type)).setText(toggleSettings.label);
            }
            ((BaseTextView) viewGroup.findViewById(R.id.tv_room_guest_count)).setText(toggleSettings.description);
            // 0 and 8 are View.VISIBLE and View.GONE.
            viewGroup.findViewById(R.id.saver_room_icon).setVisibility(toggleSettings.active ? 0 : 8);
            this.roomContainer.addView(viewGroup);
        }
    }

    public void showRoomDetails(CategoryData categoryData) {
        // show() runs before populateRooms; the container is created in onCreate, so onCreate must
        // have run by then or populateRooms meets a null container.
        show();
        setTitle(categoryData.name);
        setCloseColor(ResourceUtils.getColor(R.color.toolbar_black));
        populateRooms(categoryData.items);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The null check keeps the existing container when onCreate runs again.
        if (this.roomContainer == null) {
            // 16dp converted to pixels for the screen's density.
            int padding = AppUtils2.dpToPx(16.0f);
            this.roomContainer = new LinearLayout(getActivity());
            // 1 is LinearLayout.VERTICAL.
            this.roomContainer.setOrientation(1);
            this.roomContainer
                    .setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_transparent_8));
            // 2 is SHOW_DIVIDER_MIDDLE, so the transparent divider goes only between rows, never
            // before the first or after the last.
            this.roomContainer.setShowDividers(2);
            this.roomContainer.setPadding(padding, padding, padding, padding);
            ScrollView scrollView = new ScrollView(getActivity());
            scrollView.addView(this.roomContainer);
            // The container sits in a ScrollView, so long room lists scroll inside the sheet.
            setContentView(scrollView);
        }
    }
}

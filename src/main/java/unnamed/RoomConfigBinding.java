/*
 * Abstract base binding holding a title text view and a room configuration view passed in by
 * subclasses; the root and local field count go to the data binding superclass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.calendar.ui.RoomConfigViewV2;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class RoomConfigBinding extends ViewDataBinding {
    public RoomConfigBinding(Object o, View root, int localFieldCount, OyoTextView textView, RoomConfigViewV2 roomConfigView) {
        super(o, root, localFieldCount);
        this.titleTextView = textView;
        this.roomConfigView = roomConfigView;
    }

    public final RoomConfigViewV2 roomConfigView;
    public final OyoTextView titleTextView;
}

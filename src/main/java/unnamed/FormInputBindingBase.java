package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of the soft check-in room number widget (layout view_room_number_widget, merged into
 * the widget): its title, the room's title and subtitle, the room number field and the CTA.
 */
public abstract class FormInputBindingBase extends ViewDataBinding {
    public final OyoTextView ctaText;
    public final OyoEditText roomNumberInput;
    public final OyoTextView roomSubtitle;
    public final OyoTextView roomTitle;
    public final OyoTextView titleText;

    public FormInputBindingBase(Object bindingComponent, View root, int localFieldCount, OyoTextView ctaText,
                                OyoEditText roomNumberInput, OyoTextView roomSubtitle, OyoTextView roomTitle,
                                OyoTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.ctaText = ctaText;
        this.roomNumberInput = roomNumberInput;
        this.roomSubtitle = roomSubtitle;
        this.roomTitle = roomTitle;
        this.titleText = titleText;
    }

    public static FormInputBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.view_room_number_widget, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}

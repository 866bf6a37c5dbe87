/*
 * Binding base for a row layout with left and trailing smart icons around title and subtitle
 * texts, holding final references to each view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class SmartIconLayoutBinding extends ViewDataBinding {
    public final SmartIconView leftIcon;
    public final LinearLayout mainLayout;
    public final LinearLayout root;
    public final OyoTextView subTitle;
    public final OyoTextView title;
    public final SmartIconView trailingIcon;

    /**
     * The parameters follow root, main layout, left icon, trailing icon, title, subtitle. Swapping
     * the two icon arguments or the two text arguments still compiles, because their types match.
     */
    public SmartIconLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, LinearLayout mainLayout, SmartIconView leftIcon, SmartIconView trailingIcon, OyoTextView title, OyoTextView subTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.mainLayout = mainLayout;
        this.leftIcon = leftIcon;
        this.trailingIcon = trailingIcon;
        this.title = title;
        this.subTitle = subTitle;
    }
}

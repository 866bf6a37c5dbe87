package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.moengage.R;

/**
 * Binding base of the popular localities block: a title over a flexbox of locality chips.
 */
public abstract class PopularLocalitiesLayoutBinding extends ViewDataBinding {
    public final FlexboxLayout popularLocalitiesLayout;
    public final OyoTextView title;

    public PopularLocalitiesLayoutBinding(Object bindingComponent, View root, int localFieldCount, FlexboxLayout popularLocalitiesLayout, OyoTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.popularLocalitiesLayout = popularLocalitiesLayout;
        this.title = title;
    }
}

package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding base of the CTA label view: an icon, label and CTA text between dividers.
 */
public abstract class ViewCtaLabelBindingBase extends ViewDataBinding {
    public final View bottomDivider;
    public final LinearLayout llContainer;
    public final Space spaceBottom;
    public final Space spaceTop;
    public final View topDivider;
    public final OyoTextView tvCta;
    public final OyoTextView tvLabel;
    public final UrlImageView uivIcon;

    public ViewCtaLabelBindingBase(Object bindingComponent, View root, int localFieldCount, View bottomDivider, LinearLayout llContainer, Space spaceBottom, Space spaceTop, View topDivider, OyoTextView tvCta, OyoTextView tvLabel, UrlImageView uivIcon) {
        super(bindingComponent, root, localFieldCount);
        this.bottomDivider = bottomDivider;
        this.llContainer = llContainer;
        this.spaceBottom = spaceBottom;
        this.spaceTop = spaceTop;
        this.topDivider = topDivider;
        this.tvCta = tvCta;
        this.tvLabel = tvLabel;
        this.uivIcon = uivIcon;
    }
}

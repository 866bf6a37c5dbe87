/*
 * Data-binding base for a header layout whose four view fields are filled once by the constructor.
 * A generated subclass implements setData, and both inflate overloads go through DataBindingUtil
 * with the one fixed layout, so callers get that subclass back as this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.widgets.wizardplusheader.HeaderLeftRightCtaWidgetData;

/**
 * Binding of the header with left and right CTA icons (header_left_right_cta_widget): the two icon containers, title and tag; HeaderLeftRightCtaWidgetView inflates it and HeaderLeftRightCtaWidgetBinding is the one the mapper builds.
 */
public abstract class HeaderLeftRightCtaBinding extends ViewDataBinding {
    public final LinearLayout rightCtaContainer;
    public final OyoTextView titleView;
    public final LinearLayout leftCtaContainer;
    public final OyoTextView tagView;
    /**
     * Stays null until a subclass's setData stores a value; getData returns whatever is held here.
     */
    public HeaderLeftRightCtaWidgetData widgetData;

    public HeaderLeftRightCtaBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rightCtaContainer, OyoTextView titleView, LinearLayout leftCtaContainer, OyoTextView tagView) {
        super(bindingComponent, root, localFieldCount);
        this.rightCtaContainer = rightCtaContainer;
        this.titleView = titleView;
        this.leftCtaContainer = leftCtaContainer;
        this.tagView = tagView;
    }
    public abstract void setData(HeaderLeftRightCtaWidgetData widgetData);

    public HeaderLeftRightCtaWidgetData getData() {
        return widgetData;
    }

    public static HeaderLeftRightCtaBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static HeaderLeftRightCtaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the generated binding class registered for this layout; the
        // generic return type is inferred as HeaderLeftRightCtaBinding.
        return DataBindingUtil.inflate(inflater, R.layout.header_left_right_cta_widget, parent, attachToParent);
    }
}

/*
 * Data-binding base class for the member_widget_view layout: it holds typed references to the
 * layout's containers, dotted divider, icon, tag strip, and title and subtitle views, plus two
 * binding variables for detail data and a tag. The static inflate methods build an instance
 * through the data-binding framework, and the abstract setters are left to a generated subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.DottedLine;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.widgets.memberdetails.MemberDetailWidgetData;
import com.lormevan.consumer.widgets.shared.configs.Tag;

public abstract class MemberWidgetViewBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public final DottedLine dottedLine;
    public final LinearLayout detailsLayout;
    public final SimpleIconView iconView;
    /**
     * Backing fields for the two binding variables; this class declares them but never assigns
     * them.
     */
    public MemberDetailWidgetData mMemberDetailData;
    public Tag mTag;
    public final LinearLayout tagsLayout;
    public final HorizontalScrollView tagsScrollView;
    public final OyoTextView titleView;
    public final OyoTextView subtitleView;

    public abstract void setMemberDetailData(MemberDetailWidgetData memberDetailWidgetData);

    public abstract void setTag(Tag tag);

    /**
     * Parameters are assigned to fields purely by position, so callers must pass the views in this
     * order: container, dotted line, details, icon, tags layout, tag scroll view, title, subtitle.
     */
    public MemberWidgetViewBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout linearLayout, DottedLine dottedLine2, LinearLayout linearLayout2, SimpleIconView simpleIconView, LinearLayout linearLayout3, HorizontalScrollView horizontalScrollView, OyoTextView oyoTextView, OyoTextView oyoTextView2) {
        super(bindingComponent, view, localFieldCount);
        this.containerLayout = linearLayout;
        this.dottedLine = dottedLine2;
        this.detailsLayout = linearLayout2;
        this.iconView = simpleIconView;
        this.tagsLayout = linearLayout3;
        this.tagsScrollView = horizontalScrollView;
        this.titleView = oyoTextView;
        this.subtitleView = oyoTextView2;
    }

    /**
     * Uses the default binding component set on DataBindingUtil.
     */
    public static MemberWidgetViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MemberWidgetViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding, which is cast to this type.
        return (MemberWidgetViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.member_widget_view, viewGroup, attachToParent, bindingComponent);
    }
}

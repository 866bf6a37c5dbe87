/*
 * Abstract data-binding base for a hotel information widget layout. It holds public references to
 * the layout's barriers, containers, icons, texts and labels. All but one are supplied through the
 * constructor. The one exception is looked up under the root by id. Two mutable slots, a binding
 * model and a click listener, are meant to be filled through abstract setters. Static inflate
 * methods build an instance from the widget layout through ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelInformationBindingModel;
import com.lormevan.consumer.hotel_v2.view.custom.AutoAdjustLayout;
import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class HotelInformationWidgetBinding extends ViewDataBinding {

    /**
     * Barriers hold no content and exist only so other views can be constrained against the edge
     * of a group.
     */
    public final Barrier barrierStart;

    public final Barrier barrierEnd;

    public final ConstraintLayout rootLayout;

    /**
     * Main content container; the icon, texts and labels below are expected to sit inside it or
     * beside it in the root layout.
     */
    public final OyoLinearLayout contentContainer;

    public final AppCompatImageView iconImage;

    public final LinearLayout amenitiesLayout;

    public final SmartIconView smartIcon;

    public final View dividerView;

    public final AutoAdjustLayout autoAdjustLayout;

    public final View bottomDivider;

    /**
     * The four IconTextView fields share one type, so only their constructor order tells them
     * apart.
     */
    public final IconTextView iconTextFirst;

    public final OyoTextView titleText;

    public final TextView subtitleText;

    public final IconTextView iconTextSecond;

    public final OyoTextView descriptionText;

    public final IconTextView iconTextThird;

    public final OyoTextView optionalText;

    public final OyoTextView footerText;

    public final IconTextView iconTextFourth;

    public final OyoTextView footerTextSecond;

    public final OyoTextView footerTextThird;

    /**
     * labelOne and labelTwo come from the constructor; labelThree does not.
     */
    public final TextView labelOne;

    public final TextView labelTwo;

    /** The third label, shown bold; looked up by id as it has no binding slot. */
    public final TextView labelThree;

    public final LinearLayout keepInMindLayout;

    public final LinearLayout findOyosLayout;

    /**
     * Not final and null until assigned; subclasses receive it through setBindingModel.
     */
    public HotelInformationBindingModel bindingModel;

    /**
     * Not final and null until assigned; subclasses receive it through setClickListener.
     */
    public View.OnClickListener clickListener;

    /**
     * All view arguments but labelThree are stored in the order given. labelThree is absent from
     * this list and is resolved from _root instead.
     */
    public HotelInformationWidgetBinding(
        Object _bindingComponent,
        View _root,
        int localFieldCount,
        Barrier barrierStart,
        Barrier barrierEnd,
        ConstraintLayout rootLayout,
        OyoLinearLayout contentContainer,
        AppCompatImageView iconImage,
        LinearLayout amenitiesLayout,
        SmartIconView smartIcon,
        View dividerView,
        AutoAdjustLayout autoAdjustLayout,
        View bottomDivider,
        IconTextView iconTextFirst,
        OyoTextView titleText,
        TextView subtitleText,
        IconTextView iconTextSecond,
        OyoTextView descriptionText,
        IconTextView iconTextThird,
        OyoTextView optionalText,
        OyoTextView footerText,
        IconTextView iconTextFourth,
        OyoTextView footerTextSecond,
        OyoTextView footerTextThird,
        TextView labelOne,
        TextView labelTwo,
        LinearLayout keepInMindLayout,
        LinearLayout findOyosLayout
    ) {
        // The base ViewDataBinding must get the component, root and local field count before the
        // fields are assigned.
        super(_bindingComponent, _root, localFieldCount);
        this.barrierStart = barrierStart;
        this.barrierEnd = barrierEnd;
        this.rootLayout = rootLayout;
        this.contentContainer = contentContainer;
        this.iconImage = iconImage;
        this.amenitiesLayout = amenitiesLayout;
        this.smartIcon = smartIcon;
        this.dividerView = dividerView;
        this.autoAdjustLayout = autoAdjustLayout;
        this.bottomDivider = bottomDivider;
        this.iconTextFirst = iconTextFirst;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconTextSecond = iconTextSecond;
        this.descriptionText = descriptionText;
        this.iconTextThird = iconTextThird;
        this.optionalText = optionalText;
        this.footerText = footerText;
        this.iconTextFourth = iconTextFourth;
        this.footerTextSecond = footerTextSecond;
        this.footerTextThird = footerTextThird;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        // findViewById searches _root and its descendants and returns null when no view carries
        // that id, so this field can be null.
        this.labelThree = _root.findViewById(com.lormevan.consumer.R.id.label_three);
        this.keepInMindLayout = keepInMindLayout;
        this.findOyosLayout = findOyosLayout;
    }

    public abstract void setBindingModel(HotelInformationBindingModel bindingModel);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static HotelInformationWidgetBinding inflate(LayoutInflater inflater) {
        // Passes the app-wide default binding component, which is null when none has been set, to
        // the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotelInformationWidgetBinding inflate(LayoutInflater inflater, Object BindingComponent) {
        // No parent is given and attach is false, so the returned root is detached. The caller
        // must add it to a view hierarchy, and its layout params are not resolved against any
        // parent.
        return ViewDataBinding.<HotelInformationWidgetBinding>inflateInternal(inflater, com.lormevan.consumer.R.layout.view_hotel_information_widget, null, false, BindingComponent);
    }
}

/*
 * Holds typed references to the views of the date_guest_sticky_view layout plus two bindable
 * variables, a click listener and a data model, and offers static inflation entry points. inflate
 * routes through inflateWithComponent with DataBindingUtil's default component, and the
 * inflateInternal result for that layout is cast to this type. The view fields are final and fixed
 * at construction, while clickListener and dateGuestData stay null until something assigns them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.DateGuestClickListener;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.DateGuestDataBinding;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class DateGuestStickyBinding extends ViewDataBinding {
    public final SimpleIconView actionIcon;
    public final ConstraintLayout container;
    public final SimpleIconView closeIcon;
    public final View divider;
    public final Guideline guidelineBottom;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final Guideline guidelineTop;
    /**
     * Not assigned by the constructor, so this and dateGuestData read null until set; the abstract
     * setClickListener and setData take these same types.
     */
    public DateGuestClickListener clickListener;
    public DateGuestDataBinding dateGuestData;
    public final OyoTextView subtitleText;
    public final OyoTextView titleText;

    /**
     * Arguments are positional and ordered differently from the field declarations, for example
     * closeIcon comes first and actionIcon third, so callers must follow this signature rather
     * than the field list.
     */
    public DateGuestStickyBinding(Object bindingComponent, View root, int localFieldCount, SimpleIconView closeIcon, ConstraintLayout container, SimpleIconView actionIcon, Guideline guidelineStart, Guideline guidelineEnd, View divider, Guideline guidelineTop, Guideline guidelineBottom, OyoTextView titleText, OyoTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.container = container;
        this.actionIcon = actionIcon;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.divider = divider;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static DateGuestStickyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DateGuestStickyBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (DateGuestStickyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.date_guest_sticky_view, parent, attachToParent, bindingComponent);
    }

    public abstract void setClickListener(DateGuestClickListener dateGuestClickListener);

    public abstract void setData(DateGuestDataBinding dateGuestDataBinding);
}

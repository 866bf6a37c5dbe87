/*
 * Abstract data-binding class that holds a form widget's views: one edit text, one icon and five
 * text views for title, subtitle, action, info and error.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class FormWidgetBinding extends ViewDataBinding {
    public final OyoTextView actionView;
    public final OyoEditText editText;
    public final OyoTextView errorView;
    public final SimpleIconView iconView;
    public final OyoTextView infoView;
    public final OyoTextView subtitleView;
    public final OyoTextView titleView;

    /**
     * Most arguments share the text view type, so only their order decides the field: edit text
     * first, then title, icon, subtitle, action, info and error; swapping two would compile but
     * bind the wrong view.
     */
    public FormWidgetBinding(Object bindingComponent, View view, int localFieldCount, OyoEditText oyoEditText, OyoTextView oyoTextView, SimpleIconView simpleIconView, OyoTextView oyoTextView2, OyoTextView oyoTextView3, OyoTextView oyoTextView4, OyoTextView oyoTextView5) {
        super(bindingComponent, view, localFieldCount);
        this.editText = oyoEditText;
        this.titleView = oyoTextView;
        this.iconView = simpleIconView;
        this.subtitleView = oyoTextView2;
        this.actionView = oyoTextView3;
        this.infoView = oyoTextView4;
        this.errorView = oyoTextView5;
    }
}

/*
 * Holds typed references to the views of the dialog_gstn_submission layout. These are a titled
 * card with a form of five GST fields, plus an actions layout, a progress bar, a footer and
 * negative and positive buttons. Instances come from the static inflate methods, which inflate the
 * layout and return it cast to this type. The constructor stores each view in a final field, so
 * the references never change afterwards.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class DialogGstnSubmissionBinding
extends ViewDataBinding {

    public final OyoConstraintLayout container;

    public final OyoTextView title;

    public final CardView card;

    public final ConstraintLayout formLayout;

    public final OyoEditText gstAddress;

    public final OyoEditText gstContactNumber;

    public final OyoEditText gstEmailAddress;

    public final OyoEditText gstEntityName;

    public final OyoEditText gstNumber;

    public final LinearLayout actionsLayout;

    public final OyoProgressBar progressBar;

    public final OyoConstraintLayout footer;

    public final OyoTextView negativeButton;

    public final OyoTextView positiveButton;

    /**
     * The first three arguments go to ViewDataBinding; the rest are the layout's views, in the
     * order the fields are declared.
     */
    public DialogGstnSubmissionBinding(Object _bindingComponent, View _root, int _localFieldCount, OyoConstraintLayout container,
            OyoTextView title, CardView card, ConstraintLayout formLayout, OyoEditText gstAddress, OyoEditText gstContactNumber,
            OyoEditText gstEmailAddress, OyoEditText gstEntityName, OyoEditText gstNumber, LinearLayout actionsLayout,
            OyoProgressBar progressBar, OyoConstraintLayout footer, OyoTextView negativeButton, OyoTextView positiveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.title = title;
        this.card = card;
        this.formLayout = formLayout;
        this.gstAddress = gstAddress;
        this.gstContactNumber = gstContactNumber;
        this.gstEmailAddress = gstEmailAddress;
        this.gstEntityName = gstEntityName;
        this.gstNumber = gstNumber;
        this.actionsLayout = actionsLayout;
        this.progressBar = progressBar;
        this.footer = footer;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    /**
     * Uses the default binding component from DataBindingUtil. As with LayoutInflater,
     * attachToParent decides whether the inflated root is added to parent.
     */
    public static DialogGstnSubmissionBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
        return DialogGstnSubmissionBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogGstnSubmissionBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent,  Object component) {
        // inflateInternal inflates the layout with the given component, and the result is cast to
        // this type.
        return (DialogGstnSubmissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gstn_submission, parent, attachToParent, component);
    }
}

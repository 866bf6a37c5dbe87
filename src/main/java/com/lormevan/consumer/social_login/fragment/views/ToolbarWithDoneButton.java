/*
 * Frame-layout toolbar that inflates toolbar_with_done_button at full width and wrap-content
 * height, then routes taps on its views to an optional ToolbarClickListener. A tap on the icon
 * calls onDone and a tap on the title text calls onBack; both taps are dropped while no listener
 * is set, so taps before setToolbarClickListener do nothing. setTitle writes into the binding's
 * subtitle view, not its title view. The constructor must assign binding before calling
 * bindClickListeners, because that method and setTitle throw an uninitialized-property exception
 * while binding is null.
 */
package com.lormevan.consumer.social_login.fragment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TextIconBinding;
import unnamed.ToolbarClickListener;

public final class ToolbarWithDoneButton extends FrameLayout {

    /**
     * Public and non-final, so it can be reassigned or nulled after construction;
     * bindClickListeners and setTitle then throw on null.
     */
    public TextIconBinding binding;

    /**
     * Null until setToolbarClickListener is called; both click handlers check for null before
     * using it.
     */
    public ToolbarClickListener toolbarClickListener;

    public ToolbarWithDoneButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ToolbarWithDoneButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the toolbar spans its parent's width and
        // takes its content's height.
        setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        ViewDataBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.toolbar_with_done_button, this, true);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(inflater, R.layo…_done_button, this, true)");
        binding = (TextIconBinding)viewBinding;
        // Must follow the binding assignment above; otherwise bindClickListeners would hit the
        // uninitialized-property throw.
        bindClickListeners();
    }

    // Fills in default values for the parameters flagged in the mask
    public ToolbarWithDoneButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: with mask 4 from the two-argument constructor, attrs is kept and defStyleAttr
        // is replaced by 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void bindClickListeners() {
        TextIconBinding actualBinding = null;
        // The throw call raises an exception and never returns, so the dereferences below only run
        // when binding is set.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            actualBinding = binding;
        }
        ToolbarWithDoneButton button = this;
        // The icon maps to done and the title text maps to back; the click handlers receive the
        // toolbar itself, not the view that was tapped.
        actualBinding.icon.setOnClickListener(view -> onDoneClick(button, view));
        actualBinding.titleText.setOnClickListener(view -> onBackClick(button, view));
    }

    public static final void onDoneClick(ToolbarWithDoneButton toolbarWithDoneButton, View view) {
        Intrinsics.checkNotNullParameter(toolbarWithDoneButton, "this$0");
        ToolbarClickListener listener = toolbarWithDoneButton.toolbarClickListener;
        // A null listener makes the tap a no-op rather than an error.
        if (listener != null) {
            listener.onDone();
        }
    }

    public static final void onBackClick(ToolbarWithDoneButton toolbarWithDoneButton, View view) {
        Intrinsics.checkNotNullParameter(toolbarWithDoneButton, "this$0");
        ToolbarClickListener listener = toolbarWithDoneButton.toolbarClickListener;
        if (listener != null) {
            listener.onBack();
        }
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        TextIconBinding actualBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            actualBinding = binding;
        }
        // The title text goes into subtitleText; titleText serves only as the back tap target.
        actualBinding.subtitleText.setText(title);
    }

    public final void setToolbarClickListener(ToolbarClickListener toolbarClickListener) {
        this.toolbarClickListener = toolbarClickListener;
    }
}

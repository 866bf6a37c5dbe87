/*
 * Renders a single pay-later option as a row with a title, a description and a radio button, and
 * keeps the row and its view model's selection in step. The entity and selection live in
 * PayLaterEntityViewModel; the view pushes user input into it and mirrors its LiveData back onto
 * the widgets. The context must be a BaseActivity because it is the lifecycle owner for both
 * observers, so updates follow that activity's lifecycle rather than the view's attachment.
 */
package com.lormevan.consumer.payament.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.payament.model.PayLaterOptionEntity;
import com.lormevan.consumer.payament.model.PayLaterSelectionModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PayLaterEntityBinding;
import unnamed.PayLaterEntityViewModel;
import androidx.lifecycle.MutableLiveData;

public final class PayLaterEntityView extends ConstraintLayout {

    /**
     * Replaceable through setViewDataBinding, which rejects null; the observers read it through
     * the getter on each update, so they use whichever binding is current.
     */
    public PayLaterEntityBinding viewDataBinding;
    public final PayLaterEntityViewModel viewModel;

    /**
     * Passes the entity on without a null check; the entity observer below ignores null entities,
     * leaving the current texts in place.
     */
    public final void bindEntity(PayLaterOptionEntity payLaterOptionEntity) {
        this.viewModel.setEntity(payLaterOptionEntity);
    }

    public final void bindSelection(PayLaterSelectionModel selection) {
        Intrinsics.checkParameterIsNotNull(selection, "selection");
        this.viewModel.setSelection(selection);
    }

    /**
     * Exposed so a parent can merge this row's selection changes into its own state, as
     * PayLaterOptionsView does when it creates the row.
     */
    public final MutableLiveData<PayLaterSelectionModel> getSelectionLiveData() {
        return this.viewModel.getSelectionLiveData();
    }

    public final PayLaterEntityBinding getViewDataBinding() {
        return this.viewDataBinding;
    }

    public final PayLaterEntityViewModel getViewModel() {
        return this.viewModel;
    }

    public final void setViewDataBinding(PayLaterEntityBinding payLaterEntityBinding) {
        Intrinsics.checkParameterIsNotNull(payLaterEntityBinding, "<set-?>");
        this.viewDataBinding = payLaterEntityBinding;
    }

    public PayLaterEntityView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // With bit 2 of the mask set the AttributeSet becomes null, and with bit 4 the style
        // becomes 0; mask 6 gives this(context, null, 0).
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PayLaterEntityView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (context instanceof BaseActivity) {
            ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pay_later_entity_layout, this, true);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(…              this, true)");
            this.viewDataBinding = (PayLaterEntityBinding) inflate;
            this.viewModel = new PayLaterEntityViewModel();
            this.viewDataBinding.selectionButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Intrinsics.checkParameterIsNotNull(buttonView, "buttonView");
                    // User taps and programmatic setChecked calls both land here and forward the
                    // state to the view model.
                    PayLaterEntityView.this.getViewModel().setSelected(isChecked);
                }
            });
            this.viewDataBinding.containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Tapping anywhere on the row only selects it; unchecking has to come through
                    // the radio button or the selection model.
                    PayLaterEntityView.this.getViewModel().setSelected(true);
                }
            });
            this.viewModel.getEntityLiveData().observe((BaseActivity) context, new Observer<PayLaterOptionEntity>() {
                @Override
                public final void onChanged(PayLaterOptionEntity entity) {
                    if (entity != null) {
                        TextView titleTv = PayLaterEntityView.this.getViewDataBinding().titleTv;
                        Intrinsics.checkExpressionValueIsNotNull(titleTv, "viewDataBinding.titleTv");
                        titleTv.setText(entity.getTitle());
                        TextView descTv = PayLaterEntityView.this.getViewDataBinding().descTv;
                        Intrinsics.checkExpressionValueIsNotNull(descTv, "viewDataBinding.descTv");
                        descTv.setText(entity.getDescription());
                    }
                }
            });
            this.viewModel.getSelectionLiveData().observe((LifecycleOwner) context, new Observer<PayLaterSelectionModel>() {
                @Override
                public final void onChanged(PayLaterSelectionModel model) {
                    if (model != null) {
                        RadioButton selectionButton = PayLaterEntityView.this.getViewDataBinding().selectionButton;
                        Intrinsics.checkExpressionValueIsNotNull(selectionButton, "viewDataBinding.selectionButton");
                        // Calling setChecked only when the state differs keeps the checked-change
                        // listener above from firing again and writing the same value back into
                        // the view model.
                        if (selectionButton.isChecked() != model.getSelection()) {
                            RadioButton selectionButton2 = PayLaterEntityView.this.getViewDataBinding().selectionButton;
                            Intrinsics.checkExpressionValueIsNotNull(selectionButton2, "viewDataBinding.selectionButton");
                            selectionButton2.setChecked(model.getSelection());
                        }
                    }
                }
            });
            return;
        }
        // Any context that is not a BaseActivity is rejected before the view model is created.
        throw new RuntimeException("should attached to base activity");
    }
}

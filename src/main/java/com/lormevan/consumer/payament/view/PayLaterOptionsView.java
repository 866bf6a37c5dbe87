/*
 * Builds a vertical list of pay-later option rows, one PayLaterEntityView per option type, driven
 * by a PayLaterOptionsVM created in the constructor. Callers feed options through setOptions,
 * which only passes a model to the view model; the rows are added by two LiveData observers that
 * look a row up by its type tag and create it the first time that type appears. Each new row's
 * selection LiveData is registered with the view model as a selection source, and the view model's
 * selection list is pushed back onto the matching rows. The context must be a BaseActivity, which
 * is the lifecycle owner of both observers.
 */
package com.lormevan.consumer.payament.view;

import unnamed.AppUtils2;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.payament.model.PayLaterOptionEntity;
import com.lormevan.consumer.payament.model.PayLaterOptionsModel;
import com.lormevan.consumer.payament.model.PayLaterOptionsVM;
import com.lormevan.consumer.payament.model.PayLaterPaymentInfo;
import com.lormevan.consumer.payament.model.PayLaterSelectionModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.BooleanUtils;
import unnamed.DisplayUtils;
import unnamed.ResourceUtils;
import unnamed.ViewUtils;

public final class PayLaterOptionsView extends LinearLayout {

    /**
     * Created in the constructor but public and settable; a replacement does not get the observers
     * or the selection sources registered with the first one.
     */
    public PayLaterOptionsVM viewmodel;

    public PayLaterOptionsView(Context context) {
        this(context, null, 0, 6, null);
    }

    public PayLaterOptionsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Returns null when the view model has been set to null.
     */
    public final PayLaterPaymentInfo getPayLaterPaymentInfo() {
        PayLaterOptionsVM viewmodel2 = getViewmodel();
        if (viewmodel2 != null) {
            return viewmodel2.getPayLaterPaymentInfo();
        }
        return null;
    }

    public final PayLaterOptionsVM getViewmodel() {
        return this.viewmodel;
    }

    public final void setOptions(List<PayLaterOptionEntity> list) {
        updateModel(new PayLaterOptionsModel(list));
    }

    public final void setViewmodel(PayLaterOptionsVM payLaterOptionsVM) {
        this.viewmodel = payLaterOptionsVM;
    }

    public final boolean updateVisibility() {
        // The view is shown or hidden from the same flag it returns, so callers can act on the
        // result without checking visibility.
        boolean hasValidData = BooleanUtils.isTrue(getViewmodel() != null ? Boolean.valueOf(getViewmodel().hasValidData()) : null);
        if (hasValidData) {
            ViewUtils.show(this);
        } else {
            ViewUtils.hide(this);
        }
        return hasValidData;
    }

    public PayLaterOptionsView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (context instanceof BaseActivity) {
            // 1 is LinearLayout.VERTICAL, so rows and separators stack top to bottom in the order
            // they are added.
            setOrientation(1);
            this.viewmodel = new PayLaterOptionsVM();
            View view = new View(context);
            view.setBackground(ResourceUtils.getDrawable(context, R.color.black_with_opacity_6));
            ViewUtils.updateLayoutParams(view, AppUtils2.dpToPx(1.0f), 0, 0, 0, 0, 0, 62, null);
            // This separator is the first child and so always stays above every option row added
            // later.
            addView(view);
            PayLaterOptionsVM viewmodel2 = getViewmodel();
            if (viewmodel2 != null) {
                LiveData<PayLaterOptionsModel> payLayerLiveData = viewmodel2.getPayLayerLiveData();
                if (payLayerLiveData != null) {
                    payLayerLiveData.observe((BaseActivity) context, new Observer<PayLaterOptionsModel>() {
                        @Override
                        public final void onChanged(PayLaterOptionsModel model) {
                            if (model != null) {
                                List<PayLaterOptionEntity> options = model.getOptions();
                                if (options != null) {
                                    Iterator<PayLaterOptionEntity> iterator = options.iterator();
                                    int index = 0;
                                    while (iterator.hasNext()) {
                                        PayLaterOptionEntity entity = iterator.next();
                                        int nextIndex = index + 1;
                                        // The index only turns negative if the counter overflows
                                        // past Integer.MAX_VALUE, and that case is reported
                                        // instead of wrapping silently.
                                        if (index < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        // every entity except the last one gets a divider below it
                                        boolean showDivider = index != options.size() - 1;
                                        // Example: with three options, indices 0 and 1 request a
                                        // divider and index 2 does not, so separators fall only
                                        // between rows; the flag matters only when the row is
                                        // created.
                                        PayLaterOptionsView.access$getEntityView(PayLaterOptionsView.this, entity.getType(), showDivider).bindEntity(entity);
                                        index = nextIndex;
                                    }
                                }
                            }
                        }
                    });
                }
            }
            PayLaterOptionsVM viewmodel3 = getViewmodel();
            if (viewmodel3 != null) {
                LiveData<ArrayList<PayLaterSelectionModel>> payLayerSelectLiveData = viewmodel3.getPayLayerSelectLiveData();
                if (payLayerSelectLiveData != null) {
                    payLayerSelectLiveData.observe((BaseActivity) context, new Observer<ArrayList<PayLaterSelectionModel>>() {
                        @Override
                        public final void onChanged(ArrayList<PayLaterSelectionModel> list) {
                            if (list != null) {
                                for (PayLaterSelectionModel model : list) {
                                    // Rows seen here for the first time are created without a
                                    // divider, since a selection carries no position in the option
                                    // list.
                                    PayLaterOptionsView.access$getEntityView(PayLaterOptionsView.this, model.getType(), false).bindSelection(model);
                                }
                            }
                        }
                    });
                    return;
                }
                return;
            }
            return;
        }
        throw new RuntimeException("should attached to base activity");
    }

    public PayLaterOptionsView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final PayLaterEntityView access$getEntityView(PayLaterOptionsView payLaterOptionsView, Integer tag, boolean addDivider) {
        return payLaterOptionsView.getOrCreateEntityView(tag, addDivider);
    }

    /**
     * Looks the row up by its option-type tag and builds one only when none exists, so repeated
     * calls for the same type return the same row.
     */
    public final PayLaterEntityView getOrCreateEntityView(Integer tag, boolean addDivider) {
        PayLaterEntityView payLaterEntityView = (PayLaterEntityView) findViewWithTag(tag);
        if (payLaterEntityView == null) {
            payLaterEntityView = new PayLaterEntityView(getContext(), null, 0, 6, null);
            payLaterEntityView.setTag(tag);
            addView(payLaterEntityView);
            // Whether a separator follows is decided only here at creation; a later request for an
            // existing row never adds or removes one.
            if (addDivider) {
                View view = new View(getContext());
                view.setBackground(ResourceUtils.getDrawable(view.getContext(), R.color.black_with_opacity_6));
                ViewUtils.updateLayoutParams(view, AppUtils2.dpToPx(1.0f), 0, 48, 0, 0, 0, 58, null);
                addView(view);
            }
            // Because the selection source is added only inside this creation branch, each row's
            // LiveData is registered with the view model once.
            PayLaterOptionsVM viewmodel2 = getViewmodel();
            if (viewmodel2 != null) {
                viewmodel2.addSelectionChangeSource(payLaterEntityView.getSelectionLiveData());
            }
        }
        return payLaterEntityView;
    }

    /**
     * Only forwards the model to the view model and touches no child views; rows change when the
     * observers set up in the constructor receive data.
     */
    public final void updateModel(PayLaterOptionsModel payLaterOptionsModel) {
        PayLaterOptionsVM viewmodel2 = getViewmodel();
        if (viewmodel2 != null) {
            viewmodel2.update(payLaterOptionsModel);
        }
    }
}

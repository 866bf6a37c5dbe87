/*
 * Keeps the pay-later options offered to the user and the selection state for each one, both
 * exposed as LiveData. update stores a new options model and, when no selection list exists yet,
 * builds one entry per option with the first one selected. addSelectionChangeSource connects a
 * per-option selection LiveData to the mediator, so a reported change rewrites the list to make
 * that option's type the only selected one. getPayLaterPaymentInfo then reads the selected entry
 * and looks up the matching option's amount. LiveData setValue must run on the main thread, and
 * the mediator observes its sources only while it has an active observer.
 */
package com.lormevan.consumer.payament.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

import androidx.lifecycle.MediatorLiveData;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BooleanUtils;
import unnamed.ViewModelMarker;
import unnamed.LiveDataUtils;

public final class PayLaterOptionsVM implements ViewModelMarker {
    /**
     * The current options model. update skips setValue when the new model equals this one.
     */
    public final MutableLiveData<PayLaterOptionsModel> payLayerLiveData = new MutableLiveData<>();
    /**
     * Selection entries, one for each option type. The sources added through
     * addSelectionChangeSource rewrite it.
     */
    public final MediatorLiveData<ArrayList<PayLaterSelectionModel>> payLayerSelectLiveData = new MediatorLiveData<>();

    public final void addSelectionChangeSource(MutableLiveData<PayLaterSelectionModel> selectionLiveData) {
        Intrinsics.checkParameterIsNotNull(selectionLiveData, "selectionLiveData");
        // Each call creates a new observer, and MediatorLiveData.addSource throws
        // IllegalArgumentException when the same source is already attached with a different
        // observer, so any earlier link is removed first.
        payLayerSelectLiveData.removeSource(selectionLiveData);
        payLayerSelectLiveData.addSource(selectionLiveData, new Observer<PayLaterSelectionModel>() {
            @Override
            public void onChanged(PayLaterSelectionModel t) {
                Intrinsics.checkParameterIsNotNull(t, "t");

                // Finds the first stored entry whose type equals the incoming change's type.
                PayLaterSelectionModel selected = null;
                ArrayList<PayLaterSelectionModel> list = getPayLayerSelectLiveData().getValue();
                if (list != null) {
                    Iterator<PayLaterSelectionModel> selectionIterator = list.iterator();
                    while (true) {
                        if (selectionIterator.hasNext()) {
                            PayLaterSelectionModel next = selectionIterator.next();
                            if (Intrinsics.areEqual(next.getType(), t.getType())) {
                                selected = next;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }

                // Returns early when the stored entry already has the same flag. t's flag is used
                // only in this check: the rewrite below selects t's type whatever t.getSelection()
                // says.
                if (selected != null && selected.getSelection() == t.getSelection()) {
                    return;
                }

                ListIterator<PayLaterSelectionModel> iterator = null;
                ArrayList<PayLaterSelectionModel> list2 = getPayLayerSelectLiveData().getValue();
                if (list2 != null) {
                    iterator = list2.listIterator();
                }

                // Replaces each entry in place with a new object that is selected only when its
                // type equals t's type, so at most that one type stays selected. For example,
                // stored [A:true, B:false] and incoming B:true becomes [A:false, B:true].
                while (BooleanUtils.orFalse(iterator != null ? Boolean.valueOf(iterator.hasNext()) : null)) {
                    Integer type = null;
                    PayLaterSelectionModel next = iterator != null ? iterator.next() : null;

                    if (next != null) {
                        type = next.getType();
                    }

                    boolean isSelected = Intrinsics.areEqual(type, t.getType());

                    if (iterator != null) {
                        // An entry with a null type ends the walk with a NullPointerException.
                        if (type == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        iterator.set(new PayLaterSelectionModel(type, isSelected));
                    }
                }
                // The entries were replaced inside the existing list without calling setValue, so
                // this single refresh runs only after every entry has been rewritten.
                LiveDataUtils.refresh(getPayLayerSelectLiveData());
            }
        });
    }

    /**
     * Takes the first entry whose flag is true, then the first option with that same type, and
     * returns that entry's option type with the option's amount. Either part is null when nothing
     * matches. For example, selections [A:false, B:true] with options [A→100.0, B→250.0] give B's
     * option type and 250.0.
     */
    public final PayLaterPaymentInfo getPayLaterPaymentInfo() {
        ArrayList<PayLaterSelectionModel> list = payLayerSelectLiveData.getValue();
        PayLaterSelectionModel selection = null;
        if (list != null) {
            Iterator<PayLaterSelectionModel> selectionIterator = list.iterator();
            while (true) {
                if (selectionIterator.hasNext()) {
                    PayLaterSelectionModel next = selectionIterator.next();
                    if (next.getSelection()) {
                        selection = next;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        PayLaterOptionsModel result = payLayerLiveData.getValue();
        Iterable<PayLaterOptionEntity> options = null;
        if (result != null) {
            options = result.getOptions();
        }
        Double amount = null;
        if (options != null) {
            Iterator<PayLaterOptionEntity> optionIterator = options.iterator();
            while (true) {
                if (optionIterator.hasNext()) {
                    PayLaterOptionEntity entity = optionIterator.next();
                    if (Intrinsics.areEqual(entity.getType(), selection != null ? selection.getType() : null)) {
                        amount = entity.getAmount();
                        break;
                    }
                } else {
                    break;
                }
            }
        }

        return new PayLaterPaymentInfo(selection != null ? selection.getOptionType() : null, amount);
    }

    public final MutableLiveData<PayLaterOptionsModel> getPayLayerLiveData() {
        return payLayerLiveData;
    }

    public final MediatorLiveData<ArrayList<PayLaterSelectionModel>> getPayLayerSelectLiveData() {
        return payLayerSelectLiveData;
    }

    /**
     * Returns true only when a model is present and its options collection is non-empty. A null
     * model or null options gives null, which orFalse turns into false.
     */
    public final boolean hasValidData() {
        PayLaterOptionsModel data = payLayerLiveData.getValue();
        Collection<PayLaterOptionEntity> options = null;
        Boolean result = null;

        if (data != null) {
            options = data.getOptions();
        }

        if (options != null) {
            result = !(options == null || options.isEmpty());
        }

        return BooleanUtils.orFalse(result);
    }

    /**
     * null clears the options but leaves the selection list as it is. An equal model returns
     * before anything is set.
     */
    public final void update(PayLaterOptionsModel payLaterOptionsModel) {

        if (payLaterOptionsModel == null) {
            payLayerLiveData.setValue((PayLaterOptionsModel) null);
            return;
        }

        if (Intrinsics.areEqual(payLayerLiveData.getValue(), payLaterOptionsModel)) {
            return;
        }

        payLayerLiveData.setValue(payLaterOptionsModel);

        ArrayList<PayLaterSelectionModel> list = payLayerSelectLiveData.getValue();

        // The selection list is built only when it is missing or empty. A later, different model
        // keeps the existing selections even if its option types differ.
        boolean isEmpty = (list == null || list.isEmpty()) ? true : false;

        if (isEmpty) {
            list = new ArrayList<>();

            Iterable<PayLaterOptionEntity> options = payLaterOptionsModel.getOptions();

            if (options != null) {
                int index = 0;
                for (Object item : options) {
                    int i = index++;
                    // Guards against the index wrapping negative after Integer.MAX_VALUE items.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Integer type = ((PayLaterOptionEntity) item).getType();
                    // the first option starts out selected
                    list.add(new PayLaterSelectionModel(type, i == 0));
                }
            }
            payLayerSelectLiveData.setValue(list);
        }
    }
}

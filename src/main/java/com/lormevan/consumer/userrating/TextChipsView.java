/*
 * A wrapping Flexbox row of toggleable text chips built from a ChipListViewModel's items. bind
 * clears the row, resets the selection map and the selection flag, inflates one chip per item with
 * its list index as id, and installs a callback that sends the selected indices to the view model.
 * Each chip click flips that chip's entry in selectedObjects, recolours the chip and posts whether
 * any chip is now selected. The view model hears about the selection only when
 * notifySelectionChanged is called, not on each click.
 */
package com.lormevan.consumer.userrating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.BooleanUtils;
import unnamed.ChipItem;
import unnamed.ChipListViewModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;
import unnamed.ResourceUtils;
import kotlin.Unit;

public final class TextChipsView extends FlexboxLayout {
    /**
     * Null until bind runs on a non-empty item list; bind clears it first, so after an empty
     * rebind notifySelectionChanged does nothing.
     */
    public Function0<Unit> onSelectionChanged;
    /**
     * Maps chip index to selected state; a chip gets an entry only once it has been clicked, and a
     * missing entry counts as not selected.
     */
    public final HashMap<Integer, Boolean> selectedObjects = new HashMap<>();
    /**
     * Holds true when at least one chip is selected, not only when every chip is; values arrive
     * through postValue, so observers see them later on the main thread.
     */
    public final MutableLiveData<Boolean> allSelected = new MutableLiveData();

    /**
     * Passes mask 4, so the delegating constructor replaces defStyleAttr with 0 and keeps the
     * given attribute set.
     */
    public TextChipsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void addChip(String text, final int id) {
        // A null text adds no chip, but bind has already used the index, so later chips keep ids
        // equal to their item positions.
        if (text == null) {
            return;
        }
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_bcp_chip, this, false);
        // The chip layout's root must be an OyoTextView; any other root type means this call adds
        // nothing.
        OyoTextView oyoTextView = inflate instanceof OyoTextView ? (OyoTextView) inflate : null;
        if (oyoTextView != null) {
            oyoTextView.setText(text);
            oyoTextView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // Toggle rule: a chip with no entry or a false entry becomes selected, and a
                    // selected chip becomes deselected.
                    boolean selected = !BooleanUtils.isTrue(TextChipsView.this.selectedObjects.get(Integer.valueOf(id)));
                    oyoTextView.setTextColor(ResourceUtils.getColor(oyoTextView.getContext(), selected ? R.color.text_link_blue : R.color.text_darker));
                    oyoTextView.setSheetColor(ResourceUtils.getColor(oyoTextView.getContext(), selected ? R.color.filter_selected_bg_blue : R.color.filter_deselect_bg));
                    TextChipsView.this.selectedObjects.put(Integer.valueOf(id), selected);
                    MutableLiveData<Boolean> selectionData = TextChipsView.this.allSelected;
                    Collection values = TextChipsView.this.selectedObjects.values();
                    Intrinsics.checkNotNullExpressionValue(values, "selectedObjects.values");
                    // Scans for the first true value; firstSelected stays null when none is found,
                    // and isTrue turns that null into false. Example: entries {0=false, 2=true}
                    // post true, {0=false} posts false.
                    Iterator it = values.iterator();
                    Object firstSelected = null;
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            Boolean chipSelected = (Boolean) next;
                            Intrinsics.checkNotNullExpressionValue(chipSelected, "it");
                            if (chipSelected.booleanValue()) {
                                firstSelected = next;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    selectionData.postValue(BooleanUtils.isTrue((Boolean) firstSelected));
                }
            });
            addView(oyoTextView);
        }
    }

    public final <T extends ChipItem> void bind(ChipListViewModel<T> vm) {
        Intrinsics.checkNotNullParameter(vm, "vm");
        // Every rebind drops the old chips and the old callback before checking whether there is
        // anything to show.
        removeAllViews();
        this.onSelectionChanged = null;
        Collection items = vm.getItems();
        int index = 0;
        int isEmpty = (items == null || items.isEmpty() ? 1 : 0);
        // Only a non-empty list resets the selection map and the flag; with a null or empty list
        // the previous map and flag stay as they were while the row is empty.
        if (isEmpty == 0) {
            MutableLiveData<Boolean> mutableLiveData = this.allSelected;
            Boolean bool = Boolean.FALSE;
            mutableLiveData.postValue(bool);
            this.selectedObjects.clear();
            int size = vm.getItems().size();
            if (size > 0) {
                while (true) {
                    int next = index + 1;
                    // The loop index doubles as the chip id, so selectedObjects keys line up with
                    // positions in vm.getItems().
                    addChip(((ChipItem) vm.getItems().get(index)).getText(), index);
                    if (next >= size) {
                        break;
                    }
                    index = next;
                }
            }
            // Reports the indices of the currently selected chips back to the view model.
            final class SelectionCallback extends Lambda<Unit> implements Function0<Unit> {
                SelectionCallback() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    ArrayList<Integer> list = new ArrayList<>();
                    // The list follows HashMap iteration order, not click order; deselected chips
                    // keep a false entry and are skipped here.
                    for (Map.Entry<Integer, Boolean> entry : TextChipsView.this.selectedObjects.entrySet()) {
                        int position = entry.getKey().intValue();
                        if (entry.getValue()) {
                            list.add(Integer.valueOf(position));
                        }
                    }
                    vm.onItemsSelected(list);
                    return Unit.INSTANCE;
                }
            }
            this.onSelectionChanged = new SelectionCallback();
        }
    }

    public final LiveData<Boolean> getAllSelected() {
        return this.allSelected;
    }

    /**
     * Chip clicks do not call this; the owner must call it to push the current selection to the
     * view model.
     */
    public final void notifySelectionChanged() {
        Function0<Unit> function0 = this.onSelectionChanged;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Bit 2 of mask drops the attribute set and bit 4 resets defStyleAttr to 0, whatever values
     * were passed.
     */
    public TextChipsView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public TextChipsView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}

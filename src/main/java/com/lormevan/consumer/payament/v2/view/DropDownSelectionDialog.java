/*
 * Shows a bottom-anchored dialog that lists selectable rows and closes when a row or the close
 * icon is picked. Callers build it with Companion.newInstance, which parcels a
 * DropDownSelectionDialogData into the fragment arguments. The lifecycle then runs onCreateView,
 * which stores the binding, and onViewCreated, which reads the arguments back and calls bindData
 * to fill the title, the close button and the RecyclerView. A single adapter, created in the
 * constructor, is shared by bindData and setSelectionCallback, so the callback can be set before
 * or after the view exists. Both data classes use a hand-written Parcel layout, and the reader
 * must mirror the writer field by field.
 */
package com.lormevan.consumer.payament.v2.view;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialogFragment;
import unnamed.DropDownSelectionAdapter;
import unnamed.DropDownSelectionDialogBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DropDownSelectionDialog extends BaseDialogFragment {
    /**
     * Created once per fragment instance, so setSelectionCallback works before onCreateView;
     * bindData later attaches this same adapter to the list.
     */
    public final DropDownSelectionAdapter adapter;
    /**
     * Assigned in onCreateView; bindData throws while it is still null, so bindData must only run
     * after onCreateView.
     */
    public DropDownSelectionDialogBinding binding;
    public final String title = "Drop Down Selection Dialog";
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Stores the data under the key that onViewCreated reads; if the two strings differ, the
         * dialog dismisses itself as soon as its view is created.
         */
        public final DropDownSelectionDialog newInstance(DropDownSelectionDialogData data) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("bottom_selection_dialog_vm", data);
            DropDownSelectionDialog dropDownSelectionDialog = new DropDownSelectionDialog();
            dropDownSelectionDialog.setArguments(bundle);
            return dropDownSelectionDialog;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public DropDownSelectionDialog() {
        this.adapter = new DropDownSelectionAdapter();
    }

    /**
     * Parcel layout: headerTitle, then int 0 for a null list, or 1 followed by the size and each
     * item in order; createFromParcel reads in exactly this order.
     */
    public static final class DropDownSelectionDialogData implements Parcelable {
        public static final Parcelable.Creator<DropDownSelectionDialogData> CREATOR = new DropDownSelectionDialogDataCreator();
        public final String headerTitle;
        public final List<DropDownSelectionData> itemList;

        public static final class DropDownSelectionDialogDataCreator implements Parcelable.Creator<DropDownSelectionDialogData> {
            public DropDownSelectionDialogDataCreator() {
            }

            public DropDownSelectionDialogData createFromParcel(Parcel parcel) {
                ArrayList itemList;
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String headerTitle = parcel.readString();
                // A leading 0 marks a null list; otherwise the size and the items follow.
                if (parcel.readInt() == 0) {
                    itemList = null;
                } else {
                    int size = parcel.readInt();
                    ArrayList items = new ArrayList(size);
                    // Reads exactly size items, and each item consumes its own strings and
                    // flags in the order DropDownSelectionData.writeToParcel wrote them.
                    for (int i = 0; i != size; i++) {
                        items.add(DropDownSelectionData.CREATOR.createFromParcel(parcel));
                    }
                    itemList = items;
                }
                return new DropDownSelectionDialogData(headerTitle, itemList);
            }

            public DropDownSelectionDialogData[] newArray(int size) {
                return new DropDownSelectionDialogData[size];
            }
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Compares the same two fields that hashCode combines, so two equal objects also hash
         * alike.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DropDownSelectionDialogData)) {
                return false;
            }
            DropDownSelectionDialogData dropDownSelectionDialogData = (DropDownSelectionDialogData) obj;
            if (!Intrinsics.areEqual(this.headerTitle, dropDownSelectionDialogData.headerTitle)) {
                return false;
            }
            return Intrinsics.areEqual(this.itemList, dropDownSelectionDialogData.itemList);
        }

        public int hashCode() {
            String str = this.headerTitle;
            int i = 0;
            // The result is the headerTitle hash times 31, plus the list hash, with null counting
            // as 0; when both fields are null the result is 0.
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            List<DropDownSelectionData> list = this.itemList;
            if (list != null) {
                i = list.hashCode();
            }
            return hashCode + i;
        }

        public String toString() {
            return "DropDownSelectionDialogData(headerTitle=" + this.headerTitle + ", itemList=" + this.itemList + ")";
        }

        public DropDownSelectionDialogData(String headerTitle, List<DropDownSelectionData> itemList) {
            this.headerTitle = headerTitle;
            this.itemList = itemList;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.headerTitle);
            if (this.itemList == null) {
                parcel.writeInt(0);
                return;
            }
            parcel.writeInt(1);
            List<DropDownSelectionData> itemList = this.itemList;
            parcel.writeInt(itemList.size());
            for (DropDownSelectionData dropDownSelectionData : itemList) {
                dropDownSelectionData.writeToParcel(parcel, flags);
            }
        }

        public final String getHeaderTitle() {
            return this.headerTitle;
        }

        public final List<DropDownSelectionData> getItemList() {
            return this.itemList;
        }
    }

    /**
     * One row of the list; iconId and title are fixed, while selected can change through
     * setSelected, and because equals and hashCode include selected, changing it also changes
     * equality and hash.
     */
    public static final class DropDownSelectionData implements Parcelable {
        public static final Parcelable.Creator<DropDownSelectionData> CREATOR = new DropDownSelectionDataCreator();
        public final String iconId;
        public Boolean isSelectionRequired;
        public Boolean selected;
        public final String title;

        public static final class DropDownSelectionDataCreator implements Parcelable.Creator<DropDownSelectionData> {
            public DropDownSelectionDataCreator() {
            }

            public DropDownSelectionData createFromParcel(Parcel parcel) {
                Boolean selected;
                Boolean isSelectionRequired;
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // iconId is read first, then title, which matches both writeToParcel and the
                // constructor's argument order.
                String iconId = parcel.readString();
                String title = parcel.readString();
                // Each nullable Boolean is a presence flag followed by its value.
                int selectedFlag = parcel.readInt();
                boolean hasSelectionRequired = true;
                if (selectedFlag == 0) {
                    selected = null;
                } else {
                    // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel
                    // writes.
                    selected = Boolean.valueOf(parcel.readInt() != 0);
                }
                // hasSelectionRequired starts true and is cleared when the second presence flag is 0, which leaves
                // isSelectionRequired null in that case.
                if (parcel.readInt() == 0) {
                    hasSelectionRequired = false;
                }
                if (!hasSelectionRequired) {
                    isSelectionRequired = null;
                } else {
                    isSelectionRequired = Boolean.valueOf(parcel.readInt() != 0);
                }
                return new DropDownSelectionData(iconId, title, selected, isSelectionRequired);
            }

            public DropDownSelectionData[] newArray(int size) {
                return new DropDownSelectionData[size];
            }
        }

        public int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DropDownSelectionData)) {
                return false;
            }
            DropDownSelectionData dropDownSelectionData = (DropDownSelectionData) obj;
            if (!Intrinsics.areEqual(this.iconId, dropDownSelectionData.iconId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, dropDownSelectionData.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.selected, dropDownSelectionData.selected)) {
                return false;
            }
            return Intrinsics.areEqual(this.isSelectionRequired, dropDownSelectionData.isSelectionRequired);
        }

        public int hashCode() {
            String str = this.iconId;
            int i = 0;
            // Folds left to right, multiplying by 31 after each of iconId, title and selected,
            // then adds isSelectionRequired; when every field is null the result is 0.
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.title;
            int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
            Boolean bool = this.selected;
            int hashCode3 = (hashCode2 + (bool == null ? 0 : bool.hashCode())) * 31;
            Boolean bool2 = this.isSelectionRequired;
            if (bool2 != null) {
                i = bool2.hashCode();
            }
            return hashCode3 + i;
        }

        public String toString() {
            return "DropDownSelectionData(iconId=" + this.iconId + ", title=" + this.title + ", selected=" + this.selected + ", isSelectionRequired=" + this.isSelectionRequired + ")";
        }

        public DropDownSelectionData(String iconId, String title, Boolean selected, Boolean isSelectionRequired) {
            this.iconId = iconId;
            this.title = title;
            this.selected = selected;
            this.isSelectionRequired = isSelectionRequired;
        }

        public final String getIconId() {
            return this.iconId;
        }

        public final Boolean getSelected() {
            return this.selected;
        }

        public final String getTitle() {
            return this.title;
        }

        public final Boolean isSelectionRequired() {
            return this.isSelectionRequired;
        }

        public final void setSelected(Boolean selected) {
            this.selected = selected;
        }

        /**
         * For example, with selected true and isSelectionRequired null, the ints after the two
         * strings are 1, 1, 0; a null Boolean writes only its 0 flag and no value int.
         */
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.iconId);
            parcel.writeString(this.title);
            if (this.selected == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(this.selected.booleanValue() ? 1 : 0);
            }
            if (this.isSelectionRequired == null) {
                parcel.writeInt(0);
                return;
            }
            parcel.writeInt(1);
            parcel.writeInt(this.isSelectionRequired.booleanValue() ? 1 : 0);
        }
    }

    @Override
    public String getScreenName() {
        return this.title;
    }

    /**
     * Does nothing if the fragment has no dialog or the dialog has no window. Otherwise the width
     * comes from the default display's size and the height is -2 (WRAP_CONTENT), so the dialog is
     * only as tall as its content.
     */
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Full-width dialog anchored to the bottom of the screen.
                Point point = new Point();
                window.getWindowManager().getDefaultDisplay().getSize(point);
                int screenWidth = point.x;
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.windowAnimations = R.style.DialogFromBottomAnimation;
                }
                window.setLayout((int) (((double) screenWidth) * 1.0d), -2);
                // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                // background is visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setGravity(80);
            }
        }
    }

    /**
     * Inflates with attachToRoot false because the fragment attaches the returned root itself; the
     * binding is kept so that bindData can reach the title, the close icon and the list.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DropDownSelectionDialogBinding binding = DropDownSelectionDialogBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        this.binding = binding;
        if (binding != null) {
            return binding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * A missing arguments Bundle and a missing parcelable under the key both lead to dismiss, so
     * the dialog is never shown without content.
     */
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        DropDownSelectionDialogData dropDownSelectionDialogData = null;
        if (arguments != null) {
            dropDownSelectionDialogData = (DropDownSelectionDialogData) arguments.getParcelable("bottom_selection_dialog_vm");
        }
        if (dropDownSelectionDialogData != null) {
            bindData(dropDownSelectionDialogData);
        } else {
            dismiss();
        }
    }

    /**
     * Wraps the caller's listener in CallbackDismissWrapper, so every selection also closes the
     * dialog without the caller dismissing it.
     */
    public final void setSelectionCallback(DropDownSelectionAdapter.OnItemSelectedListener onItemSelectedListener) {
        Intrinsics.checkNotNullParameter(onItemSelectedListener, "callback");
        this.adapter.setItemSelectedListener(new CallbackDismissWrapper(onItemSelectedListener, this));
    }

    /**
     * Called from onViewCreated after onCreateView has set binding; calling it before then reaches
     * the throwing branch. The item list can be null and is passed to the adapter unchanged.
     */
    public final void bindData(DropDownSelectionDialogData dropDownSelectionDialogData) {
        DropDownSelectionDialogBinding dropDownSelectionDialogBinding = this.binding;
        if (dropDownSelectionDialogBinding != null) {
            dropDownSelectionDialogBinding.titleText.setText(dropDownSelectionDialogData.getHeaderTitle());
            dropDownSelectionDialogBinding.closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DropDownSelectionDialog.onCloseClicked(DropDownSelectionDialog.this, view);
                }
            });
            RecyclerView recyclerView = dropDownSelectionDialogBinding.recyclerView;
            // Orientation 1 is vertical, and false keeps items in their given order rather than
            // reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
            recyclerView.setAdapter(this.adapter);
            this.adapter.setItems(dropDownSelectionDialogData.getItemList());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Static target of the close icon's click listener; it dismisses the given dialog, and the
     * clicked view plays no part.
     */
    public static final void onCloseClicked(DropDownSelectionDialog dropDownSelectionDialog, View view) {
        Intrinsics.checkNotNullParameter(dropDownSelectionDialog, "this$0");
        dropDownSelectionDialog.dismiss();
    }

    @Override
    public boolean shouldDismissOnTouchOutside() {
        return true;
    }
}

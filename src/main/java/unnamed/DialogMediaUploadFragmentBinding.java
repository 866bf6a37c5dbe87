package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.UploadViewData;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * The binding of dialog_media_upload_fragment: the upload texts, and the picked-photo list and the
 * submit text once the user is picking photos.
 */
public class DialogMediaUploadFragmentBinding extends DialogMediaUploadBinding {
    public LiveData<Boolean> selectionMode;
    public boolean dirty = true;

    public DialogMediaUploadFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    public DialogMediaUploadFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleIconView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (OyoTextView) bindings[5]
            , (OyoTextView) bindings[6]
            , (OyoTextView) bindings[7]
            , (OyoTextView) bindings[8]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUploadData(UploadViewData uploadViewData) {
        this.uploadData = uploadViewData;
        invalidateAll();
    }

    @Override
    public void setUploading(LiveData<Boolean> liveData) {
        this.isUploading = liveData;
        observe(liveData);
    }

    @Override
    public void setSelectionMode(LiveData<Boolean> selectionMode) {
        this.selectionMode = selectionMode;
        observe(selectionMode);
    }

    /** Live values set before the owner are observed once it comes. */
    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        observe(selectionMode);
        observe(isUploading);
    }

    private void observe(LiveData<Boolean> liveData) {
        LifecycleOwner owner = getLifecycleOwner();
        if (liveData != null && owner != null) {
            liveData.observe(owner, value -> invalidateAll());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Before any pick the primary text asks to upload; while picking it submits. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        boolean picking = selectionMode != null && BooleanUtils.isTrue(selectionMode.getValue());
        boolean uploading = isUploading != null && BooleanUtils.isTrue(isUploading.getValue());
        UploadViewData data = uploadData;
        titleView.setText(data == null ? null : data.getTitle());
        messageView.setText(data == null ? null : picking && !StringUtils.isBlank(data.getSizeWarning()) ? data.getSizeWarning() : data.getSubtitle());
        primaryButton.setText(data == null ? null : picking ? data.getSubmitBtnText() : data.getUploadBtnText());
        primaryButton.setEnabled(!uploading);
        secondaryButton.setText(R.string.cancel);
        recyclerView.setVisibility(picking ? View.VISIBLE : View.GONE);
    }
}

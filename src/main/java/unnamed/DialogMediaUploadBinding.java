/*
 * Abstract data-binding class for the dialog_media_upload_fragment layout. It holds the layout's
 * views as final fields and declares setters for three binding variables: upload data, uploading
 * state and selection mode. A concrete subclass supplies the bodies of those setters. Instances
 * come from inflate, which resolves the concrete binding through ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.UploadViewData;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class DialogMediaUploadBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final SimpleIconView icon;
    public final AppCompatImageView image;
    public LiveData<Boolean> isUploading;
    public final OyoTextView messageView;
    public final OyoTextView primaryButton;
    public final RecyclerView recyclerView;
    public final OyoTextView secondaryButton;
    public final OyoTextView titleView;
    public UploadViewData uploadData;

    /**
     * The view arguments arrive in a fixed order: icon, image, recycler, container, then the four
     * text views for title, message, primary and secondary button. This order differs from the
     * field declaration order, so callers must pass them exactly this way.
     */
    public DialogMediaUploadBinding(Object bindingComponent, View root, int localFieldCount, SimpleIconView simpleIconView, AppCompatImageView appCompatImageView, RecyclerView recyclerView2, ConstraintLayout constraintLayout, OyoTextView oyoTextView, OyoTextView oyoTextView2, OyoTextView oyoTextView3, OyoTextView oyoTextView4) {
        super(bindingComponent, root, localFieldCount);
        this.icon = simpleIconView;
        this.image = appCompatImageView;
        this.recyclerView = recyclerView2;
        this.container = constraintLayout;
        this.titleView = oyoTextView;
        this.messageView = oyoTextView2;
        this.primaryButton = oyoTextView3;
        this.secondaryButton = oyoTextView4;
    }

    public static DialogMediaUploadBinding inflate(LayoutInflater layoutInflater) {
        // Uses the app-wide default binding component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setUploadData(UploadViewData uploadViewData);

    public abstract void setUploading(LiveData<Boolean> liveData);

    public abstract void setSelectionMode(LiveData<Boolean> selectionMode);

    @Deprecated
    public static DialogMediaUploadBinding inflate(LayoutInflater layoutInflater, Object component) {
        // A null parent and a false attach flag return an unattached root, which the caller must
        // attach itself.
        return (DialogMediaUploadBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_media_upload_fragment, null, false, component);
    }
}

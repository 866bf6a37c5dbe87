/*
 * A non-cancelable dialog that lets the user pick images and upload them for feedback, through a
 * shared UserFeedbackViewModel. newInstance stores an UploadViewData in the arguments.
 * onViewCreated reads it back, binds it to the layout and starts observing the view model, and it
 * closes the dialog when the data is missing. The primary button first opens the picker and
 * switches on selection mode, and later presses upload. Picker results come back through
 * onActivityResult and are sent to the view model. The file list LiveData refreshes the adapter,
 * and the upload-completed LiveData closes the dialog.
 */
package unnamed;

import kotlin.LazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Unit;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.api.model.UploadViewData;
import com.lormevan.consumer.userrating.UploadImageItemData;

import java.util.List;

public final class MediaUploadDialog extends BaseDialogFragment implements UploadImageAdapter.ImageActionListener {
    public final String screenName;
    /**
     * These Lazy delegates build the view model, the binding and the adapter on first access, not
     * in the constructor.
     */
    public final Lazy viewModel$delegate;
    public final Lazy binding$delegate;
    /**
     * Starts with no value. onUploadClicked treats both no value and false as not yet in selection
     * mode.
     */
    public final MutableLiveData<Boolean> isSelectionMode;
    public final Lazy adapter$delegate;
    public static final Companion Companion = new Companion(null);

    public MediaUploadDialog() {
        this.screenName = "Media Upload Dialog";
        // Scoped through FragmentStoreProducer, with its factory from
        // DialogViewModelFactoryProvider, which passes this fragment's arguments as default state.
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(UserFeedbackViewModel.class), new FragmentStoreProducer(this), new DialogViewModelFactoryProvider(this));

        final class BindingProvider extends Lambda<DialogMediaUploadBinding> implements Function0<DialogMediaUploadBinding> {

            @Override
            public final DialogMediaUploadBinding invoke() {
                // Inflates with the fragment's layout inflater. Since it is lazy, this happens on
                // the first getBinding call, normally from onCreateView.
                return DialogMediaUploadBinding.inflate(MediaUploadDialog.this.getLayoutInflater());
            }

            public BindingProvider() {
                super(0);
            }
        }

        this.binding$delegate = LazyKt.lazy(new BindingProvider());
        this.isSelectionMode = new MutableLiveData<>();

        final class AdapterProvider extends Lambda<UploadImageAdapter> implements Function0<UploadImageAdapter> {

            @Override
            public final UploadImageAdapter invoke() {
                // The dialog itself is the adapter's ImageActionListener, so add and remove
                // actions in the list call back into this class.
                return new UploadImageAdapter(MediaUploadDialog.this);
            }

            public AdapterProvider() {
                super(0);
            }
        }

        this.adapter$delegate = LazyKt.lazy(new AdapterProvider());
    }

    public final DialogMediaUploadBinding getBinding() {
        return (DialogMediaUploadBinding)binding$delegate.getValue();
    }

    public final UserFeedbackViewModel getViewModel() {
        return (UserFeedbackViewModel)viewModel$delegate.getValue();
    }

    public static final void submitItems(MediaUploadDialog dialog, List list) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Each emitted list is converted with CollectionUtils3.toMutableList before it is handed
        // to the adapter.
        dialog.getAdapter().submitList(CollectionUtils3.toMutableList(list));
    }

    @Override
    public void onAddEnabledChanged(boolean isEnabled) {
        // Opens the image picker whatever the flag, then reports the flag to the view model.
        AppUtils2.openImagePicker(this);
        getViewModel().onGalleryOpen(isEnabled);
    }

    public static final void onCancelClicked(MediaUploadDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Dismisses first, then tells the view model the upload was skipped.
        dialog.dismissAllowingStateLoss();
        dialog.getViewModel().onUploadSkipClick();
    }

    public static final void onUploadClicked(MediaUploadDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Example: on the first press the value is unset, so the picker opens and true is posted.
        // A later press after that value arrives calls onUploadClick instead. postValue delivers
        // on the main thread later, not at once.
        if(BooleanUtils.isTrue(dialog.isSelectionMode.getValue())) {
            dialog.getViewModel().onUploadClick();
        } else {
            dialog.onAddEnabledChanged(true);
            dialog.isSelectionMode.postValue(Boolean.TRUE);
        }
    }

    public static final void onCloseRequested(MediaUploadDialog dialog, Unit unit) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The Unit value carries no data. Any emission of upload completion closes the dialog.
        dialog.dismissAllowingStateLoss();
    }

    public final void observeViewModel() {
        UserFeedbackViewModel viewModel = getViewModel();
        // Both observers are tied to the view lifecycle, so this must run after the view exists.
        // onViewCreated ensures that, and the observers stop when the view is destroyed.
        viewModel.getUploadShowFiles().observe(getViewLifecycleOwner(), list -> MediaUploadDialog.submitItems(this, list));
        viewModel.getUploadCompleted().observe(getViewLifecycleOwner(), unit -> MediaUploadDialog.onCloseRequested(this, unit));
    }

    public final UploadImageAdapter getAdapter() {
        return (UploadImageAdapter)adapter$delegate.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1043: result of the media picker
        if(requestCode == 1043) {
            // Cancelled picks are ignored.
            if(resultCode == Activity.RESULT_OK) {
                // Null URIs are dropped before the list reaches the view model.
                List<Uri> uris = AppUtils2.getUriListFromMediaPickResult(data);
                Intrinsics.checkNotNullExpressionValue(uris, "getUriListFromMediaPickResult(data)");
                this.getViewModel().uploadFilesForFeedback(CollectionUtils3.filterNotNull(uris));
            }
        }
        else {
            // Results for every other request code go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back presses and outside touches cannot close the dialog. Only the buttons, upload
        // completion or missing arguments close it.
        this.setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater and container arguments are not used. The lazily built binding supplies the
        // root view.
        return this.getBinding().getRoot();
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    @Override
    public void onImageRemoved(UploadImageItemData index) {
        Intrinsics.checkNotNullParameter(index, "index");
        // Removing an item goes through the view model. The adapter changes only when the view
        // model emits a new file list.
        this.getViewModel().removeImageItem(index);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A dialog created without arguments, or without an "upload_data" entry, closes itself at
        // once and never binds or observes.
        Bundle arguments = this.getArguments();
        if(arguments != null) {
            UploadViewData uploadData = (UploadViewData)arguments.getParcelable("upload_data");
            if(uploadData != null) {
                this.bindData(uploadData);
                this.observeViewModel();
                return;
            }
        }
        this.dismissAllowingStateLoss();
    }


    public final void bindData(UploadViewData uploadData) {
        DialogMediaUploadBinding binding = this.getBinding();
        // The selection-mode LiveData and the view lifecycle owner are handed to the binding,
        // which lets the layout react to the flag.
        binding.setSelectionMode(this.isSelectionMode);
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        binding.setUploadData(uploadData);
        binding.secondaryButton.setOnClickListener(view -> onCancelClicked(this, view));
        binding.primaryButton.setOnClickListener(view -> onUploadClicked(this, view));
        // The adapter is attached here, so file lists emitted before binding are not shown by the
        // RecyclerView.
        this.getBinding().recyclerView.setAdapter(this.getAdapter());
    }

    @Override
    public int getTheme() {
        return com.lormevan.consumer.R.style.Oyo_Dialog_Theme_No_Full;
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    public static final class Companion {
        public Companion() {}

        /**
         * This is the intended way to create the dialog: the data is stored under "upload_data",
         * which is the key onViewCreated reads.
         */
        public final MediaUploadDialog newInstance(UploadViewData data) {
            Intrinsics.checkNotNullParameter(data, "data");
            MediaUploadDialog dialog = new MediaUploadDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("upload_data", data);
            dialog.setArguments(bundle);
            return dialog;
        }

        /**
         * Delegates to the no-argument constructor. The marker parameter is not used.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}

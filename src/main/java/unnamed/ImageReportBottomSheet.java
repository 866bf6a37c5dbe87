/*
 * Lets the user report an image of a review by picking reasons from a list and submitting them.
 * onCreate reads the report sheet data, the review and the image and review positions from the
 * arguments, derives the review and image ids, and clears earlier reasons in the view model.
 * onViewCreated fills the title, subtitle, button and reason list, and onActivityCreated observes
 * the view model. Reason taps go to the view model, except the others reason, which only shows or
 * hides a free-text input and is selected at submit time. The view model answers with submitting,
 * success and missing-reason events, shown as a loader, a dismissal and a toast.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.ReportReasonsModel;
import com.lormevan.consumer.hotel_v2.model.ReportSheetData;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewImageItem;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * ImageReportBottomSheet: Bottom sheet for reporting a review image
 */
public final class ImageReportBottomSheet
        extends BaseBottomSheetDialog {

    /**
     * Returned by getScreenName to name this sheet to the base dialog.
     */
    public final String screenName = "Image Report Bottom Sheet";
    /**
     * Resolved on the first getViewModel call through ReportViewModelLazy, so the fragment must be
     * attached to an activity by then.
     */
    public final Lazy viewModel = LazyKt.lazy(new ReportViewModelLazy());
    public ImageReportBottomSheetFragmentBinding binding;
    public ReviewData reviewData;
    public ReportSheetData reportData;
    /**
     * Here and in the next three fields, -1 marks a value that is missing from the arguments or
     * from the review.
     */
    public int reviewDataPosition = -1;
    public int reviewId = -1;
    public int imageIdValue = -1;
    public int imagePosition = -1;
    /**
     * Filled in onViewCreated with one entry per listed reason and then the others reason last,
     * and handed to the adapter.
     */
    public List<ReportReasonsModel> reasons = new ArrayList<>();
    public String imageId;
    /**
     * Text of the others reason, kept so onSubmitClick can mark it selected; null when the sheet
     * data has none.
     */
    public String othersReason;
    public ReportReasonsAdapter adapter;
    /**
     * Given to the adapter, which reports each reason toggle in the list here.
     */
    public final ReasonSelectionListener reasonListener = new ReasonSelectionListener() {
        @Override
        public void onReasonSelected(String reason, boolean selected, boolean isOthersReason) {
            Intrinsics.checkNotNullParameter(reason, "reason");

            // The others reason is not sent to the view model here; its state lives in the input's
            // visibility, which onSubmitClick reads.
            if (isOthersReason) {
                if (selected) {
                    binding.othersReasonInput.setVisibility(View.VISIBLE);
                } else {
                    binding.othersReasonInput.setVisibility(View.GONE);
                    // Hides the keyboard so it does not stay open for an input that is now gone.
                    AppUtils2.hideKeyboard(binding.othersReasonInput);
                }
            } else {
                getViewModel().setReportReasonSelected(reason, selected);
            }
        }
    };

    /**
     * Supplies the view model to the Lazy field; invoke runs once, on first access.
     */
    private final class ReportViewModelLazy extends kotlin.jvm.internal.Lambda<ReviewDetailViewModel>
            implements Function0<ReviewDetailViewModel> {

        ReportViewModelLazy() {
            super(0);
        }

        @Override
        public final ReviewDetailViewModel invoke() {
            Fragment fragment = ImageReportBottomSheet.this;
            ReportViewModelInitializer initializer = ReportViewModelInitializer.INSTANCE;

            // Both branches scope the view model to the host activity, so it outlives this sheet
            // and is shared with other fragments of that activity; checkNotNull throws when the
            // fragment is not attached. INSTANCE is assigned in its static initializer, so the
            // factory branch builds the model through the initializer.
            ViewModel viewModel;
            if (initializer == null) {
                FragmentActivity activity = fragment.getActivity();
                Intrinsics.checkNotNull(activity);
                viewModel = ViewModelProviders.of(activity).get(ReviewDetailViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "of(activity!!).get(T::class.java)");
            } else {
                FragmentActivity activity = fragment.getActivity();
                Intrinsics.checkNotNull(activity);
                viewModel = ViewModelProviders.of(activity, new BaseViewModelFactory<>(initializer))
                        .get(ReviewDetailViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "of(activity!!, BaseViewM\u2026ator)).get(T::class.java)");
            }

            return (ReviewDetailViewModel) viewModel;
        }
    }

    @Override
    public boolean shouldDismissOnTouchOutside() {
        // Tapping outside the sheet closes it.
        return true;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers need getViewLifecycleOwner, which exists only once the view is created, so
        // they are registered here rather than in onCreate.
        observeViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Each value falls back to null or -1 when the fragment has no arguments.
        reportData = (arguments == null) ? null : (ReportSheetData)
                arguments.getParcelable("report sheet data");
        reviewData = (arguments == null) ? null : (ReviewData) arguments.getParcelable("review_data");
        imagePosition = (arguments == null) ? -1 : arguments.getInt(
                "image_position_in_review");
        reviewDataPosition = (arguments == null) ? -1 : arguments.getInt("review_data_positio");
        ReviewData reviewData = this.reviewData;
        // Example: a review with id 42 gives reviewId 42; no review, or a review without an id,
        // gives -1.
        reviewId = (reviewData != null && (reviewData.getReviewId() != null)) ?
                reviewData.getReviewId() : -1;
        ReviewData imgReviewData = this.reviewData;

        // The numeric id of the image at imagePosition becomes imageIdValue; it stays -1 when the
        // review, its image list, the item or the item's id is missing.
        int imageId = -1;
        if (imgReviewData != null) {
            List<ReviewImageItem> images = imgReviewData.getImages();
            if (images != null) {
                ReviewImageItem img = images.get(imagePosition);
                if (img != null && img.getImageId() != null) {
                    imageId = img.getImageId();
                }
            }
        }

        imageIdValue = imageId;
        ReviewData imgReviewData2 = this.reviewData;
        // The same image's string id is kept as imageId, and stays null when the review, its image
        // list or the item is missing.
        String imageKey = null;
        if (imgReviewData2 != null) {
            List<ReviewImageItem> imageItems = imgReviewData2.getImages();
            if (imageItems != null) {
                ReviewImageItem img = imageItems.get(imagePosition);
                if (img != null) {
                    imageKey = img.getId();
                }
            }
        }

        this.imageId = imageKey;
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetTransparent);
        // The activity-scoped view model keeps selections across sheets, so they are cleared each
        // time a sheet is created.
        getViewModel().clearReportReasons();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated through data binding; the binding is stored because every later method reaches
        // the views through it.
        ViewDataBinding binding = DataBindingUtil.inflate
                (inflater, R.layout.image_report_bottom_sheet_fragment, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, R.layo\u2026agment, container, false)");
        this.binding = (ImageReportBottomSheetFragmentBinding)binding;
        View root = ((ImageReportBottomSheetFragmentBinding) (binding)).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ImageReportBottomSheetFragmentBinding binding;
        binding = this.binding;

        // throwUninitializedPropertyAccessException throws, so the assignment after it is never
        // reached; the same guard recurs wherever binding is read.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // Hidden until the others reason is selected.
        binding.othersReasonInput.setVisibility(View.GONE);
        // The adapter must exist before setupRecyclerView, which attaches this field to the list.
        adapter = new ReportReasonsAdapter(reasonListener, new ItemDiffCallback<>());
        setupRecyclerView();

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        ReportSheetData data = reportData;
        if (data != null) {

            binding.titleText.setText(data.getTitle());
            ImageReportBottomSheetFragmentBinding titleTextView;
            titleTextView = this.binding;
            if (titleTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                titleTextView = null;
            }

            FontManager.applyTypeface(titleTextView.titleText);
            binding.subtitleText.setText(data.getSubTitle());

            TextView reportTextView = binding.reportButton;
            CTA cta = data.getReportCta();
            // With no report call-to-action, the button text is set to null.
            reportTextView.setText(cta == null ? null : cta.getTitle());

            ImageReportBottomSheetFragmentBinding binding2;
            binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }

            FontManager.applyTypeface(binding2.reportButton);
            List<String> reasons2 = data.getReasons();
            if (reasons2 != null) {
                for (String reason : reasons2) {
                    // Listed reasons start unselected and carry the non-others flag.
                    reasons.add(new ReportReasonsModel(reason, false));
                }
            }

            String othersReason = data.getOthersReasonString();
            if (othersReason != null) {
                // Appended after the listed reasons with the others flag set, so it appears last
                // in the list.
                reasons.add(new ReportReasonsModel(
                        othersReason, true));
                this.othersReason = othersReason;
            }

            ReportReasonsAdapter adapter2 = adapter;
            if (adapter2 != null) {
                adapter2.setReasons(reasons);
            }
        }

        // The submit listener is set even when there is no sheet data.
        binding.reportButton.setOnClickListener(view2 ->
                onSubmitClick(this, view2));
    }

    public final void setupRecyclerView() {
        ImageReportBottomSheetFragmentBinding binding = this.binding;
        ImageReportBottomSheetFragmentBinding localBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            localBinding = binding;
        }
        RecyclerView recyclerView = localBinding.reasonsRecyclerView;

        Context context = recyclerView.getContext();
        int vertical = RecyclerView.VERTICAL;
        // A vertical list that is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(
                context, vertical, false));
        recyclerView.setAdapter(adapter);
    }

    public final ReviewDetailViewModel getViewModel() {
        return (ReviewDetailViewModel) viewModel.getValue();
    }

    public final void observeViewModel() {

        ReviewDetailViewModel viewModel;
        viewModel = getViewModel();
        // Observed with the view lifecycle owner, so these callbacks stop when the view is
        // destroyed; a success event closes the sheet.
        LiveData<Unit> reportSuccess = viewModel.getReportSuccess();
        LifecycleOwner owner = getViewLifecycleOwner();
        reportSuccess.observe(owner, success ->
                onDismissEvent(this, success));

        viewModel = getViewModel();
        LiveData<Unit> reportSubmitting = viewModel.getReportSubmitting();
        owner = getViewLifecycleOwner();
        reportSubmitting.observe(owner, loading ->
                showLoader(this, loading));

        viewModel = getViewModel();
        LiveData<Unit> noReasonEvent = viewModel.getNoReasonEvent();
        owner = getViewLifecycleOwner();
        // Raised when a report is submitted with no reason selected; the toast asks the user to
        // pick one.
        noReasonEvent.observe(owner,obj ->
                showSelectReasonToast(obj));
    }

    public static void onSubmitClick(ImageReportBottomSheet bottomSheet,
                                     View view) {
        ImageReportBottomSheetFragmentBinding binding;
        binding = bottomSheet.binding;
        ImageReportBottomSheetFragmentBinding showBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            showBinding = binding;
        }
        // A visible input means the others reason is currently chosen, so it is added to the view
        // model's selection just before submitting.
        if (showBinding.othersReasonInput.getVisibility() == View.VISIBLE) {
            String othersReason2 = bottomSheet.othersReason;
            if (othersReason2 != null) {
                bottomSheet.getViewModel().setReportReasonSelected(othersReason2, true);
            }
        }

        // Sends the review and image ids, both positions, the review itself and the typed others
        // text; the text is read even when the input is hidden.
        bottomSheet.getViewModel().submitReport(bottomSheet.reviewId,
                bottomSheet.imageIdValue, bottomSheet.reviewData, bottomSheet.reviewDataPosition,
                bottomSheet.imagePosition, bottomSheet.imageId, String.valueOf(showBinding.othersReasonInput.getText()));
    }

    public static void onDismissEvent(ImageReportBottomSheet bottomSheet,
                                      Unit unit) {
        bottomSheet.dismissSheet();
    }

    public static void showLoader(ImageReportBottomSheet bottomSheet,
                                  Unit unit) {
        ImageReportBottomSheetFragmentBinding binding;
        binding = bottomSheet.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        LoaderView loader = binding.loaderView;
        loader.setVisibility(View.VISIBLE);
        // Each submitting event makes the loader visible and starts it.
        loader.startLoading();
    }

    public static void showSelectReasonToast(Unit unit) {
        AppUtils2.showToastWithGravity(
                ResourceUtils.getString(R.string.select_reason_to_report), true);
    }

    public final void dismissSheet() {
        // Allowing state loss lets a success event that arrives after the state is saved still
        // close the sheet instead of throwing.
        dismissAllowingStateLoss();
    }
}

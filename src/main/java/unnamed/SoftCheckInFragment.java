/*
 * Login-required fragment that hosts a check-in screen. Its layout binding and view model are
 * created lazily on first access, and the view model is scoped to the parent fragment when one
 * exists. onViewCreated shows the progress dialog, then wires the views: a title that hides itself
 * and sends an unlock-offer event when tapped, a back icon that forwards to the host activity, and
 * a SoftCheckInScreenView placed in the container. It then subscribes to three view model streams.
 * Reload requests re-run loading, location validation toggles the progress dialog, and
 * widget-state results either fill the screen view or hide it and reveal the title again. One
 * progress dialog is created on first use and reused after that.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.Unit;

import kotlin.LazyKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.softcheckin.model.ApiCallEventObject;
import com.lormevan.consumer.softcheckin.view.customview.SoftCheckInScreenView;

import java.util.List;

public final class SoftCheckInFragment extends BaseFragment {

    /**
     * Inflated on first call to getBinding rather than during construction.
     */
    public final Lazy binding;
    public final Lazy viewModel;
    /**
     * Null until showProgress2 first creates it, then reused for every later show or dismiss.
     */
    public LoadingDialog softProgressDialog;
    /**
     * Stays null when setupViews runs without a context. Every use checks for null first.
     */
    public SoftCheckInScreenView softCheckInView;
    public static final Companion Companion = new Companion(null);

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "User Flow";
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor. The marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SoftCheckInFragment newInstance() {
            return new SoftCheckInFragment();
        }
    }

    public SoftCheckInFragment() {
        final class BindingInitializer extends Lambda<IconTextLayoutBinding> implements Function0<IconTextLayoutBinding> {
            public BindingInitializer() {
                super(0);
            }

            @Override
            public final IconTextLayoutBinding invoke() {
                // Uses the fragment's own inflater, which is why this runs only on first access.
                return IconTextLayoutBinding.inflate(getLayoutInflater());
            }
        }
        binding = LazyKt.lazy(new BindingInitializer());
        final class ViewModelInitializer extends Lambda<SoftCheckInViewModel> implements Function0<SoftCheckInViewModel> {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final SoftCheckInViewModel invoke() {
                Fragment fragment = SoftCheckInFragment.this;
                DefaultViewModelInitializer initializer = DefaultViewModelInitializer.INSTANCE;
                // The view model is scoped to the parent fragment when there is one.
                Fragment parentFragment = fragment.getParentFragment();
                if (parentFragment != null) {
                    fragment = parentFragment;
                }
                SoftCheckInViewModel model;
                if (initializer == null) {
                    model = ViewModelProviders.of(fragment).get(SoftCheckInViewModel.class);
                } else {
                    // Builds the model through a BaseViewModelFactory wrapping
                    // DefaultViewModelInitializer, under the chosen fragment's scope.
                    model = ViewModelProviders.of(fragment, new BaseViewModelFactory<>(initializer)).get(SoftCheckInViewModel.class);
                }
                return model;
            }
        }
        viewModel = LazyKt.lazy(new ViewModelInitializer());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first access here inflates the layout. The container is not used, so the root is
        // returned unattached.
        IconTextLayoutBinding binding = getBinding();
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // An empty message leaves the dialog's text unchanged.
        showProgress2("");
        setupViews();
        observeViewModel(getViewModel());
    }

    public final SoftCheckInViewModel getViewModel() {
        return (SoftCheckInViewModel) viewModel.getValue();
    }

    public final void setupViews() {
        getBinding().title.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                onUnlockOfferClick(SoftCheckInFragment.this, view);
            }
        });
        // Removes a screen view left from an earlier setup, so repeated calls do not stack views
        // in the container.
        if (this.softCheckInView != null) {
            getBinding().container.removeView(this.softCheckInView);
        }
        Context context = getContext();
        this.softCheckInView = context == null ? null : new SoftCheckInScreenView(context, null, 0);
        SoftCheckInScreenView softCheckInScreenView = this.softCheckInView;
        if (softCheckInScreenView != null) {
            getBinding().container.addView(softCheckInScreenView);
        }
        getBinding().icon.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                onBackClick(SoftCheckInFragment.this, view);
            }
        });
    }

    public static final void onUnlockOfferClick(SoftCheckInFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Hides the tapped title before sending event code 7 with the "unlock_offer" payload.
        ViewExtensionsKt.setVisible(view, false);
        this$0.getViewModel().getEventHandler().handle(7, new ApiCallEventObject("unlock_offer"));
    }

    public static final void onBackClick(SoftCheckInFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.closeActivity();
    }

    public final void closeActivity() {
        FragmentActivity activityObj = getActivity();
        BaseActivity baseActivity = null;
        // Only a BaseActivity host is asked to go back. Any other host, or none, leaves this a
        // no-op.
        if (activityObj instanceof BaseActivity) {
            baseActivity = (BaseActivity) activityObj;
        }
        if (baseActivity == null) {
            return;
        }
        baseActivity.onBackPressed();
    }

    public final void observeViewModel(SoftCheckInViewModel viewModel) {
        // The dialog shown in onViewCreated is dismissed here before the observers are attached.
        dismissProgress2();
        // All three observers are bound to the view lifecycle owner rather than to the fragment
        // itself.
        viewModel.getReloadEvent().observe(getViewLifecycleOwner(), it -> onRefreshRequested(this, it));
        viewModel.getLocationValidationProgress().observe(getViewLifecycleOwner(), it -> onLocationValidated(this, it));
        viewModel.getWidgetsState().observe(getViewLifecycleOwner(), state -> onSoftCheckInStateChanged(this, state));
    }

    public static final void onRefreshRequested(SoftCheckInFragment this$0, Boolean it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The emitted value is ignored, so any emission triggers a reload.
        this$0.getViewModel().reload();
    }

    public static final void onLocationValidated(SoftCheckInFragment this$0, Boolean it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Throws if the emitted value is null. true shows the dialog with the location message,
        // and false hides it.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.booleanValue()) {
            this$0.showProgress2(this$0.getString(R.string.manualCheckIn_location_validation));
        } else {
            this$0.dismissProgress2();
        }
    }

    public static final void onSoftCheckInStateChanged(SoftCheckInFragment this$0, ResultState state) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissProgress();
        if (state instanceof ResultState.Success) {
            SoftCheckInScreenView softCheckInScreenView = this$0.softCheckInView;
            if (softCheckInScreenView == null) {
                return;
            }
            softCheckInScreenView.showContent();
            List list = (List) ((ResultState.Success) state).getData();
            // Stays null only when the success data is null, which selects hideContent below.
            Unit unit = null;
            if (list != null) {
                softCheckInScreenView.setWidgets(list);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                softCheckInScreenView.hideContent();
                return;
            }
            return;
        }
        // An error hides the screen view and passes its message to showError. Any other state
        // hides the view and calls showError with null.
        if (state instanceof ResultState.Error) {
            SoftCheckInScreenView softCheckInScreenView2 = this$0.softCheckInView;
            if (softCheckInScreenView2 != null) {
                softCheckInScreenView2.hideContent();
            }
            this$0.showError(((ResultState.Error) state).getMessage());
            return;
        }
        SoftCheckInScreenView softCheckInScreenView3 = this$0.softCheckInView;
        if (softCheckInScreenView3 != null) {
            softCheckInScreenView3.hideContent();
        }
        showErrorDefault(this$0, null, 1, null);
    }

    public final void showError(String error) {
        // The message is not used. The only effect is to make the title visible again.
        ViewExtensionsKt.setVisible(getBinding().title, true);
    }

    public final void showProgress2(String message) {
        // Does nothing while the fragment is inactive. Any exception from building or showing the
        // dialog is logged, not thrown.
        if (isNotActive()) return;
        try {
            if (this.softProgressDialog == null) {
                this.softProgressDialog = new LoadingDialog(getContext(), false);
                Dialog dialog = this.softProgressDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("softProgressDialog");
                    throw null;
                }
                // Touches outside the dialog do not close it, but setCancelable(true) still lets
                // the back key cancel it.
                dialog.setCanceledOnTouchOutside(false);
                Dialog dialog2 = this.softProgressDialog;
                if (dialog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("softProgressDialog");
                    throw null;
                }
                dialog2.setCancelable(true);
            }
            // Only a non-blank message replaces the text, so repeated calls with "" keep the
            // earlier message.
            if (!(message == null || StringUtils.isBlank(message))) {
                LoadingDialog progressDialog = this.softProgressDialog;
                if (progressDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("softProgressDialog");
                    throw null;
                }
                progressDialog.setMessage(message);
            }
            Dialog dialog3 = this.softProgressDialog;
            if (dialog3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("softProgressDialog");
                throw null;
            }
            // Already visible, so show is not called a second time.
            if (dialog3.isShowing()) {
                return;
            }
            LoadingDialog progressDialog2 = this.softProgressDialog;
            if (progressDialog2 != null) {
                progressDialog2.show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("softProgressDialog");
                throw null;
            }
        } catch (Exception e) {
            Logger2.INSTANCE.logException(e);
        }
    }

    public final void dismissProgress2() {
        // Skipped while inactive or before a dialog exists. Dismisses only if it is showing, and
        // logs any exception.
        if (isNotActive()) return;
        try {
            LoadingDialog progressDialog = this.softProgressDialog;
            if (progressDialog != null) {
                if (progressDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("softProgressDialog");
                    throw null;
                }
                if (progressDialog.isShowing()) {
                    LoadingDialog progressDialog2 = this.softProgressDialog;
                    if (progressDialog2 != null) {
                        progressDialog2.dismiss();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("softProgressDialog");
                        throw null;
                    }
                }
            }
        } catch (Exception e) {
            Logger2.INSTANCE.logException(e);
        }
    }

    public final IconTextLayoutBinding getBinding() {
        return (IconTextLayoutBinding) binding.getValue();
    }

    // Calls showError with a null message when bit 0 of the mask is set.
    public static void showErrorDefault(SoftCheckInFragment softCheckInFragment, String message, int mask, Object marker) {
        // onSoftCheckInStateChanged passes mask 1, so the message is cleared to null for that
        // call.
        if ((mask & 1) != 0) {
            message = null;
        }
        softCheckInFragment.showError(message);
    }
}

/*
 * Shows a booking wizard, a header plus a list of widgets for one invoice, inside an activity that
 * must implement BcpFragmentInteractionListener. Once the view exists it gives the view model a
 * logger, registers five LiveData observers and asks the view model to attach the invoice from the
 * arguments. A true attach result builds the list and fetches widget data, while a false one, any
 * error emission or the close button sends the host back. Wizard results pass booking status to
 * the host and fill the list, and a purchase passes status, refetches the widgets and tells the
 * host it completed.
 */
package unnamed;

import androidx.recyclerview.widget.DividerItemDecoration;

import androidx.lifecycle.ViewModelProviders;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpWizard;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpWizardPurchaseData;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingStatusData;
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo;
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpFragmentHeaderView;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;

public final class BcpWizardFragment extends BaseFragment implements FragmentHeaderListener, WidgetAdapter4.WidgetCtaListener {
    /**
     * Single stateless holder whose only job is building configured fragment instances.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onAttach and cleared in onDetach; every use below is null-checked, so callbacks that
     * arrive while detached do nothing.
     */
    public BcpFragmentInteractionListener listener;
    /**
     * Each of these three holders creates its value on first access through the matching getter,
     * not in the constructor.
     */
    public final Lazy viewModelHolder;
    public final Lazy errorHandler;
    public final Lazy ctaHandler;
    /**
     * Assigned in onCreateView; any access before that throws UninitializedPropertyAccessException
     * through the checks below.
     */
    public FragmentBcpWizardReferralBinding binding;
    /**
     * Created in setupViews, so bindWizard must not run before the invoice is attached and
     * setupViews has run.
     */
    public WidgetAdapter4 adapter;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * invoiceNumber may be null but gaCategory may not; both go into the arguments Bundle,
         * which onViewCreated passes whole to the view model.
         */
        public final BcpWizardFragment newInstance(String invoiceNumber, String gaCategory) {
            Intrinsics.checkNotNullParameter(gaCategory, "gaCategory");
            BcpWizardFragment fragment = new BcpWizardFragment();
            Bundle args = new Bundle();
            args.putString("invoice_number", invoiceNumber);
            args.putString("ga_category", gaCategory);
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * The first call runs ViewModelInitializer; later calls return the same cached view model.
     */
    public final BcpWizardViewModel getViewModel() {
        return (BcpWizardViewModel) this.viewModelHolder.getValue();
    }

    public final BookingConfirmationPresenter getErrorHandler() {
        return (BookingConfirmationPresenter) this.errorHandler.getValue();
    }

    public final BookingDeeplinks getCtaHandler() {
        return (BookingDeeplinks) this.ctaHandler.getValue();
    }

    public BcpWizardFragment() {
        // Builds the view model scoped to this fragment through ViewModelProviders, so a provider
        // that already holds one returns it instead of creating a new one.
        final class ViewModelInitializer extends Lambda<BcpWizardViewModel> implements Function0<BcpWizardViewModel> {
            @Override
            public final BcpWizardViewModel invoke() {
                androidx.lifecycle.ViewModel viewModel;
                BcpWizardFragment fragment = BcpWizardFragment.this;
                BcpWizardViewModelFactory factory = BcpWizardViewModelFactory.instance;
                if (factory == null) {
                    viewModel = androidx.lifecycle.ViewModelProviders.of(fragment).get(BcpWizardViewModel.class);
                    Intrinsics.checkNotNullExpressionValue(viewModel, "of(this).get(T::class.java)");
                } else {
                    // With the factory, the view model is created over a BcpWizardRepository and a
                    // new BookingConfirmationInteractor, as BcpWizardViewModelFactory builds it.
                    viewModel = androidx.lifecycle.ViewModelProviders.of(fragment, new BaseViewModelFactory<>(factory)).get(BcpWizardViewModel.class);
                    Intrinsics.checkNotNullExpressionValue(viewModel, "of(this, BaseViewModelFa…ator)).get(T::class.java)");
                }
                return (BcpWizardViewModel) viewModel;
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        this.viewModelHolder = LazyKt.lazy(new ViewModelInitializer());
        // Reads baseActivity only when the handler is first requested, so getErrorHandler must not
        // be called before that field is set; a null activity fails the not-null check.
        final class ErrorHandlerInitializer extends Lambda<BookingConfirmationPresenter> implements Function0<BookingConfirmationPresenter> {
            @Override
            public final BookingConfirmationPresenter invoke() {
                BaseActivity getActivity = BcpWizardFragment.access$getActivity(BcpWizardFragment.this);
                Intrinsics.checkNotNullExpressionValue(getActivity, "mActivity");
                return new BookingConfirmationPresenter(getActivity);
            }

            public ErrorHandlerInitializer() {
                super(0);
            }
        }
        this.errorHandler = LazyKt.lazy(new ErrorHandlerInitializer());
        // Shares AvFactory's single instance, but the lazy holder still gives this fragment its
        // own BookingDeeplinks.
        this.ctaHandler = LazyKt.lazy(AvFactory.instance);
    }

    /**
     * Gives the local initializer class access to the inherited baseActivity field.
     */
    public static final BaseActivity access$getActivity(BcpWizardFragment fragment) {
        return fragment.baseActivity;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host activity must implement the listener; any other context makes attaching fail
        // with a RuntimeException.
        if (context instanceof BcpFragmentInteractionListener) {
            this.listener = (BcpFragmentInteractionListener) context;
            return;
        }
        throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bcp_wizard_referral, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, R.layo…ferral, container, false)");
        this.binding = (FragmentBcpWizardReferralBinding) binding;
        FragmentBcpWizardReferralBinding fragmentBinding = this.binding;
        if (fragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentBinding = null;
        }
        return fragmentBinding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps later LiveData results from reaching an activity the
        // fragment has left.
        this.listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The logger is set first so that events raised during attachment can be logged; the
        // observers are then registered before attachInvoice, so the fragment is listening when
        // the attach result is posted.
        getViewModel().setView(new BcpWizardLogger(getViewModel().resolveGaCategory(getArguments())));
        observeViewModel();
        getViewModel().attachInvoice(getArguments());
    }

    public final void observeViewModel() {
        final BcpWizardFragment fragment = this;
        // Each observer uses the fragment as its lifecycle owner, so values are delivered only
        // while the fragment is at least started and stop when it is destroyed.
        getViewModel().getInvoiceAttached().observe(this, value -> {
            BcpWizardFragment.onShowContentChanged(fragment, value);
        });
        getViewModel().getLoading().observe(this, value -> {
            BcpWizardFragment.onProgressChanged(fragment, value);
        });
        getViewModel().getWizardData().observe(this, value -> {
            BcpWizardFragment.onWizardResult(fragment, value);
        });
        // The error stream's value is ignored; any emission closes the screen.
        getViewModel().getError().observe(this, value -> {
            BcpWizardFragment.onRefreshResult(fragment, value);
        });
        getViewModel().getPurchaseData().observe(this, value -> {
            BcpWizardFragment.onPurchaseResult(fragment, value);
        });
    }

    @Override
    public void onCloseClicked() {
        // Logs the close before the host is asked to go back.
        getViewModel().logPageClosed();
        BcpFragmentInteractionListener bcpFragmentInteractionListener = this.listener;
        if (bcpFragmentInteractionListener != null) {
            bcpFragmentInteractionListener.onBackClick();
        }
    }

    /**
     * Runs each time the invoice-attached stream emits true; it wires the header, creates the
     * adapter and list, and fetches widget data last, so the adapter exists when the wizard result
     * reaches bindWizard.
     */
    public final void setupViews() {
        FragmentBcpWizardReferralBinding fragmentBinding = this.binding;
        WidgetAdapter4 widgetAdapter = null;
        if (fragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentBinding = null;
        }
        fragmentBinding.headerView.setListener(this);
        BaseActivity getActivity = this.baseActivity;
        Intrinsics.checkNotNullExpressionValue(getActivity, "mActivity");
        // Widget CTA taps come back to this fragment through onCtaClicked.
        WidgetAdapter4 widgetAdapter4 = new WidgetAdapter4(getActivity);
        this.adapter = widgetAdapter4;
        widgetAdapter4.setCtaListener(this);
        FragmentBcpWizardReferralBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listBinding = null;
        }
        RecyclerView recyclerView = listBinding.recyclerView;
        BaseActivity getActivity2 = this.baseActivity;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity2));
        Context context = getContext();
        // Orientation 1 is the vertical constant, matching the vertical LinearLayoutManager, so
        // dividers are drawn between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, 1);
        dividerItemDecoration.setDrawable(DrawableUtils.createDividerDrawable(getContext(), 8, R.color.gray_12));
        listBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        RecyclerView recyclerView2 = listBinding.recyclerView;
        WidgetAdapter4 widgetAdapter42 = this.adapter;
        if (widgetAdapter42 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        } else {
            widgetAdapter = widgetAdapter42;
        }
        recyclerView2.setAdapter(widgetAdapter);
        // Its result arrives through the wizard-data observer and ends in bindWizard.
        getViewModel().fetchWizardWidgetsData();
    }

    /**
     * A null wizard leaves both the list and the header as they are; missing header data gives a
     * null title and image URL to the header view.
     */
    public final void bindWizard(BcpWizard wizard) {
        FragmentBcpWizardReferralBinding fragmentBinding = this.binding;
        String imageUrl = null;
        if (fragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentBinding = null;
        }
        if (wizard != null) {
            WidgetAdapter4 widgetAdapter4 = this.adapter;
            if (widgetAdapter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                widgetAdapter4 = null;
            }
            // Replaces the adapter's current list with the widgets of this result.
            widgetAdapter4.submitList(wizard.getWidgetsList());
            BcpFragmentHeaderView bcpFragmentHeaderView = fragmentBinding.headerView;
            TitleIconCtaInfo headerData = wizard.getHeaderData();
            String title = headerData == null ? null : headerData.getTitle();
            TitleIconCtaInfo headerData2 = wizard.getHeaderData();
            if (headerData2 != null) {
                imageUrl = headerData2.getImageUrl();
            }
            bcpFragmentHeaderView.setHeaderData(title, imageUrl);
        }
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "Bcp Wizard Fragment";
    }

    @Override
    public void onCtaClicked(CTA cta, OyoWidgetConfig config) {
        // Wizard API CTAs call the view model with the CTA's action URL, which is null if the CTA
        // or its data is missing; every other CTA goes to navigation handling. Both paths are
        // logged afterwards.
        if (getCtaHandler().isWizardApiCta(cta)) {
            BcpWizardViewModel viewModel = getViewModel();
            String actionUrl = null;
            if (cta != null) {
                CTAData ctaData = cta.getCtaData();
                if (ctaData != null) {
                    actionUrl = ctaData.getActionUrl();
                }
            }
            viewModel.upgradeWizardApi(actionUrl);
        } else {
            // The callback returns Unit and does nothing more after navigation; the string labels
            // the page for the handler.
            getErrorHandler().handleNavigationCta(cta, () -> kotlin.Unit.INSTANCE, "Booking Confirmed Page");
        }
        getViewModel().logCtaClicked(cta, config);
    }

    /**
     * A null value fails the not-null check; true builds the screen and false sends the host back.
     */
    public static final void onShowContentChanged(BcpWizardFragment bcpWizardFragment, Boolean isAttached) {
        Intrinsics.checkNotNullParameter(bcpWizardFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(isAttached, "it");
        if (isAttached.booleanValue()) {
            bcpWizardFragment.setupViews();
        } else {
            BcpFragmentInteractionListener bcpFragmentInteractionListener = bcpWizardFragment.listener;
            if (bcpFragmentInteractionListener != null) {
                bcpFragmentInteractionListener.onBackClick();
            }
        }
    }

    /**
     * Starts the loader for true and stops it for false; a null value fails the not-null check.
     */
    public static final void onProgressChanged(BcpWizardFragment bcpWizardFragment, Boolean isLoading) {
        Intrinsics.checkNotNullParameter(bcpWizardFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(isLoading, "it");
        FragmentBcpWizardReferralBinding fragmentBinding = null;
        if (isLoading.booleanValue()) {
            FragmentBcpWizardReferralBinding currentBinding = bcpWizardFragment.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                fragmentBinding = currentBinding;
            }
            fragmentBinding.loaderView.startLoading();
            return;
        }
        FragmentBcpWizardReferralBinding currentBinding = bcpWizardFragment.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentBinding = currentBinding;
        }
        fragmentBinding.loaderView.stopLoading();
    }

    /**
     * On SUCCESS the booking status goes to the host before the list is bound, and binding still
     * runs with null data, which changes nothing. On ERROR a message is shown only when both the
     * error and its message are present; any other status is ignored.
     */
    public static final void onWizardResult(BcpWizardFragment bcpWizardFragment, Resource2 response) {
        Intrinsics.checkNotNullParameter(bcpWizardFragment, "this$0");
        Resource2.Status2 status = response.getStatus();
        switch (status) {
            case SUCCESS: {
                BcpWizard it = (BcpWizard) response.getData();
                if (it != null) {
                    BookingStatusData bcpStatusData = it.getBcpStatusData();
                    if (bcpStatusData != null) {
                        BcpFragmentInteractionListener bcpFragmentInteractionListener = bcpWizardFragment.listener;
                        if (bcpFragmentInteractionListener != null) {
                            bcpFragmentInteractionListener.updateBookingStatus(bcpStatusData);
                        }
                    }
                }
                bcpWizardFragment.bindWizard((BcpWizard) response.getData());
                break;
            }
            case ERROR: {
                ServerErrorModel error = response.getError();
                if (error == null) {
                    break;
                }
                String message = error.message;
                if (message == null) {
                    break;
                }
                bcpWizardFragment.getErrorHandler().showMessage(message);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The value is not read: any emission, whatever its content, sends the host back.
     */
    public static final void onRefreshResult(BcpWizardFragment bcpWizardFragment, Boolean isAttached) {
        Intrinsics.checkNotNullParameter(bcpWizardFragment, "this$0");
        BcpFragmentInteractionListener bcpFragmentInteractionListener = bcpWizardFragment.listener;
        if (bcpFragmentInteractionListener != null) {
            bcpFragmentInteractionListener.onBackClick();
        }
    }

    /**
     * On SUCCESS the host first gets the new booking status, then the widgets are fetched again so
     * the list reflects the purchase, and last the host is told the purchase completed. ERROR is
     * handled as in onWizardResult.
     */
    public static final void onPurchaseResult(BcpWizardFragment bcpWizardFragment, Resource2 response) {
        Intrinsics.checkNotNullParameter(bcpWizardFragment, "this$0");
        Resource2.Status2 status = response.getStatus();
        switch (status) {
            case SUCCESS: {
                BcpWizardPurchaseData data = (BcpWizardPurchaseData) response.getData();
                if (data != null) {
                    BookingStatusData bcpStatusData = data.getBcpStatusData();
                    if (bcpStatusData != null) {
                        BcpFragmentInteractionListener bcpFragmentInteractionListener2 = bcpWizardFragment.listener;
                        if (bcpFragmentInteractionListener2 != null) {
                            bcpFragmentInteractionListener2.updateBookingStatus(bcpStatusData);
                        }
                    }
                }
                // The refetch result returns through the wizard-data observer and rebinds the
                // list.
                bcpWizardFragment.getViewModel().fetchWizardWidgetsData();
                BcpFragmentInteractionListener bcpFragmentInteractionListener3 = bcpWizardFragment.listener;
                if (bcpFragmentInteractionListener3 == null) {
                    break;
                }
                bcpFragmentInteractionListener3.onWizardPurchaseCompleted();
                break;
            }
            case ERROR: {
                ServerErrorModel error = response.getError();
                if (error == null) {
                    break;
                }
                String message = error.message;
                if (message == null) {
                    break;
                }
                bcpWizardFragment.getErrorHandler().showMessage(message);
                break;
            }
            default:
                break;
        }
    }
}

/*
 * Shows one step of a booking-confirmation wizard as a list of referral widgets with a header,
 * driven by BcpReferralViewModel. The host must implement BcpFragmentInteractionListener.
 * onCreateView creates the data binding. onViewCreated gives the view model a widget view,
 * subscribes to its visibility and referral-data LiveData, then passes the fragment arguments to
 * handleInvoiceBundle. A true visibility value builds the adapter and starts the widget fetch, and
 * the fetched Resource then drives the loader, the list and the header. False visibility, a header
 * close click or an error send the host back. Factory.newInstance packs the invoice number and
 * analytics category into the arguments.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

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
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpReferral;
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo;
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpFragmentHeaderView;

public final class BcpReferralFragment extends BaseFragment implements FragmentHeaderListener, ResultCallback2 {
   /**
    * Shared factory; build instances through FACTORY.newInstance so the arguments bundle is set.
    */
   public static final Factory FACTORY = new Factory(null);
   /**
    * Assigned in onCreateView. Every reader calls throwUninitializedPropertyAccessException while
    * it is still null, so touching it before the view exists throws.
    */
   public FragmentBcpWizardReferralBinding binding;
   /**
    * Created in setupRecyclerView; bindReferral throws the same way if a SUCCESS result arrives
    * before that has run.
    */
   public ReferralWidgetAdapter adapter;
   /**
    * Host activity cast in onAttach and cleared in onDetach, so each use checks for null and does
    * nothing when there is no host.
    */
   public BcpFragmentInteractionListener listener;
   /**
    * Both lazies build their value on first getValue, so baseActivity and the view model store are
    * read only when first needed, not while the constructor runs.
    */
   public final Lazy viewModelLazy;
   public final Lazy toastHelperLazy;

   public BcpReferralFragment() {
      this.viewModelLazy = LazyKt.lazy(new Function0<BcpReferralViewModel>() {
         @Override
         public final BcpReferralViewModel invoke() {
            BcpReferralFragment fragment = BcpReferralFragment.this;
            DefaultViewModelFactory factory = DefaultViewModelFactory.INSTANCE;
            BcpReferralViewModel viewModel;
            // INSTANCE is created when DefaultViewModelFactory loads, so the else branch runs and
            // the view model gets its repository from that factory. ViewModelProviders scopes the
            // result to this fragment, so later lookups return the same instance.
            if (factory == null) {
               viewModel = ViewModelProviders.of(fragment).get(BcpReferralViewModel.class);
               Intrinsics.checkNotNullExpressionValue(viewModel, "of(this).get(T::class.java)");
            } else {
               viewModel = ViewModelProviders.of(fragment, new ViewModelFactory<>(factory)).get(BcpReferralViewModel.class);
               Intrinsics.checkNotNullExpressionValue(viewModel, "of(this, BaseViewModelFa\u2026ator)).get(T::class.java)");
            }

            return viewModel;
         }
      });
      this.toastHelperLazy = LazyKt.lazy(new Function0<BookingConfirmationPresenter>() {
         @Override
         public final BookingConfirmationPresenter invoke() {
            // Throws through checkNotNullExpressionValue if baseActivity is still null when the
            // helper is first requested.
            BaseActivity activity = BcpReferralFragment.getHostActivity(BcpReferralFragment.this);
            Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
            return new BookingConfirmationPresenter(activity);
         }
      });
   }

   /**
    * Static bridge that lets the anonymous lazy initializer read baseActivity.
    */
   public static final BaseActivity getHostActivity(BcpReferralFragment fragment) {
      return fragment.baseActivity;
   }

   /**
    * Visibility observer: true sets up the list and triggers the fetch, and false asks the host to
    * go back. A null Boolean fails the not-null check before it is unboxed.
    */
   public static final void onVisibilityChanged(BcpReferralFragment fragment, Boolean visible) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullExpressionValue(visible, "it");
      if (visible) {
         fragment.setupRecyclerView();
      } else {
         BcpFragmentInteractionListener listener = fragment.listener;
         if (listener != null) {
            listener.onBackClick();
         }
      }
   }

   /**
    * Referral data observer: LOADING starts the loader, SUCCESS stops it and binds the payload,
    * and ERROR shows the server message as a toast when there is one, then sends the host back.
    * Any other status is ignored.
    */
   public static final void onReferralDataChanged(BcpReferralFragment fragment, Resource resource) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Resource.Status status = resource.getStatus();
      FragmentBcpWizardReferralBinding binding = null;
      switch (status) {
      case SUCCESS: {
         FragmentBcpWizardReferralBinding current = fragment.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         } else {
            binding = current;
         }

         binding.loaderView.stopLoading();
         fragment.bindReferral((BcpReferral) resource.getData());
         break;
      }
      case LOADING: {
         FragmentBcpWizardReferralBinding current = fragment.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         } else {
            binding = current;
         }

         binding.loaderView.startLoading();
         break;
      }
      case ERROR: {
         // Only a Resource.Error carries a server error. An ERROR status on another resource type,
         // or a null message, skips the toast but still goes back.
         ServerErrorModel error = resource instanceof Resource.Error ? ((Resource.Error) resource).getServerError() : null;
         if (error != null) {
            String message = error.message;
            if (message != null) {
               BaseActivity activity = fragment.baseActivity;
               Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
               new BookingConfirmationPresenter(activity).showToast(message);
            }
         }

         BcpFragmentInteractionListener listener = fragment.listener;
         if (listener == null) {
            break;
         }
         listener.onBackClick();
         break;
      }
      default:
         break;
      }
   }

   /**
    * A close click on the header closes the step.
    */
   @Override
   public void onCloseClicked() {
      BcpFragmentInteractionListener listener = this.listener;
      if (listener != null) {
         listener.onBackClick();
      }
   }

   public final BookingConfirmationPresenter getToastHelper() {
      return (BookingConfirmationPresenter) this.toastHelperLazy.getValue();
   }

   public final BcpReferralViewModel getViewModel() {
      return (BcpReferralViewModel) this.viewModelLazy.getValue();
   }

   /**
    * Runs each time visibility turns true. It registers the header close listener, builds a new
    * adapter whose referral view carries the analytics category from the arguments, and routes
    * item results to onResult. It then attaches a linear layout with a transparent divider and
    * starts the widget fetch.
    */
   public final void setupRecyclerView() {
      FragmentBcpWizardReferralBinding binding = this.binding;
      ReferralWidgetAdapter adapterToSet = null;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.headerView.setListener((FragmentHeaderListener) this);
      BaseActivity activity = this.baseActivity;
      Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
      ReferralWidgetAdapter newAdapter = this.adapter = new ReferralWidgetAdapter(activity);
      String gaCategory = this.getViewModel().getGaCategory(this.getArguments());
      newAdapter.setReferralView(new ReferralWidgetView(gaCategory));
      ReferralWidgetAdapter currentAdapter = this.adapter;
      if (currentAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         currentAdapter = null;
      }

      currentAdapter.setListener((ResultCallback2) this);
      RecyclerView recyclerView = binding.recyclerView;
      recyclerView.setLayoutManager(new LinearLayoutManager(this.baseActivity));
      Context context = this.getContext();
      DividerItemDecoration divider = new DividerItemDecoration(context, 1);
      divider.setDrawable(DrawableUtils.createDividerDrawable(this.getContext(), 16, android.R.color.transparent));
      binding.recyclerView.addItemDecoration(divider);
      RecyclerView list = binding.recyclerView;
      ReferralWidgetAdapter attachedAdapter = this.adapter;
      if (attachedAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      } else {
         adapterToSet = attachedAdapter;
      }

      list.setAdapter(adapterToSet);
      // The fetch starts only after the adapter is attached, so the SUCCESS branch that ends in
      // bindReferral finds a non-null adapter.
      this.getViewModel().fetchReferralWidgetsData();
   }

   /**
    * A null referral leaves the list and header untouched. With a referral but no header data, the
    * header gets a null title and a null image URL.
    */
   public final void bindReferral(BcpReferral referral) {
      FragmentBcpWizardReferralBinding binding = this.binding;
      String fallbackImageUrl = null;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      if (referral != null) {
         ReferralWidgetAdapter currentAdapter = this.adapter;
         if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            currentAdapter = null;
         }

         currentAdapter.submitList(referral.getWidgetsList());
         BcpFragmentHeaderView header = binding.headerView;
         TitleIconCtaInfo headerData = referral.getHeaderData();
         String title = headerData == null ? null : headerData.getTitle();
         TitleIconCtaInfo imageHeaderData = referral.getHeaderData();
         header.setHeaderData(title, imageHeaderData != null ? imageHeaderData.getImageUrl() : fallbackImageUrl);
      }
   }

   /**
    * Both observers are tied to this fragment's lifecycle, so LiveData removes them when that
    * lifecycle reaches DESTROYED.
    */
   public final void observeViewModel() {
      BcpReferralFragment fragment = this;
      this.getViewModel().getVisibility().observe(this, visible -> onVisibilityChanged(fragment, visible));
      this.getViewModel().getReferralData().observe(this, resource -> onReferralDataChanged(fragment, resource));
   }

   /**
    * Item results from the adapter arrive here with a URL, which the lazily built presenter opens.
    */
   @Override
   public void onResult(String url) {
      this.getToastHelper().openUri(url);
   }

   /**
    * Fails fast with a RuntimeException naming the context when the host does not implement
    * BcpFragmentInteractionListener, so listener never holds another type.
    */
   @Override
   public void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      if (!(context instanceof BcpFragmentInteractionListener)) {
         StringBuilder message = new StringBuilder();
         message.append(context);
         message.append(" must implement OnFragmentInteractionListener");
         throw new RuntimeException(message.toString());
      } else {
         this.listener = (BcpFragmentInteractionListener) context;
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToParent is false because the fragment manager adds the returned root view itself.
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_bcp_wizard_referral, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…ferral, container, false)");
      FragmentBcpWizardReferralBinding newBinding = (FragmentBcpWizardReferralBinding) inflated;
      this.binding = newBinding;
      if (newBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         newBinding = null;
      }

      return newBinding.getRoot();
   }

   @Override
   public void onDetach() {
      super.onDetach();
      this.listener = null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.getViewModel().setView(new ReferralWidgetView(this.getViewModel().getGaCategory(this.getArguments())));
      this.observeViewModel();
      this.getViewModel().handleInvoiceBundle(this.getArguments());
   }

   /**
    * Tells BaseFragment that this screen needs a logged-in user.
    */
   @Override
   public boolean requiresLogin() {
      return true;
   }

   @Override
   public String getScreenName() {
      return "Bcp Referral Fragment";
   }

   public static final class Factory {
      public Factory() {
      }

      /**
       * invoiceNumber may be null and is stored as is; gaCategory must be non-null. The whole
       * bundle is later passed to the view model's getGaCategory and handleInvoiceBundle.
       */
      public final BcpReferralFragment newInstance(String invoiceNumber, String gaCategory) {
         Intrinsics.checkNotNullParameter(gaCategory, "gaCategory");
         BcpReferralFragment fragment = new BcpReferralFragment();
         Bundle arguments = new Bundle();
         arguments.putString("invoice_number", invoiceNumber);
         arguments.putString("ga_category", gaCategory);
         fragment.setArguments(arguments);
         return fragment;
      }

      /**
       * Overload taking an ignored marker argument; it only delegates to the no-argument
       * constructor.
       */
      public Factory(DefaultConstructorMarker marker) {
         this();
      }
   }
}

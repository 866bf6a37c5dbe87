/*
 * Shows one transaction list in one of three mutually exclusive states: progress, list or message.
 * onCreate reads the transactionType argument and initialises the view model, onCreateView
 * inflates the binding, onViewCreated attaches the adapter and shows progress, and
 * onActivityCreated subscribes to the view model. Loaded data is passed to the TransactionListener
 * instead of being shown here, and a server error shows the error message.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.oyocoin.model.IndividualTransactions;
import com.lormevan.consumer.oyocoin.model.TransactionData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionsFragment extends BaseFragment {

    /**
     * Set only in onCreateView; each method that reads it throws
     * UninitializedPropertyAccessException if called before that.
     */
    public FragmentTransactionsBinding binding;
    /**
     * Created on the first getViewModel call, which happens in onCreate. The model comes from the
     * host activity's ViewModelProvider, so all TransactionsFragment instances in one activity
     * share one TransactionsViewModel, and each calls init on it with its own type.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(new Function0<TransactionsViewModel>() {
        @Override
        public TransactionsViewModel invoke() {
            Fragment fragment = TransactionsFragment.this;
            TransactionViewModelFactory factory = TransactionViewModelFactory.INSTANCE;
            if (factory == null) {
                FragmentActivity activity = fragment.getActivity();
                Intrinsics.checkNotNull(activity);
                ViewModel vm = ViewModelProviders.of(activity).get(TransactionsViewModel.class);
                Intrinsics.checkNotNullExpressionValue(vm, "of(activity!!).get(T::class.java)");
                return (TransactionsViewModel) vm;
            } else {
                FragmentActivity activity = fragment.getActivity();
                Intrinsics.checkNotNull(activity);
                // Wraps the singleton factory in ViewModelFactory, so the provider builds the
                // model from it when none exists yet.
                ViewModel vm = ViewModelProviders.of(activity, new ViewModelFactory<>(factory))
                        .get(TransactionsViewModel.class);
                Intrinsics.checkNotNullExpressionValue(vm, "of(activity!!, BaseViewM\u2026ator)).get(T::class.java)");
                return (TransactionsViewModel) vm;
            }
        }
    });

    public TransactionsAdapter adapter;
    /**
     * The adapter is built around this list, and showTransactions later hands new lists to the
     * adapter through setTransactions.
     */
    public List<IndividualTransactions> transactions = new ArrayList<>();

    public TransactionPagerAdapter.TransactionListener listener;

    public final void setupRecycler() {
        // Must run after onCreateView because it reads binding; it leaves the screen in the
        // progress state until data or an error changes it.
        adapter = new TransactionsAdapter(transactions);
        FragmentTransactionsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        showLoading();
    }

    public final void setListener(TransactionPagerAdapter.TransactionListener listener) {
        this.listener = listener;
    }

    public final TransactionsViewModel getViewModel() {
        return (TransactionsViewModel) viewModel$delegate.getValue();
    }

    public final void observeViewModel() {
        getViewModel().getTransactionsLiveData().observe(getViewLifecycleOwner(),
                (TransactionData data) -> {
                    // Reads the listener when each value arrives, so setListener can be called
                    // after subscribing. With no listener the data is dropped and the progress
                    // state remains.
                    TransactionPagerAdapter.TransactionListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onTransactionsLoaded(data);
                    }
                }
        );

        getViewModel().getServerErrorLiveData().observe(this.getViewLifecycleOwner(),
                (ServerErrorModel error) -> showMessage("ERROR"));
    }

    public final void showLoading() {
        FragmentTransactionsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ViewUtils.setVisible(binding.recyclerView, false);
        ViewUtils.setVisible(binding.messageView, false);
        ViewUtils.setVisible(binding.progressView, true);
    }

    /**
     * Not called within this class; callers use it to replace the rows and switch to the list
     * state.
     */
    public final void showTransactions(List<IndividualTransactions> transactions) {
        FragmentTransactionsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ViewUtils.setVisible(binding.messageView, false);
        ViewUtils.setVisible(binding.progressView, false);
        ViewUtils.setVisible(binding.recyclerView, true);
        TransactionsAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.setTransactions(transactions);
        }

    }

    public final void showMessage(String messageType) {
        // Any type other than "ERROR" or "NO_TRANSACTIONS" leaves the text empty while still
        // showing the message view.
        String message = "";
        if (Intrinsics.areEqual(messageType, "ERROR")) {
            message = ResourceUtils.getString(R.string.oyocash_error);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.oyocash_error)");
        } else if (Intrinsics.areEqual(messageType, "NO_TRANSACTIONS")) {
            message = ResourceUtils.getString(R.string.oyocash_no_transaction);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.oyocash_no_transaction)");
        }

        FragmentTransactionsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ViewUtils.setVisible(binding.recyclerView, false);
        ViewUtils.setVisible(binding.progressView, false);
        ViewUtils.setVisible(binding.messageView, true);
        binding.messageView.setText(message);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subscribing here, after onCreateView, means getViewLifecycleOwner is available, and the
        // observers stop when the view is destroyed.
        this.observeViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments and a missing key both give type 0.
        int transactionType = arguments == null ? 0 : arguments.getInt("transactionType");
        getViewModel().init(transactionType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        ViewDataBinding inflatedBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_transactions,
                container, false);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(inflater, R.layo\u2026ctions, container, false)");
        FragmentTransactionsBinding binding = (FragmentTransactionsBinding) inflatedBinding;
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.setupRecycler();
    }

    @Override
    public String getScreenName() {
        return "TransactionFragment";
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }
}

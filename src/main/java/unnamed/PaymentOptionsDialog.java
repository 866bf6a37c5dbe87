/*
 * Bottom sheet that lists payment page widgets, fed by a payment presenter taken from the host
 * context in onAttach. onCreateView inflates the binding. onViewCreated builds the RecyclerView
 * adapter from the presenter's dispatcher and option listener, then registers dataObserver under
 * key 3; each state it receives sets the title and resubmits the widget list. onDestroyView
 * removes that observer, and onDismiss tells the presenter that the payment view has detached.
 * showNetBankingFragment adds a net banking fragment inside the sheet's container.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.model.NetBankingData;
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageOptionConfigs;
import com.lormevan.consumer.payament.v2.models.PaymentPageResponse;
import com.lormevan.consumer.payament.v2.view.NetBankingFragment;
import com.lormevan.consumer.payament.v2.viewmodel.IAttachablePaymentPresenter;
import com.lormevan.consumer.payament.v2.viewmodel.IPaymentPresenterV2;

import java.util.List;

public final class PaymentOptionsDialog extends BaseBottomSheetDialog {
    /**
     * Tag used when the net banking fragment is added to the child fragment manager.
     */
    private static final String NET_BANKING_TAG = "net_banking_v2_tag";
    public static final Companion companion = new Companion(null);
    /**
     * Also returned as the screen name by getScreenName.
     */
    public final String title = "Payment Options Dialog";
    public PaymentOptionsDialogBinding binding;
    /**
     * Assigned in setupRecycler. Any read before onViewCreated goes through the
     * uninitialized-property check and throws.
     */
    public PaymentWidgetsAdapter mAdapter;
    /**
     * Null when the host context does not implement PaymentHost. Every use in this class checks
     * for null before calling it.
     */
    public IAttachablePaymentPresenter presenter;
    /**
     * Receives states from the presenter's dispatcher under key 3 from the time onViewCreated
     * registers it until onDestroyView removes it.
     */
    public final DisposableObserver2<PaymentPageState> dataObserver = new DisposableObserver2<PaymentPageState>() {
        @Override
        public void onChanged(PaymentPageState paymentPageState) {
            PaymentOptionsDialogBinding paymentOptionsDialogBinding = PaymentOptionsDialog.this.binding;
            if (paymentOptionsDialogBinding == null) {
                // throwUninitializedPropertyAccessException always throws, so the null assignment
                // after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                paymentOptionsDialogBinding = null;
            }
            // A null state clears the title.
            paymentOptionsDialogBinding.titleView.setText(paymentPageState == null ? null : paymentPageState.getPaymentPageTitle());
            PaymentWidgetsAdapter adapter = PaymentOptionsDialog.this.mAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                adapter = null;
            }
            List<PaymentPageItemConfig> widgetList;
            PaymentPageResponse response;
            PaymentPageOptionConfigs data;
            // If the state, its response or the response data is null, a null widget list is
            // submitted.
            if (paymentPageState != null && (response = paymentPageState.getPaymentPageResponse()) != null && (data = response.getData()) != null) {
                widgetList = data.getWidgetList();
            } else {
                widgetList = null;
            }
            ViewExtensionsKt.submitListSafely(adapter, widgetList);
        }
    };

    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes no arguments; the presenter is found later, from the host context, in onAttach.
         */
        public final PaymentOptionsDialog create() {
            return new PaymentOptionsDialog();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * dismissAllowingStateLoss lets a close click work even after the fragment's state has been
     * saved, where a plain dismiss would throw.
     */
    public static final void onCloseClicked(PaymentOptionsDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissAllowingStateLoss();
    }

    public final void setupRecycler(RecyclerView recyclerView) {
        // Each call builds a new adapter and replaces any earlier one in mAdapter.
        PaymentWidgetsAdapter newAdapter = this.mAdapter = new PaymentWidgetsAdapter();
        IAttachablePaymentPresenter iAttachablePaymentPresenter = this.presenter;
        PaymentWidgetsAdapter adapter = null;
        // Widget actions are sent to the presenter's live data dispatcher. With no presenter, a
        // null listener is set.
        newAdapter.setActionListener(iAttachablePaymentPresenter == null ? null : iAttachablePaymentPresenter.getLiveDataDispatcher());
        DividerDecoration decoration = new DividerDecoration(recyclerView.getContext(), 1);
        decoration.setDividerDrawable(DrawableUtils.createDividerDrawable(recyclerView.getContext(), 8, R.color.white_label_clr));
        recyclerView.addItemDecoration(decoration);
        PaymentWidgetsAdapter currentAdapter = this.mAdapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            currentAdapter = null;
        }
        IPaymentPresenterV2 paymentPresenter = this.presenter;
        // The same presenter also supplies the listener for payment option selection.
        currentAdapter.setPaymentOptionListener(paymentPresenter == null ? null : paymentPresenter.getPaymentOptionListener());
        PaymentWidgetsAdapter attachedAdapter = this.mAdapter;
        if (attachedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        } else {
            adapter = attachedAdapter;
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView2, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView2, "recyclerView");
                super.onScrollStateChanged(recyclerView2, newState);
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the soft keyboard is hidden as
                // soon as the user starts dragging the list.
                if (recyclerView.getScrollState() == 1) {
                    AppUtils2.hideSoftKeyboard(PaymentOptionsDialog.this.getActivity());
                }
            }
        });
    }

    @Override
    public String getScreenName() {
        return this.title;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        PaymentHost presenterHost = null;
        // The presenter is found only when the host context implements PaymentHost;
        // otherwise it stays null and no updates are observed.
        if (context instanceof PaymentHost) {
            presenterHost = (PaymentHost) context;
        }
        this.presenter = presenterHost == null ? null : presenterHost.getPaymentPresenter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, combined with the transparent bottom sheet
        // theme.
        setStyle(0, R.style.BottomSheetTransparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; its root is returned as the fragment's view.
        PaymentOptionsDialogBinding inflate = PaymentOptionsDialogBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        PaymentLiveDataDispatcher dispatcher;
        IAttachablePaymentPresenter iAttachablePaymentPresenter = this.presenter;
        if (iAttachablePaymentPresenter != null && (dispatcher = iAttachablePaymentPresenter.getLiveDataDispatcher()) != null) {
            // Uses the same key 3 as the observe call in onViewCreated. The observer writes into
            // the binding and adapter, so it is removed before the view goes away.
            dispatcher.removeObserver(3, this.dataObserver);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        IAttachablePaymentPresenter iAttachablePaymentPresenter = this.presenter;
        if (iAttachablePaymentPresenter != null) {
            // Runs on every dismissal, whichever path closed the sheet, so the presenter always
            // learns the payment view is gone.
            iAttachablePaymentPresenter.onPaymentViewDetach();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        PaymentLiveDataDispatcher dispatcher;
        Intrinsics.checkNotNullParameter(view, "view");
        PaymentOptionsDialogBinding paymentOptionsDialogBinding = this.binding;
        if (paymentOptionsDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            paymentOptionsDialogBinding = null;
        }
        paymentOptionsDialogBinding.titleView.resetTypeface();
        RecyclerView recyclerView = paymentOptionsDialogBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.paymentMethodRv");
        // The adapter must exist before the observer is registered below, because onChanged reads
        // mAdapter and throws if it is unset.
        setupRecycler(recyclerView);
        PaymentOptionsDialogBinding paymentOptionsDialogBinding2 = this.binding;
        if (paymentOptionsDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            paymentOptionsDialogBinding2 = null;
        }
        paymentOptionsDialogBinding2.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                PaymentOptionsDialog.onCloseClicked(PaymentOptionsDialog.this, view2);
            }
        });
        IAttachablePaymentPresenter iAttachablePaymentPresenter = this.presenter;
        // Without a presenter or dispatcher, the sheet shows only its static layout and never
        // receives data.
        if (iAttachablePaymentPresenter == null || (dispatcher = iAttachablePaymentPresenter.getLiveDataDispatcher()) == null) {
            return;
        }
        // Registered last, after the binding, adapter and close button are ready for any state it
        // delivers.
        dispatcher.observe(3, this.dataObserver);
    }

    public final void showNetBankingFragment(NetBankingData netBankingData, BankSelectionListener actionListener) {
        Intrinsics.checkNotNullParameter(netBankingData, "netBankingData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        // Skipped when the fragment is not added or is being removed, because the child fragment
        // manager needs an attached fragment.
        if (isAdded() && !isRemoving()) {
            NetBankingFragment fragment = NetBankingFragment.companion.newInstance(netBankingData);
            fragment.setNetBankingSelectionListener(actionListener);
            androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            PaymentOptionsDialogBinding paymentOptionsDialogBinding = this.binding;
            if (paymentOptionsDialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                paymentOptionsDialogBinding = null;
            }
            // Uses add, not replace, so each call places another fragment in the container under
            // the same tag. commit runs the transaction asynchronously.
            transaction.add(paymentOptionsDialogBinding.container.getId(), fragment, NET_BANKING_TAG).commit();
        }
    }

    @Override
    public boolean shouldDismissOnTouchOutside() {
        // Returns true, so a touch outside the sheet is set to dismiss it.
        return true;
    }
}

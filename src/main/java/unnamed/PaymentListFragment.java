package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.IUserPaymentMethod;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.wallets.PaymentListPresenter;
import com.lormevan.consumer.wallets.ui.PaymentListActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

/**
 * The user's payment methods, as the payment methods screen's presenter publishes them; a tapped
 * method goes to the presenter, and a wallet it asks to link (action 101) gets the link wallet
 * dialog, whose number creates the wallet's account. A long-pressed connected wallet is
 * disconnected (action 100). The user's own wallets are rows above the methods, each opening its
 * wallet.
 */
public class PaymentListFragment extends BaseFragment implements PaymentNavigator.WalletLinkListener {

    private UserPaymentMethodAdapter adapter;
    private Disposable methodsSubscription;
    private Disposable actionsSubscription;
    private Disposable walletsSubscription;
    private final List<View> walletRows = new ArrayList<>();

    public static PaymentListFragment newInstance() {
        return new PaymentListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new UserPaymentMethodAdapter(inflater.getContext(), new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            PaymentListPresenter presenter = presenter();
            int methodPosition = position - list.getHeaderViewsCount();
            if (presenter == null) {
                return;
            }
            if (methodPosition < 0) {
                BookingInfo2 wallet = (BookingInfo2) parent.getItemAtPosition(position);
                if ("oyo_money".equalsIgnoreCase(wallet.title)) {
                    presenter.onMoneyWalletClicked();
                } else {
                    presenter.onCashWalletClicked();
                }
            } else {
                presenter.onPaymentItemClick(methodPosition);
            }
        });
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            PaymentListPresenter presenter = presenter();
            int methodPosition = position - list.getHeaderViewsCount();
            if (presenter != null && methodPosition >= 0) {
                presenter.onDisconnectClick(methodPosition);
            }
            return presenter != null && methodPosition >= 0;
        });
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PaymentListPresenter presenter = presenter();
        if (presenter == null) {
            return;
        }
        methodsSubscription = presenter.getPaymentMethodsObservable().observe(new DisposableObserver<PaymentMethodList>() {
            @Override
            public void onNext(PaymentMethodList methods) {
                adapter.clear();
                if (methods != null && methods.items != null) {
                    adapter.addAll(methods.items);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        walletsSubscription = presenter.subscribe(section -> showWallets((ListView) view, section));
        actionsSubscription = presenter.getActionObservable().observe(new DisposableObserver<PaymentAction>() {
            @Override
            public void onNext(PaymentAction action) {
                if (action != null && action.index == 100) {
                    presenter.disconnectMethod(action.paymentMethod.id);
                }
                if (action != null && action.index == 101) {
                    UserPaymentMethod upm = action.paymentMethod;
                    new PaymentNavigator((BaseActivity) requireActivity()).showLinkWalletDialog(upm, upm.isPhoneEditable,
                            presenter.isNotPostpaid((IUserPaymentMethod) upm), PaymentListFragment.this);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** The user's own wallets (cash and money), each a row above the payment methods with its balance. */
    private void showWallets(ListView list, WalletSection section) {
        if (section == null) {
            return;
        }
        for (View row : walletRows) {
            list.removeHeaderView(row);
        }
        walletRows.clear();
        for (BookingInfo2 wallet : section.items) {
            TextView row = new TextView(list.getContext());
            row.setMinHeight(AppUtils2.dpToPx(48f));
            row.setText(wallet.subtitle + "\n" + wallet.description);
            walletRows.add(row);
            list.addHeaderView(row, wallet, true);
        }
    }

    /** The link wallet dialog's number was given: the wallet's account is created with it. */
    @Override
    public void onPaymentMethodSelected(UserPaymentMethod upm, boolean hasChanged) {
        PaymentListPresenter presenter = presenter();
        if (presenter != null) {
            presenter.createAccount(upm);
        }
    }

    @Override
    public void onDisplayNameSelected(String displayName) {
    }

    @Override
    public void onWalletNameSelected(String walletName) {
    }

    @Override
    public void onDestroyView() {
        if (methodsSubscription != null) {
            methodsSubscription.dispose();
        }
        if (actionsSubscription != null) {
            actionsSubscription.dispose();
        }
        if (walletsSubscription != null) {
            walletsSubscription.dispose();
        }
        super.onDestroyView();
    }

    /**
     * A wallet's link page (request 1040) came back: the presenter verifies that wallet with the page's callback data.
     * Its OTP screen (request 1011) came back verified: the presenter shows the wallet the screen returns as verified.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        long methodId = data == null ? -1L : data.getLongExtra("user_payment_method_id", -1L);
        PaymentListPresenter presenter = presenter();
        if (requestCode == 1040 && methodId != -1L && presenter != null) {
            presenter.verifyPaymentMethod(methodId, data.getStringExtra("gateway_callback_data"));
        } else if (requestCode == 1011 && resultCode == Activity.RESULT_OK && data != null && presenter != null) {
            presenter.onAccountVerified(data.getParcelableExtra("user_payment_method"));
        }
    }

    private PaymentListPresenter presenter() {
        return getActivity() instanceof PaymentListActivity ? ((PaymentListActivity) getActivity()).getPresenter() : null;
    }

    @Override
    public String getScreenName() {
        return "Payment Options";
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }
}

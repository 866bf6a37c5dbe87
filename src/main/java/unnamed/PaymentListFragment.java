package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lormevan.consumer.wallets.PaymentListPresenter;
import com.lormevan.consumer.wallets.ui.PaymentListActivity;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

/**
 * The user's payment methods, as the payment methods screen's presenter publishes them; a tapped
 * method goes to the presenter.
 */
public class PaymentListFragment extends BaseFragment {

    private UserPaymentMethodAdapter adapter;
    private Disposable methodsSubscription;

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
            if (presenter != null) {
                presenter.onPaymentItemClick(position);
            }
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
    }

    @Override
    public void onDestroyView() {
        if (methodsSubscription != null) {
            methodsSubscription.dispose();
        }
        super.onDestroyView();
    }

    /** A wallet's link page (request 1040) came back: the presenter verifies that wallet with the page's callback data. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        long methodId = data == null ? -1L : data.getLongExtra("user_payment_method_id", -1L);
        PaymentListPresenter presenter = presenter();
        if (requestCode == 1040 && methodId != -1L && presenter != null) {
            presenter.verifyPaymentMethod(methodId, data.getStringExtra("gateway_callback_data"));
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

package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.referral.ui.ReferralWidgetAdapter;
import com.lormevan.consumer.referral.ui.ReferralWidgetPresenter;

/**
 * The invite-and-earn page: the list of widgets that its host's presenter builds from the server
 * response. The list is redrawn whenever the presenter publishes a new state or page title, and
 * the title goes to the activity. Needs an InviteEarnHost host.
 */
public class InviteEarnFragment extends CallbackForwardingBase {

    public ReferralWidgetPresenter presenter;
    public ReferralWidgetAdapter adapter;
    public RecyclerView widgetList;
    public Subscription stateSubscription;
    public Subscription titleSubscription;

    @Override
    public String getScreenName() {
        return "Invite and earn";
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }

    public String getUserId() {
        return String.valueOf(UserSession.getInstance().getUserId());
    }

    public void showError(String message) {
        forwardMessage(message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        widgetList = new RecyclerView(inflater.getContext());
        widgetList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return widgetList;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!(getActivity() instanceof InviteEarnHost)) {
            throw new RuntimeException("InviteEarnFragment can only be used in an InviteEarnHost");
        }
        presenter = ((InviteEarnHost) getActivity()).getInviteEarnPresenter();
        adapter = new ReferralWidgetAdapter(getContext(), presenter);
        widgetList.setAdapter(adapter);
        notifyDelegateStart();
        stateSubscription = presenter.fetchWidgets(new DisposableObserver2<Object>() {
            @Override
            public void onNext(Object state) {
                adapter.notifyDataSetChanged();
            }
        });
        titleSubscription = presenter.fetchShareLink(new DisposableObserver2<String>() {
            @Override
            public void onNext(String title) {
                notifyDelegateEnd();
                if (getActivity() != null) {
                    getActivity().setTitle(title);
                }
                adapter.notifyDataSetChanged();
            }
        });
        getViewLifecycleOwner().getLifecycle().addObserver(presenter);
    }

    @Override
    public void onDestroyView() {
        stateSubscription.dispose();
        titleSubscription.dispose();
        super.onDestroyView();
    }

    @Override
    public void dispatchResults(int requestCode, int[] grantResults) {
        presenter.handlePermissionResult(requestCode, grantResults);
    }
}

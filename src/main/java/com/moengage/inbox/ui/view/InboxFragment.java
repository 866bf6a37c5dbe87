/*
 * Shows the inbox messages for one filter tag, switching between a RecyclerView list and an
 * empty-state text view. newInstance stores the filter in the "filter" argument, and onCreate
 * reads it there and gets the view model. onCreateView inflates the layout and attaches an
 * InboxListAdapter built around the helper's InboxAdapter. onStart subscribes the observer to the
 * view model's live data and then asks it to load messages for the filter; onStop unsubscribes it.
 * The lifecycle order matters: onCreate sets viewModel before onStart uses it, and onCreateView
 * sets the views and adapter that onMessagesReceived later touches.
 */
package com.moengage.inbox.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.moengage.core.internal.logger.Logger;
import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.inbox.ui.MoEInboxUiHelper;
import com.moengage.inbox.ui.R;
import com.moengage.inbox.ui.adapter.InboxAdapter;
import com.moengage.inbox.ui.adapter.InboxListAdapter;
import com.moengage.inbox.ui.internal.InboxUiRepository;
import com.moengage.inbox.ui.internal.Injection;
import com.moengage.inbox.ui.internal.viewmodels.InboxViewModel;
import com.moengage.inbox.ui.internal.viewmodels.InboxViewModelFactory;

import java.util.List;

import unnamed.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public class InboxFragment extends Fragment {
    public static final Companion Companion = new Companion();

    private final String logTag = "InboxUi_1.0.01_InboxFragment";

    private TextView inboxEmptyTextView;

    private RecyclerView inboxRecyclerView;

    private InboxViewModel viewModel;

    private InboxListAdapter adapter;

    /**
     * Stays empty when the fragment has no "filter" argument, and is passed as-is to
     * loadInboxMessages on every start.
     */
    private String filterTag = "";

    public static final InboxFragment newInstance(String tag) {
        return Companion.newInstance(tag);
    }

    // Create the observer which updates the UI.
    private final Observer<List<InboxMessage>> observer = this::onMessagesReceived;


    /**
     * A null list and an empty list are handled the same way: the list is hidden and the empty
     * text is shown. In that case the adapter is left untouched, so its old items stay behind the
     * hidden list. A non-empty list goes through CollectionUtils.getArrayList before reaching the
     * adapter. Any exception is logged and not rethrown, including one raised because onCreateView
     * failed to set the views or the adapter.
     */
    private void onMessagesReceived(List<InboxMessage> inboxMessages) {
        try {
            if (inboxMessages == null || inboxMessages.isEmpty()) {
                Logger.v(logTag + " onMessagesReceived(): List is empty, no messages to show.");
                inboxRecyclerView.setVisibility(View.GONE);
                inboxEmptyTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.v(logTag + " onMessagesReceived(): messages count = " + inboxMessages.size()
                        + ",  will show the messages.");
                inboxRecyclerView.setVisibility(View.VISIBLE);
                inboxEmptyTextView.setVisibility(View.GONE);
                adapter.setInboxList(CollectionUtils.getArrayList(inboxMessages));
            }
        } catch (Exception e) {
            Logger.v(getTag() + " onMessagesReceived(): ", e);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.v(logTag + " onCreate() : ");
        // A retained instance survives configuration changes, so filterTag and viewModel keep
        // their values without onCreate running again for that instance.
        setRetainInstance(true);

        Bundle args = getArguments();
        // Bundle.getString with a default returns "" both when the key is missing and when it
        // holds null, so filterTag is never null here.
        if (args != null && args.containsKey("filter")) {
            filterTag = args.getString("filter", "");
        }

        // getting the view model.
        InboxUiRepository inboxUiRepository = Injection.INSTANCE.getRepository(requireContext());
        InboxViewModelFactory factory = new InboxViewModelFactory(inboxUiRepository);
        // The provider is scoped to this fragment, so repeated lookups on the same owner return
        // the same InboxViewModel; the factory supplies the repository to it.
        viewModel = new ViewModelProvider(this, factory).get(InboxViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.v(logTag + " onCreateView() : ");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.moe_fragment_inbox, container, false);

        // A failure here is only logged, and the inflated view is still returned; adapter may then
        // be null, and onMessagesReceived catches the resulting error.
        try {
            inboxEmptyTextView = view.findViewById(R.id.moeInboxEmpty);
            inboxRecyclerView = view.findViewById(R.id.moeInboxRecyclerView);
            Context context = requireContext();
            InboxAdapter inboxAdapter = MoEInboxUiHelper.Companion.getInstance().getInboxAdapter();
            adapter = new InboxListAdapter(context, inboxAdapter);
            inboxRecyclerView.setAdapter(adapter);
        } catch (Exception e) {
            Logger.e(logTag + " onCreateView(): ", e);
        }
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        Logger.v(logTag + " onStart() : ");
        try {
            // observe inbox live data.
            viewModel.getInboxMessagesLiveData().observe(this, observer);
            // Loading happens after the observer is attached, so the loaded list reaches
            // onMessagesReceived while the fragment is started.
            viewModel.loadInboxMessages(filterTag);

        } catch (Exception e) {
            Logger.e(logTag + " onStart(): ", e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            Logger.v(logTag + " onStop() : ");
            // The observer is a single final field, so the reference removed here is the one added
            // in onStart; each later start subscribes it again.
            viewModel.getInboxMessagesLiveData().removeObserver(this.observer);
        } catch (Exception e) {
            Logger.v(getTag() + " onStop(): ", e);
        }
    }


    public static final class Companion {
        private Companion() {
        }

        public final InboxFragment newInstance(String filter) {
            // Throws on a null filter, so an instance made through this factory always carries a
            // non-null "filter" string.
            Intrinsics.checkNotNullParameter(filter, "filter");
            InboxFragment fragment = new InboxFragment();
            Bundle args = new Bundle();
            args.putString("filter", filter);
            fragment.setArguments(args);
            return fragment;
        }
    }
}

/*
 * Shows the netbanking customer-id helper panel inside a DortarixBrowserFragment: a checkbox for
 * remembering the customer id and a next button. onAttach takes the parent and its web view
 * client. Checkbox changes go to the parent's setStoreCustomerId, and the next button logs an
 * event and asks the client for the next action. onCreateView finds both widgets and applies
 * config text and background, then onViewCreated applies highlight config and the buttonText and
 * autoSelect arguments. onActivityCreated tells the client the panel is ready, and onDestroy drops
 * both references.
 */
package in.dortarix.godel.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import in.dortarix.godel.R;
import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.browser.DortarixWebViewClient;
import in.dortarix.godel.util.FragmentConfig;
import in.dortarix.godel.util.DortarixLogger;

import androidx.core.content.ContextCompat;

public class NetbankingCustomerIdFragment extends GodelFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static final String TAG = NetbankingCustomerIdFragment.class.getName();
    public CheckBox storeCustomerIdCheckBox;
    public Button nextButton;
    public View view;

    public DortarixBrowserFragment browserFragment;
    public DortarixWebViewClient webViewClient;

    /**
     * Sets the text on the next button
     *
     * @param text - String - button text
     */
    public void setButtonText(String text) {
        // Called before onCreateView, the null check makes this do nothing instead of failing.
        if (nextButton != null) {
            nextButton.setText(text);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The client is null if onAttach has not run or onDestroy has already cleared it, and then
        // no readiness notice is sent.
        if (webViewClient != null) {
            webViewClient.notifyFragmentInitialized(NetbankingCustomerIdFragment.class.getSimpleName());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        browserFragment = (DortarixBrowserFragment) getParentFragment();
        // The client is taken from the parent at attach time and is later used by onClick and
        // onActivityCreated.
        webViewClient = browserFragment.getWebViewClientField();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the remember checkbox is handled, matched by view id.
        if (buttonView.getId() == R.id.store_customer_id) {
            DortarixLogger.logDebug(TAG, "Checkbox state changed to - " + isChecked);
            browserFragment.setStoreCustomerId(isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next_action_button) {
            Event event = new Event()
                    .setCategory(Event.Category.UI)
                    .setAction(Event.Action.CLICK)
                    .setValue("customer_id")
                    .setLabel("next_action_button");
            GodelTracker.getInstance().trackEvent(event);
            // Any animation running on the button is stopped before control passes to the client.
            nextButton.clearAnimation();
            webViewClient.nextAction();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle saved) {
        View v = inflater.inflate(R.layout.dortarix_netbanking_customerid_fragment, parent, false);
        view = v;
        FragmentConfig.setBackgroundFromConfig("nb_cust_fragment_color", view);
        storeCustomerIdCheckBox = (CheckBox) v.findViewById(R.id.store_customer_id);
        nextButton = (Button) v.findViewById(R.id.next_action_button);
        // The label is replaced only when the config supplies one; otherwise the layout's text
        // stays.
        if (FragmentConfig.getString("nb_customer_id_remember") != null) {
            storeCustomerIdCheckBox.setText(FragmentConfig.getString("nb_customer_id_remember"));
        }
        storeCustomerIdCheckBox.setOnCheckedChangeListener(this);
        nextButton.setOnClickListener(this);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        browserFragment = null;
        webViewClient = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String alwaysHighlight = FragmentConfig.getString("highlight_navigation_buttons_always");
        if (alwaysHighlight != null && alwaysHighlight.equals("true")) {
            highlightButton();
        }
        if (getArguments() != null) {
            // Check to see if button text has been set from args
            String buttonText = getArguments().getString("buttonText");
            if (buttonText != null) {
                DortarixLogger.logDebug(TAG, "Setting buttonText from argument - " + buttonText);
                setButtonText(buttonText);
            }
            // getBoolean gives false when the key is absent. Because the change listener is
            // already set, a state change made here also fires onCheckedChanged and so updates the
            // parent.
            boolean autoSelect = getArguments().getBoolean("autoSelect");
            DortarixLogger.logDebug(TAG, "Setting autoSelect from argument - " + autoSelect);
            storeCustomerIdCheckBox.setChecked(autoSelect);
        }
    }

    /**
     * Sets the state of the Customer Id remember checkbox
     * 
     * @param isSelected true for checked, false for unchecked
     */
    public void setCustomerIdChecked(boolean isSelected) {
        // Before onCreateView the checkbox is null. The request is then dropped and reported as a
        // UI event rather than throwing.
        if (storeCustomerIdCheckBox != null) {
            storeCustomerIdCheckBox.setChecked(isSelected);
        } else {
            Event event = new Event()
                    .setCategory(Event.Category.UI)
                    .setAction(Event.Action.CLICK)
                    .setValue("Trying to set value of customerId Checkbox when fragment is not available")
                    .setLabel("checkbox_state_change_error");
            GodelTracker.getInstance().trackEvent(event);
        }
    }

    private void highlightButton() {
        // Called only when highlight_navigation_buttons_always is exactly the string true.
        nextButton.setBackgroundColor(ContextCompat.getColor(resolveActivity(), R.color.dortarix_blue));
    }
}

/*
 * Shows the default netbanking helper panel, which holds only a next button, inside a
 * DortarixBrowserFragment. onAttach captures the parent and its web view client, and onCreateView
 * inflates the layout and wires the button. onViewCreated applies highlight config and an optional
 * buttonText argument, and onActivityCreated reports readiness to the client. A click logs a
 * netbanking_default event and asks the client for the next action.
 */
package in.dortarix.godel.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import in.dortarix.godel.R;
import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.browser.DortarixWebViewClient;
import in.dortarix.godel.util.FragmentConfig;

import androidx.core.content.ContextCompat;

public class NetbankingDefaultFragment extends GodelFragment implements View.OnClickListener {

    public static final String TAG = NetbankingDefaultFragment.class.getName();
    public Button nextButton;
    public View view;

    public DortarixBrowserFragment browserFragment;
    public DortarixWebViewClient webViewClient;

    /**
     * Sets the text on the next button
     * 
     * @param text to show on the button
     */
    public void setButtonText(String text) {
        // Does nothing while the view has not been created yet.
        if (nextButton != null) {
            nextButton.setText(text);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skipped when attach has not supplied a client.
        if (webViewClient != null) {
            webViewClient.notifyFragmentInitialized(NetbankingDefaultFragment.class.getSimpleName());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        browserFragment = (DortarixBrowserFragment) getParentFragment();
        // The cast and this lookup require the parent fragment to be a DortarixBrowserFragment.
        webViewClient = browserFragment.getWebViewClientField();
    }

    @Override
    public void onClick(View v) {
        // The id check keeps clicks from any other view out of this handler.
        if (v.getId() == R.id.next_action_button) {
            Event event = new Event()
                    .setCategory(Event.Category.UI)
                    .setAction(Event.Action.CLICK)
                    .setValue("netbanking_default")
                    .setLabel("next_action_button");
            GodelTracker.getInstance().trackEvent(event);
            // Any animation on the button is stopped before the client acts.
            nextButton.clearAnimation();
            webViewClient.nextAction();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle saved) {
        View v = inflater.inflate(R.layout.dortarix_netbanking_default_fragment, parent, false);
        view = v;
        FragmentConfig.setBackgroundFromConfig("nb_default_fragment_color", view);
        nextButton = (Button) v.findViewById(R.id.next_action_button);
        nextButton.setOnClickListener(this);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String alwaysHighlight = FragmentConfig.getString("highlight_navigation_buttons_always");
        // The value must be exactly the string true; any other value, or a missing key, keeps the
        // button's default background.
        if (alwaysHighlight != null && alwaysHighlight.equals("true")) {
            highlightButton();
        }
        if (getArguments() != null) {
            // Check to see if button text has been set from args
            String buttonText = getArguments().getString("buttonText");
            if (buttonText != null) {
                setButtonText(buttonText);
            }
        }
    }

    private void highlightButton() {
        nextButton.setBackgroundColor(ContextCompat.getColor(resolveActivity(), R.color.dortarix_blue));
    }
}

/*
 * Shows a panel asking the user to allow the app to read and receive SMS, and forwards the
 * approval to the shared DortarixBrowserFragment. When the never_ask_opted argument is true,
 * onCreateView hides the approve button and shows enable-permission instructions filled with the
 * tracker's app name. onViewCreated lets the browser fragment configure and bind the view, then
 * wires the approve button. A click on that button records the page URL and requests both SMS
 * permissions through the browser fragment.
 */
package in.dortarix.godel.ui;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.dortarix.godel.R;
import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.browser.DortarixWebViewClient;

/**
 *
 * This fragment asks the user for permission to read SMS.
 *
 */
public class RequestSMSFragment extends GodelFragment implements View.OnClickListener {

    public LinearLayout instructionsLayout;
    public TextView helpText, instructionsText, headText;
    public Button readApproveButton, permissionApproveButton;
    public DortarixBrowserFragment browserFragment;
    public static final String TAG = RequestSMSFragment.class.getName();

    public DortarixWebViewClient webViewClient;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (webViewClient != null) {
            webViewClient.notifyFragmentInitialized(RequestSMSFragment.class.getSimpleName());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The browser fragment comes from the static DortarixBrowserFragment.instance rather than
        // from getParentFragment.
        browserFragment = DortarixBrowserFragment.instance;
        webViewClient = browserFragment.getWebViewClientField();
    }

    @Override
    public void onClick(View v) {
        // The request is made before the click event is tracked.
        if (v.getId() == R.id.sms_read_approve_button) {
            requestSmsPermission();
            Event event = new Event()
                    .setCategory(Event.Category.UI)
                    .setAction(Event.Action.CLICK)
                    .setLabel("request_sms_read")
                    .setValue("permission_fragment");
            GodelTracker.getInstance().trackEvent(event);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle saved) {
        View view = inflater.inflate(R.layout.dortarix_request_sms_permission, parent, false);
        instructionsLayout = (LinearLayout) view.findViewById(R.id.permission_instructions_layout);
        helpText = (TextView) view.findViewById(R.id.permission_fragment_help_text);
        instructionsText = (TextView) view.findViewById(R.id.permission_instructions_text);
        permissionApproveButton = (Button) view.findViewById(R.id.sms_read_approve_button);
        headText = (TextView) view.findViewById(R.id.HeadText);
        // getBoolean gives false when the key is absent, so a missing flag keeps the plain request
        // layout.
        if (getArguments() != null && getArguments().getBoolean("never_ask_opted")) {
            permissionApproveButton.setVisibility(View.GONE);
            helpText.setText(R.string.enable_permission_fragment_body);
            headText.setText(R.string.enable_permission_fragment_title);
            instructionsLayout.setVisibility(View.VISIBLE);
            // The instruction string is a format pattern whose placeholder receives the app name
            // from the tracker.
            instructionsText.setText(String.format(getResources().getString(R.string.permission_enable_instructions)
                    , GodelTracker.getInstance().getAppName()));
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The browser fragment prepares the view before the approve button is bound below.
        browserFragment.configureFragmentView(view);
        browserFragment.bindFragmentView(view);
        bindApproveButton(view);
    }

    private void bindApproveButton(View v) {
        // This finds the same id as permissionApproveButton, so both fields hold one button. When
        // never_ask_opted has hidden it, it is still wired but cannot be clicked.
        readApproveButton = (Button) v.findViewById(R.id.sms_read_approve_button);
        readApproveButton.setOnClickListener(this);
    }

    /**
     * Request READ_SMS and RECEIVE_SMS permissions
     */
    public void requestSmsPermission() {
        // The URL is recorded before the request is made. Request code 1 tags the request so the
        // result callback can match it.
        if (browserFragment != null) {
            browserFragment.recordSmsPermissionUrl();
            final String[] permissions = {Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS};
            browserFragment.requestPermissions(permissions, 1);
        }
        else {
            // With no browser fragment, no permissions are requested and an info entry is tracked
            // instead.
            GodelTracker.getInstance().trackInfo("Browser Fragment null not requesting permission");
        }
    }

}

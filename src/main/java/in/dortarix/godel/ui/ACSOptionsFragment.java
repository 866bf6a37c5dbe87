/*
 * Offers a choice between OTP and password authentication inside a parent browser fragment, and
 * passes the user's pick to that fragment's web view client. onAttach captures the parent, its web
 * view client and a key-value store. onCreateView inflates the options, hides any the arguments
 * disable, and relabels the password option for certain banks. onViewCreated lets the parent set
 * up and bind the view, and onActivityCreated reports the fragment as initialized. Each click
 * records the chosen method on the parent, moves the web view client to the matching stage and
 * sends an analytics event.
 */
package in.dortarix.godel.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.dortarix.godel.R;
import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.browser.DortarixWebViewClient;
import in.dortarix.godel.core.Constants;
import in.dortarix.godel.util.FragmentConfig;
import in.dortarix.godel.util.DortarixLogger;
import in.dortarix.godel.util.KeyValueStore;

public class ACSOptionsFragment extends GodelFragment implements View.OnClickListener {
  public static final String TAG = ACSOptionsFragment.class.getName();
  public LinearLayout smsOtpLayout;
  public LinearLayout passwordLayout;
  public ImageButton otpButton;
  public ImageButton passwordButton;
  public DortarixBrowserFragment browserFragment;
  public DortarixWebViewClient webViewClient;
  public View rootView;
  public KeyValueStore keyValueStore;
  

  private void styleAcsText(TextView acsText) {
    FragmentConfig.setTextFromConfig("acs_text", acsText);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The parent must be the browser fragment. Without a parent, the dependent fields stay null
    // and the null checks in later callbacks skip their work.
    browserFragment = (DortarixBrowserFragment)this.getParentFragment();
    if(browserFragment != null) {
      webViewClient = browserFragment.getWebViewClientField();
      keyValueStore = new KeyValueStore(browserFragment.resolveActivity());
    }
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if(browserFragment != null) {
      browserFragment.setupChildFragmentView(view);
      browserFragment.bindChildFragmentView(view);
    }

    // Runs after onCreateView, so both buttons are already bound when their enabled state is read.
    String debugMessage = "ACS Fragment - Password enabled - " + passwordButton.isEnabled() + 
        ", OTP enabled - " + otpButton.isEnabled();

    DortarixLogger.logDebug(TAG, debugMessage);
    
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    browserFragment = (DortarixBrowserFragment)this.getParentFragment();
    rootView = inflater.inflate(R.layout.dortarix_acs_options_fragment, container, false);
    TextView acsText = (TextView)rootView.findViewById(R.id.acs_options_title);
    TextView passwordLabel = (TextView)rootView.findViewById(R.id.password_label);
    TextView otpLabel = (TextView)rootView.findViewById(R.id.smsOTP_label);
    passwordButton = (ImageButton)rootView.findViewById(R.id.vbv_password_option);
    passwordButton.setOnClickListener(this);
    otpButton = (ImageButton)rootView.findViewById(R.id.otp_option);
    otpButton.setOnClickListener(this);
    smsOtpLayout = (LinearLayout)rootView.findViewById(R.id.smsOTP_layout);
    passwordLayout = (LinearLayout)rootView.findViewById(R.id.password_layout);
    styleAcsText(acsText);
    
    // getBoolean returns false for a missing key, so an option stays visible only when its flag is
    // explicitly true. If both flags are false, both options are hidden and the title shows the
    // OTP text, because that call comes last.
    if (this.getArguments() != null) {
      if (!this.getArguments().getBoolean("otp_enabled")) {
        hideOtpOption();
        acsText.setText(R.string.cd_acs_pass);
      }
      if (!this.getArguments().getBoolean("passwd_enabled")) {
        hidePasswordOption();
        acsText.setText(R.string.cd_acs_otp);
      }
    }
  
    // The bank from the parent's payment details is compared with enum constant names. CITI
    // relabels the password option IPIN, ICICIDC or ICICICC relabel it PIN, and any other bank
    // keeps the layout label.
    String bank = browserFragment.getPaymentDetailsObject().getBank();
    if(Constants.Bank.CITI.name().equals(bank)){
      passwordLabel = (TextView)rootView.findViewById(R.id.password_label);
      passwordLabel.setText("IPIN");
    }else if(Constants.Bank.ICICIDC.name().equals(bank) || Constants.Bank.ICICICC.name().equals(bank)){
      passwordLabel = (TextView)rootView.findViewById(R.id.password_label);
      passwordLabel.setText("PIN");
    }
    
    return rootView;
  }
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if(webViewClient != null) {
      // Tells the web view client this fragment is ready, identified by its simple class name.
      webViewClient.notifyFragmentInitialized(ACSOptionsFragment.class.getSimpleName());
    }
  }

  public void hideOtpOption() {
    DortarixLogger.logDebug(TAG, "Disabling otp option");
    // The layout is null until onCreateView has run, so an earlier call only logs.
    if (smsOtpLayout != null) {
      smsOtpLayout.setVisibility(View.GONE);
    }
  }

  public void hidePasswordOption() {
    DortarixLogger.logDebug(TAG, "Disabling password option");
    if (passwordLayout != null) {
      passwordLayout.setVisibility(View.GONE);
    }
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the parent reference once the view is torn down.
    browserFragment = null;
  }


  @Override
  public void onClick(View selectedCard) {
    int selectedCardId = selectedCard.getId();
    Event trackingEvent = new Event();
    if (selectedCardId == R.id.otp_option){
      browserFragment.setSelectedAuthMethod("otp");
      // Records when OTP was selected, in epoch milliseconds.
      browserFragment.setOtpOptionSelectedAt(Long.valueOf(System.currentTimeMillis()));
      webViewClient.reachOtpStage();
      
      trackingEvent.setCategory(Event.Category.GODEL)
                   .setAction(Event.Action.CLICK)
                   .setLabel("otp_option");
    } else if(selectedCardId == R.id.vbv_password_option){
      browserFragment.setSelectedAuthMethod("pass");    
      webViewClient.reachPasswordStage();
      // The password path both advances the stage and asks the client to show the password view.
      webViewClient.showPassword();
      
      trackingEvent.setCategory(Event.Category.GODEL)
                   .setAction(Event.Action.CLICK)
                   .setLabel("password_option");
    } else {
      // Any other view id is reported as an error event that names its resource entry.
      trackingEvent.setCategory(Event.Category.GODEL)
                   .setAction(Event.Action.ERROR)
                   .setLabel("unknown resource "+getResources().getResourceEntryName(selectedCardId) + " came in");
    }
    // Sent on every click, including clicks from unknown ids.
    GodelTracker.getInstance().trackEvent(trackingEvent);
  }
}

/*
 * Shows a password field with a show/hide toggle inside a parent browser fragment. onCreateView
 * binds the field and the toggle button. onViewCreated may highlight the button based on config,
 * then registers this fragment as the touch listener on both views. onActivityCreated tells the
 * parent's web view client that the fragment is ready. Releasing the toggle flips passwordVisible,
 * swaps the label and icon, and rewrites the current text so the input type follows the new state.
 * Touches are also reported as analytics events.
 */
package in.dortarix.godel.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import in.dortarix.godel.R;
import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.browser.DortarixWebViewClient;
import in.dortarix.godel.util.FragmentConfig;

import androidx.core.content.ContextCompat;

public class GenericPasswordFragment extends GodelFragment implements View.OnTouchListener {

  public static final String TAG = GenericPasswordFragment.class.getName();
  public TextView passwordText;
  public Button showPasswordButton;
  /**
   * Starts false. Only the toggle's ACTION_UP branch in onTouch changes it, and setPasswordText
   * reads it to pick the input type.
   */
  public boolean passwordVisible = false;
  public DortarixBrowserFragment browserFragment;
  public DortarixWebViewClient webViewClient;

  private void attachTouchListener() {
    showPasswordButton.setOnTouchListener(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    browserFragment = (DortarixBrowserFragment)this.getParentFragment();
    // Assumes the parent fragment is the browser fragment. The client reference is used later in
    // onActivityCreated.
    webViewClient = browserFragment.getWebViewClientField();
  }
  
  private void highlightShowPasswordButton() {
    int color = ContextCompat.getColor(resolveActivity(), R.color.dortarix_blue);
    showPasswordButton.setBackgroundColor(color);
  }
  
  public void setPasswordText(String password) {
    if (passwordText != null) {
      // Visible uses plain text input. Hidden adds the password variation, which masks characters,
      // and resets the typeface to the default. In both cases the text is cleared before the type
      // changes and set again afterwards.
      if (passwordVisible){
        passwordText.setText("");
        passwordText.setInputType(InputType.TYPE_CLASS_TEXT);
      } else {
        passwordText.setText("");
        passwordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordText.setTypeface(Typeface.DEFAULT);
      }
      passwordText.setText(password);
      ((EditText)passwordText).setSelection(password.length());
      // Long text is cut at the start so the end stays visible.
      passwordText.setEllipsize(TextUtils.TruncateAt.START);
    }
  }
  
  public String getPasswordText() {
    if (passwordText != null) {
      return passwordText.getText().toString();
    } else {
      // Returns an empty string before the view exists.
      return "";
    }
  }
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if(webViewClient != null) {
      webViewClient.notifyFragmentInitialized(GenericPasswordFragment.class.getSimpleName());
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
      
      View view = inflater.inflate(R.layout.dortarix_password_generic_fragment, container, false);
      FragmentConfig.setBackgroundFromConfig("pass_fragment_color", view);
      passwordText = ((TextView) view.findViewById(R.id.generic_password_text));
      showPasswordButton = (Button) view.findViewById(R.id.generic_show_password_button);
      return view;
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    String highlightShowPasswordAlways = FragmentConfig.getString(
        "highlight_show_password_always");
    String highlightNavigationAlways = FragmentConfig.getString(
        "highlight_navigation_buttons_always");
    
    // Either config flag set to the exact string "true" turns on the highlight. Missing keys or
    // any other value leave the button unstyled.
    boolean highlight = (highlightNavigationAlways != null && highlightNavigationAlways.equals("true")) |
        (highlightShowPasswordAlways != null && highlightShowPasswordAlways.equals("true"));
    if(highlight) {
      highlightShowPasswordButton();
    }
    attachTouchListener();
    // Touches on the field also go to onTouch.
    passwordText.setOnTouchListener(this);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    
    // Returning true consumes the touch, so the view's own touch handling does not run. The
    // password field and unknown views return false.
    boolean result = true;
    Event trackingEvent = new Event();
    int id = view.getId();
    if(id == R.id.generic_password_text){
      result = false;
      trackingEvent.setCategory(Event.Category.UI)
                   .setAction(Event.Action.CLICK)
                   .setValue("touched")
                   .setLabel("password_show_area");
    } else if(id == R.id.generic_show_password_button){
      // Only the release toggles, so one press-and-release flips the state exactly once.
      if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
        if (passwordVisible){
          showPasswordButton.setText("Show Password");
          showPasswordButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dortarix_eye_show, 0, 0, 0);
          passwordVisible = false;
        } else {
          showPasswordButton.setText("Hide Password");
          showPasswordButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dortarix_eye_hide, 0, 0, 0);
          passwordVisible = true;
        }
        String value;
        if(passwordVisible) {
          value = "show";
        } else {
          value = "hide";
        }
        trackingEvent.setCategory(Event.Category.GODEL)
                     .setAction(Event.Action.CLICK)
                     .setValue(value)
                     .setLabel("password_generic_fragment");
        // Re-applying the current text makes setPasswordText switch the input type to match the
        // new state.
        setPasswordText(getPasswordText());
      } else {
        return true;
      }
    } else {
      trackingEvent.setCategory(Event.Category.UI)
                   .setAction(Event.Action.CLICK)
                   .setValue("touched")
                   .setLabel("unknown element"+ this.getResources().getResourceEntryName(id) + " touch is listened!");
      result = false;
    }
    // Touch events that reach this point are tracked; non-release events on the toggle return
    // earlier.
    GodelTracker.getInstance().trackEvent(trackingEvent);
    return result;


  }
}

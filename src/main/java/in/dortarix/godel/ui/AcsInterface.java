package in.dortarix.godel.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.webkit.JavascriptInterface;

import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.core.ConfigService;
import in.dortarix.godel.core.Constants;
import in.dortarix.godel.core.FnInvokerThread;
import in.dortarix.godel.core.DortarixDropoutAnalyser;
import in.dortarix.godel.core.OtpSms;
import in.dortarix.godel.core.WebLabService;
import in.dortarix.godel.ui.uber.UberController;
import in.dortarix.godel.util.DortarixLogger;
import in.dortarix.godel.util.KeyValueStore;
import in.dortarix.godel.util.OtpUtil;
import in.dortarix.godel.util.SessionInfo;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PermissionHelper;

import static in.dortarix.godel.core.Constants.AcsInterfaceConstants.*;

public class AcsInterface {

  public static final String TAG = AcsInterface.class.getName();
  public DortarixBrowserFragment browserFragment;
  public KeyValueStore keyValueStore;
  public boolean deprecationWarningLogged;
  
  public AcsInterface(DortarixBrowserFragment fragment) {
    browserFragment = fragment;
    keyValueStore = new KeyValueStore(browserFragment.resolveActivity());
  }

  @JavascriptInterface
  public void onCustomerIdSubmit(String customerId) {
    if (DortarixBrowserFragment.isNetbankingCustomerIdEnabled()) {
      browserFragment.submitCustomerId(customerId);
    }
  }
  
  @JavascriptInterface
  public void eventOccurred(String event) {
    browserFragment.eventOccurred(event);
  }
  
  @JavascriptInterface
  public int getPxForDp(int dp,boolean x){
    return browserFragment.getPxForDp(dp, x);
  }

  @JavascriptInterface
  public void showGenericPasswordFragment() {
    browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, SHOW_GENERIC_PASSWORD_FRAGMENT, new String[]{}));
  }

  @JavascriptInterface
  public String getGodelInitParams() {
    return browserFragment.getParamsJsonString();
  }
  
  @JavascriptInterface
  public void sendDataToAcs(String param,boolean javascript){
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, SEND_DATA_TO_ACS, new String[]{param,String.valueOf(javascript)}));
  }
  
  @JavascriptInterface
  public void addKeyOnPressed(boolean enabled, String initValue) {
    this.browserFragment.addKeyOnPressed(enabled, initValue);
  }
  
  @JavascriptInterface
  public void addToCache(String key,String value){
    this.browserFragment.addToCache(key, value);
  }
  
  @JavascriptInterface
  public void clearCacheIfExist(String key) {
    this.browserFragment.clearCacheIfExist(key);
  }
  
  @JavascriptInterface
  public void addDataToSharedPrefs(String key, String value){
    keyValueStore.putString(key, value);
  }
  
  @JavascriptInterface
  public String getDataFromSharedPrefs(String key){
    return keyValueStore.getString(key, "");
  }
  
  @JavascriptInterface
  public void loadUrl(String url) {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment,LOAD_URL,new String[]{url}));
  }
  
  @JavascriptInterface
  public void loadFirstPage() {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, LOAD_FIRST_PAGE, new String[]{}));
  }

  @JavascriptInterface
  public void cancelCurrentTransaction() {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, CANCEL_CURRENT_TRANSACTION, new String[]{}));
  }
  
  @JavascriptInterface
  public String getSessionId() {
    return GodelTracker.getInstance().getSessionId();
  }
  
  @JavascriptInterface
  public void setStatusTextOnEvent(String event, String statusText) {
    if (!this.deprecationWarningLogged) {
      final String message = "Dortarix Secure Footer is deprecated. Not Processing - [" + event + "], [" + statusText + "]";
      DortarixLogger.logWarning(TAG, message);
      this.deprecationWarningLogged = true;
    }
  }

  @JavascriptInterface
  public void scrollTo(String x, String y) {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, SCROLL_TO, new String[]{x, y}));
  }

  @JavascriptInterface
  public void updateState(String state) {
    this.browserFragment.updateState(state);
  }

  @JavascriptInterface
  public void pageMatched(){
    browserFragment.onPageMatched();
  }

  @JavascriptInterface
  public void noPageMatched(){
    browserFragment.onNoPageMatched();
  }

  @JavascriptInterface
  public void domCheckFailure(){
    browserFragment.onDomCheckFailure();
  }

  @JavascriptInterface
  public void transactionCompleted(){
    browserFragment.onTransactionCompleted();
  }

  @JavascriptInterface
  public void transactionStarted(){
    browserFragment.onTransactionStarted();
  }

  @JavascriptInterface
  public void onElementFocus(String elementId){
    browserFragment.onElementFocus(elementId);
  }

  @JavascriptInterface
  public void setNetworkListener(boolean toListen){
    browserFragment.setNetworkListener(toListen);
  }

  @JavascriptInterface
  public void requestKeyboardHide(String origin) {
    if(ConfigService.getInstance().checkKeyboardEnabled("keyboard_hide")){
      this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, REQUEST_KEYBOARD_HIDE, new String[]{origin}));
    }
  }

  @JavascriptInterface
  public void requestKeyboardShow(String origin) {
    if(ConfigService.getInstance().checkKeyboardEnabled("generic_keyboard")){
      this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, REQUEST_KEYBOARD_SHOW, new String[]{origin}));
    }
  }
  @JavascriptInterface
  public void requestNumericKeyboardShow(String origin) {
    if(ConfigService.getInstance().checkKeyboardEnabled("numeric_keyboard")){
      this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, REQUEST_NUMERIC_KEYBOARD_SHOW, new String[]{origin}));
    }
  }
  @JavascriptInterface
  public void requestPasswordKeyboardShow(String origin) {
    if(ConfigService.getInstance().checkKeyboardEnabled("password_keyboard")){
      this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, REQUEST_PASSWORD_KEYBOARD_SHOW, new String[]{origin}));
    }
  }
  @JavascriptInterface
  public void requestPhoneKeyboardShow(String origin) {
    if(ConfigService.getInstance().checkKeyboardEnabled("phone_keyboard")){
      this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, REQUEST_PHONE_KEYBOARD_SHOW, new String[]{"uber"}));
    }
  }
  
  @JavascriptInterface
  public void requestKeyboardShow() {
    if(ConfigService.getInstance().checkKeyboardEnabled("generic_keyboard")){
      this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, REQUEST_KEYBOARD_SHOW, new String[]{"acs"}));
    }
  }

  @JavascriptInterface
  public void requestNumericKeyboardShow() {
    if(ConfigService.getInstance().checkKeyboardEnabled("numeric_keyboard")){
      this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, REQUEST_NUMERIC_KEYBOARD_SHOW, new String[]{"acs"}));
    }
  }

  @JavascriptInterface
  public void requestPasswordKeyboardShow() {
    if(ConfigService.getInstance().checkKeyboardEnabled("password_keyboard")){
      this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, REQUEST_PASSWORD_KEYBOARD_SHOW, new String[]{"acs"}));
    }
  }

  @JavascriptInterface
  public void requestPhoneKeyboardShow() {
    if(ConfigService.getInstance().checkKeyboardEnabled("phone_keyboard")){
      this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, REQUEST_PHONE_KEYBOARD_SHOW, new String[]{"acs"}));
    }
  }

  @JavascriptInterface
  public void requestKeyboardHide() {
    if(ConfigService.getInstance().checkKeyboardEnabled("keyboard_hide")){
      this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, REQUEST_KEYBOARD_HIDE, new String[]{"acs"}));
    }
  }

  @JavascriptInterface
  public boolean hasOtpDetected() {
    return GodelTracker.getInstance().isExitPending();
  }

  @JavascriptInterface
  public boolean hasNetworkDisconnected() {
    return GodelTracker.getInstance().hasPageCode();
  }

  @JavascriptInterface
  public boolean hasBackPressed() {
    return GodelTracker.getInstance().isLoggingEnabled();
  }

  @JavascriptInterface
  public String getLatestPPFError() {
    return GodelTracker.getInstance().getTransactionId();
  }

  @JavascriptInterface
  public String getLatestFragmentName() {
    return GodelTracker.getInstance().getPaymentId();
  }

  @JavascriptInterface
  public String getLatestPageStatus() {
    return GodelTracker.getInstance().getOrderId();
  }
  
  @JavascriptInterface
  public void resetSession() {
    GodelTracker.getInstance().resetSessionId();
  }

  @JavascriptInterface
  public void setLatestPPFError(String transactionId) {
    GodelTracker.getInstance().setTransactionId(transactionId);
  }

  @JavascriptInterface
  public void setLatestFragmentName(String paymentId) {
    GodelTracker.getInstance().setPaymentId(paymentId);
  }

  @JavascriptInterface
  public void setLatestPageStatus(String orderId) {
    GodelTracker.getInstance().setOrderId(orderId);
  }

  @JavascriptInterface
  public void setPaymentStatus(String status) {
    SessionInfo.getInstance().setPaymentStatus(status);
  }

  @JavascriptInterface
  public void shoutOut(String message) {
    DortarixLogger.logDebug(TAG, message);
  }

  @JavascriptInterface
  public void trackJsInfo(String label, String msg) {
    if(label.equals("pageStatus")){
      setLatestPageStatus(msg);
    }
    Event event = new Event().setCategory(Event.Category.ACS)
        .setAction(Event.Action.INFO)
        .setLabel(label)
        .setValue(msg);
    GodelTracker.getInstance().trackEvent(event);
  }

  @JavascriptInterface
  public void trackUserError(String ex) {
    Event event = new Event().setCategory(Event.Category.GODEL)
        .setAction(Event.Action.INFO)
        .setLabel("user_errors")
        .setValue(ex);
    GodelTracker.getInstance().trackEvent(event);
    DortarixLogger.logDebug(TAG, "User error: " + ex);
  }

  @JavascriptInterface
  public void trackFallback(String msg) {
    DortarixLogger.logDebug(TAG, "Backing off: " + msg);
    Event event = new Event().setCategory(Event.Category.ACS)
        .setAction(Event.Action.FALLBACK)
        .setLabel("reason")
        .setValue(msg);
    GodelTracker.getInstance().trackEvent(event);
  }

  @JavascriptInterface
  public void trackDomCheckFailure(String reason){
    Event event = new Event().setCategory(Event.Category.ACS)
        .setAction(Event.Action.CHECK)
        .setLabel("dom_check_failure")
        .setValue(reason);
    GodelTracker.getInstance().trackEvent(event);
  }

  @JavascriptInterface
  public void trackEvent(String category, String action, String label, String msg) {
    if("fragment_initialized".equals(label)){
      setLatestFragmentName(msg);
    } else if("potential_payment_flow_error".equals(label)){
      setLatestPPFError(msg);
    }
    Event event = new Event().setCategory(category)
        .setAction(action)
        .setLabel(label)
        .setValue(msg);
    GodelTracker.getInstance().trackEvent(event);
  }

  @JavascriptInterface
  public void trackJsError(String msg) {
    DortarixLogger.logJsError(TAG, msg);
    Date now = new Date();
    GodelTracker.getInstance().trackJsError(now, msg);
  }

  @JavascriptInterface
  public void trackJsOnPageLoad() {
    long curTime = (new Date()).getTime();
    String currtimeStr =  String.valueOf(curTime);
    Event event = new Event().setCategory(Event.Category.ACS)
        .setAction(Event.Action.INFO)
        .setLabel("js_page_load")
        .setValue(currtimeStr);
    GodelTracker.getInstance().trackEvent(event);
  }

  @JavascriptInterface
  public void trackPageView(String webViewUrl, String category) {
    GodelTracker.getInstance().trackPageView(webViewUrl, category);
  }

  @JavascriptInterface
  public void shareContent(String content) {
    if (content != null) {
      this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, SHARE_CONTENT, new String[]{content}));
    }
  }
  
  @JavascriptInterface
  public boolean checkIfSmsPermission() {
    return PermissionHelper.checkSelfPermission(browserFragment.getActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED;
  }
  
  @JavascriptInterface
  public void requestSmsPermission() {
    if (this.browserFragment != null) {
      this.browserFragment.requestPermissions(new String[] {Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS}, 1);
    } else {
      GodelTracker.getInstance().trackInfo("Browser Fragment null not requesting permission");
    }
  }

  @JavascriptInterface
  public String fetchSmsFromInbox(String options) {
    String res = new OtpUtil(this.browserFragment.resolveActivity()).getSmsFromInbox(options);
    return res != null ? res : "[]";
  }

  @JavascriptInterface
  public String getOtpFromSms(String senderId, long threshold) {
    OtpSms otpSms = new OtpUtil(this.browserFragment.resolveActivity()).getOtpSms(senderId, threshold);
    String otp = "";
    if (otpSms != null) {
      otp = otpSms.getOtp();
    }
    return otp;
  }

  @JavascriptInterface
  public void changeNextActionText(String buttonText) {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, CHANGE_NEXT_ACTION_TEXT, new String[]{buttonText}));
  }

  @JavascriptInterface
  public String getConfig() {
    String toReturn = null;
    try {
      JSONObject configToReturn = ConfigService.getInstance().getConfig();
      if (configToReturn != null) {
        toReturn = configToReturn.toString();
      }
    } catch (Exception e) {
      DortarixLogger.logException(TAG, "Error while fetching config ", e);
    }
    return toReturn;
  }

  @JavascriptInterface
  public void setCustomerIdCheckBoxState(boolean isChecked){
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, SET_CUSTOMERID_CHECKBOX_STATE, new String[]{String.valueOf(isChecked)}));
  }

  @JavascriptInterface
  public String getContacts(String order) {
    String toReturn = null;
    try {
      if (this.browserFragment == null || this.browserFragment.resolveActivity() == null ||
          !SessionInfo.getInstance().hasPermission(this.browserFragment.resolveActivity(), android.Manifest.permission.READ_CONTACTS)){
        return toReturn;
      } else {
        Cursor cursor = this.browserFragment.resolveActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, order);
        JSONArray jsonArray = new JSONArray();
        while (cursor.moveToNext()) {
          JSONObject contact = new JSONObject();
          contact.put(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)),
                      cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
          jsonArray.put(contact);
        }
        cursor.close();
        return jsonArray.toString();
      }
    } catch (Exception e) {
      DortarixLogger.logException(TAG, "Error while fetching contacts ", e);
    }
    return toReturn;
  }

  @JavascriptInterface
  public void setJavascriptToOpenWindows(boolean isChecked) {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, SET_JAVASCRIPT_TO_OPEN_WINDOWS, new String[]{String.valueOf(isChecked)}));
  }

  @JavascriptInterface
  public void setBank(String bankName) {
    this.browserFragment.setBank(bankName);
  }

  @JavascriptInterface
  public String getCurrentBank() {
    return this.browserFragment.getPaymentDetailsObject().getBank();
  }

  @JavascriptInterface
  public void setCardBrand(String brand) {
    this.browserFragment.getPaymentDetailsObject().setCardBrand(brand);
  }

  @JavascriptInterface
  public void setLastFourDigitsOfCard(String lastFourDigits) {
    this.browserFragment.getPaymentDetailsObject().setLastFourDigitsOfCard(lastFourDigits);
  }

  @JavascriptInterface
  public void setCitiBankOtpSms(String sms) {
    this.browserFragment.setCitiBankOtpSms(sms);
  }

  @JavascriptInterface
  public void setNumberOfExtraParameterAllowed(){
    this.browserFragment.loadExtraParamCount();
  }

  @JavascriptInterface
  public void storeLastChosenAccount(String bank, String lastChosenAccount){
    keyValueStore.putString(bank + "_lastChosenAccount", lastChosenAccount);
  }

  @JavascriptInterface
  public String getLastChosenAccount(String bank){
    return keyValueStore.getString(bank + "_lastChosenAccount", "");
  }

  @JavascriptInterface
  public String getCurrentFragment() { return this.browserFragment.getCurrentFragment().getClass().getSimpleName();}

  @JavascriptInterface
  public void showReloadDialog() {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, SHOW_RELOAD_DIALOG, new String[]{}));
  }

  @JavascriptInterface
  public void showNetbankingCustomerIdFragment(final String prevMobileNumber) {
    if (DortarixBrowserFragment.isNetbankingCustomerIdEnabled()) {
      this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, SHOW_NETBANKING_CUSTOMERID_FRAGMENT, new String[]{prevMobileNumber}));
    } else {
      showNetbankingDefaultFragment();
    }
  }

  @JavascriptInterface
  public void showNetbankingDefaultFragment(){
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, SHOW_NETBANKING_DEFAULT_FRAGMENT, new String[]{}));
  }

  @JavascriptInterface
  public void setNumberOfExtraParameterAllowed(String toChange){
    this.browserFragment.setNumberOfExtraParameterAllowed(toChange);
  }

  @JavascriptInterface
  public void setPollingForSmsEnabled(boolean toPollForSms){
    this.browserFragment.setPollingForSmsEnabled(toPollForSms);
  }

  @JavascriptInterface
  public void setPollingForSmsEnabled(boolean toPollForSms,int dynamicDelay,int pollingInterval){
    this.browserFragment.setPollingForSmsEnabled(toPollForSms,dynamicDelay,pollingInterval);
  }

  @JavascriptInterface
  public void setShouldAutoSubmitOtp(boolean shouldAutoSubmit){
    this.browserFragment.setShouldAutoSubmitOtp(shouldAutoSubmit);
  }

  @JavascriptInterface
  public String getSessionAttribute(String attributeName) {
    return SessionInfo.getInstance().getSessionAttribute(attributeName);
  }

  @JavascriptInterface
  public void setSessionAttribute(String attributeName, String attributeValue) {
    try {
      SessionInfo.getInstance().setSessionAttribute(attributeName, attributeValue);
    } catch (Throwable t) {
      DortarixLogger.logException("Godel", "Exception while trying to set attribute", t);
    }
  }

  @JavascriptInterface
  public void removeAttribute(String attributeName) {
    try{
      SessionInfo.getInstance().removeAttribute(attributeName);
    } catch (Throwable t) {
      DortarixLogger.logException("Godel", "Exception while trying to remove attribute", t);
    }
  }

  @JavascriptInterface
  public void showUber(boolean isSync){
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, SHOW_UBER, new String[]{String.valueOf(isSync)}));
  }

  @JavascriptInterface
  public void dismissUber(){
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, DISMISS_UBER, new String[]{}));
  }

  @JavascriptInterface
  public void destroyUber(){
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, DESTROY_UBER, new String[]{}));
  }

  @JavascriptInterface
  public void createUber(String url,String profile,String props){
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, CREATE_UBER, new String[]{url,profile,props}));
  }

  @JavascriptInterface
  public boolean isOnline(){
    return this.browserFragment.isOnline();
  }

  @JavascriptInterface
  public boolean isFirstPage(){
    return this.browserFragment.isFirstPage();
  }

  @JavascriptInterface
  public boolean isEnabled(String feature){
    return WebLabService.getInstance().isEnabled(feature);
  }

  @JavascriptInterface
  public void changeUberDimensions(int percentVeritical,int percenthorizontal) {
    UberController uberController = this.browserFragment.uberController;
    if(uberController != null){
      uberController.setUberDimensions(percentVeritical, percenthorizontal);
    }
  }
  
  @JavascriptInterface
  public void changeUberGravity(int gravity) {
    UberController uberController = this.browserFragment.uberController;
    if(uberController != null){
      uberController.setUberGravity(gravity);
    }
  }
  
  @JavascriptInterface
  public void changeUberStickTo(int stickTo) {
    UberController uberController = this.browserFragment.uberController;
    if(uberController != null){
      uberController.setStickTo(stickTo);
    }
  }

  @JavascriptInterface
  public boolean isShowingUber(){
    boolean toSend = false;
    UberController uberController = this.browserFragment.uberController;
    if(uberController != null){
      toSend = uberController.isUberShowing();
    }
    return toSend;
  }

  @JavascriptInterface
  public boolean isShowingUber(String uberType){
    boolean toSend = false;
    UberController uberController = this.browserFragment.uberController;
    if(uberController != null){
      toSend = uberController.isVisibleOfType(uberType);
    }
    return toSend;
  }
  @JavascriptInterface
  public String getCurrentUberProps(){
    String toSend = null;
    UberController uberController = this.browserFragment.uberController;
    if(uberController != null){
      toSend = uberController.getPropertiesJson();
    }
    return toSend;
  }

  @JavascriptInterface
  public void sendDataToUber(String s){
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, SEND_DATA_TO_UBER, new String[]{s}));
  }

  @JavascriptInterface
  public void setPhoneNumberForSms(String phoneNumber){
  }

  @JavascriptInterface
  public boolean canSendSms() {
    return this.browserFragment.canSendSms();
  }

  @JavascriptInterface
  public boolean sendSmsIfPermission(String sms, String body) {
    boolean toSend = false;
    if(sms!=null && body!= null)
      toSend = this.browserFragment.sendSmsIfPermission(sms,body);
    return toSend;
  }

  @JavascriptInterface
  public void sendSms(String sms, String body) {
    if(sms!=null && body!= null)
      this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, SEND_SMS, new String[]{sms, body}));
  }

  @JavascriptInterface
  public String getNetworkType(){
    return SessionInfo.getInstance().getNetworkType(this.browserFragment.resolveActivity());
  }

  @JavascriptInterface
  public String getNetworkName(){
    return SessionInfo.getInstance().getNetworkName(this.browserFragment.resolveActivity());
  }

  @JavascriptInterface
  public String getBankCustomerId() {
    String returnString = "";
    String bank = this.browserFragment.getPaymentDetailsObject().getBank();
    String key = bank + "_customerId";
    if (DortarixBrowserFragment.isNetbankingCustomerIdEnabled()) {
      returnString = this.browserFragment.getCustomerIdFromStore(key);
    }
    return returnString;
  }

  @JavascriptInterface
  public String getRemarksForBank() {
    return this.browserFragment.getPaymentDetailsObject().getRemarks();
  }

  @JavascriptInterface
  public String getLastFourDigitsOfCard() {
    return this.browserFragment.getPaymentDetailsObject().getLastFourDigitsOfCard();
  }

  @JavascriptInterface
  public void showPasswordHelperFragment(){
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, Constants.AcsInterfaceConstants.SHOW_PASSWORD_HELPER_FRAGMENT, new String[]{}));
  }

  @JavascriptInterface
  public void hidePasswordHelper (){
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, Constants.AcsInterfaceConstants.HIDE_PASSWORD_HELPER, new String[]{}));
  }

  @JavascriptInterface
  public void setSmsBackReadTime(long time){
    browserFragment.setSmsBackReadTime(time);
  }

  @JavascriptInterface
  public void setSmsBackReadSessionTime(long time) {
    browserFragment.setSmsBackReadSessionTime(time);
  }

  @JavascriptInterface
  public void resetSmsReadTime(){
    browserFragment.resetSmsReadTime(System.currentTimeMillis());
  }

  @JavascriptInterface
  public void setDropoutLoaded(String isLoadedAsString) {
    DortarixDropoutAnalyser.getInstance().setDropoutLoaded(Boolean.parseBoolean(isLoadedAsString));
  }

  @JavascriptInterface
  public void setDropoutReason(String reason) {
    DortarixDropoutAnalyser.getInstance().setDropoutReason(reason);
  }

  @JavascriptInterface
  public boolean canGoBack() {
    //not implemented
    return false;
  }

  @JavascriptInterface
  public boolean canGoForward() {
    //not implemented
    return false;
  }

  @JavascriptInterface
  public String getPastUrls() {
    return browserFragment.getPastUrls();
  }

  @JavascriptInterface
  public int getPastUrlsSize() {
    return browserFragment.getPastUrlCount();
  }

  @JavascriptInterface
  public String getCurrentUrl() {
    return browserFragment.getCurrentUrlAcs();
  }

  @JavascriptInterface
  public String getUrl() {
    // not implemented
    return null;
  }

  @JavascriptInterface
  public void goBack() {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, GO_BACK, new String[]{}));
  }

  @JavascriptInterface
  public void goForward() {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, GO_FORWARD, new String[]{}));
  }

  @JavascriptInterface
  public void reload() {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, RELOAD, new String[]{}));
  }

  @JavascriptInterface
  public void stopLoading() {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, STOP_LOADING, new String[]{}));
  }

  @JavascriptInterface
  public void setExcludeURLs(String urlListAsString) {
    //not implemented
  }

  @JavascriptInterface
  public String getGodelVersion() {
    return SessionInfo.getInstance().getGodelVersion(this.browserFragment.resolveActivity());
  }

  @JavascriptInterface
  public String getGodelRemotesVersion() {
    return SessionInfo.getInstance().getGodelRemotesVersion(this.browserFragment.resolveActivity());
  }

  @JavascriptInterface
  public void postUrl(String url, JSONObject params) {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, POST_URL, new String[]{url, params.toString()}));
  }

  @JavascriptInterface
  public void showToast(String message) {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, SHOW_TOAST, new String[]{message}));
  }

  @JavascriptInterface
  public void setPasswordValue(String passwordString) {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, SET_PASSWORD_VALUE, new String[]{passwordString}));
  }

  @JavascriptInterface
  public void removeFragment(String id) {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, REMOVE_FRAGMENT, new String[]{id}));
  }

  @JavascriptInterface
  public void showManualOtpFragment() {
    //not implemented
  }

  @JavascriptInterface
  public void disablePasswordOption() {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, DISABLE_PASSWORD_OPTION, new String[]{}));
  }

  @JavascriptInterface
  public void disableOTPOption() {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, DISABLE_OTP_OPTION, new String[]{}));
  }

  @JavascriptInterface
  public void hideBlur(){
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, HIDE_BLUR, new String[]{}));
  }

  @JavascriptInterface
  public boolean getChangeMessageValue() {
    return this.browserFragment.getChangeMessageValue();
  }

  @JavascriptInterface
  public void showACSOtpOption() {
    JSONObject data = new JSONObject();
    try {
      data.put("password_enabled", false);
    } catch (JSONException e) {
      DortarixLogger.logThrowable(TAG, e);
    }
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, SHOW_SINGLE_ACS_OPTION, new String[]{data.toString()}));
  }

  @JavascriptInterface
  public void showACSPasswordOption() {
    JSONObject data = new JSONObject();
    try {
      data.put("otp_enabled", false);
    } catch (JSONException e) {
      DortarixLogger.logThrowable(TAG, e);
    }
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, SHOW_SINGLE_ACS_OPTION, new String[]{data.toString()}));
  }

  @JavascriptInterface
  public void showACSOptions() {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, SHOW_ACS_OPTIONS, new String[]{}));
  }

  @JavascriptInterface
  public void showWaitingFragment() {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, SHOW_WAITING_FRAGMENT, new String[]{}));
  }

  @JavascriptInterface
  public void hideAssistanceFragment() {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, HIDE_ASSISTANCE_FRAGMENT, new String[]{}));
  }

  @JavascriptInterface
  public void showCustomHelpDialog(String clientId, String text) {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, SHOW_CUSTOM_HELP_DIALOG, new String[]{clientId, text}));
  }

  @JavascriptInterface
  public void showCancelTransactionDialog() {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, SHOW_CANCEL_TRANSACTION_DIALOG, new String[]{}));
  }

  @JavascriptInterface
  public void dismissReloadDialog() {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, DISMISS_RELOAD_DIALOG, new String[]{}));
  }

  @JavascriptInterface
  public void showOtpFragment() {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, SHOW_OTP_FRAGMENT, new String[]{}));
  }

  @JavascriptInterface
  public void showRetryOptions() {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, SHOW_RETRY_OPTIONS, new String[]{}));
  }

  @JavascriptInterface
  public void resetOtpFragmentToWaitingState() {
    this.browserFragment.resolveActivity().runOnUiThread(new FnInvokerThread(this.browserFragment, RESET_OTP_FRAGMENT_TO_WAITING_STATE, new String[]{}));
  }

  @JavascriptInterface
  public void resetBank() {
    browserFragment.getPaymentDetailsObject().setBank("null");
  }

  @JavascriptInterface
  public String getOtpReceived() {
    return this.browserFragment.getOtpReceived();
  }
  
  @JavascriptInterface
  public void disableRegenerateOTP() {
    this.browserFragment.disableRegenerate();
  }
  
  @JavascriptInterface
  public void enableRegenerateOTP() {
    this.browserFragment.enableRegenerate();
  }
}

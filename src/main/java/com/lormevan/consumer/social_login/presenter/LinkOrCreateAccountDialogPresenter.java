/*
 * Drives the bottom sheet shown when a social sign-up matches an existing account by email or by
 * phone. start fills the title and subtitle from verifyRequest, and only then creates the
 * analytics tracker, so clicks before start are not tracked. Choosing to create an account reports
 * false through the callback. Choosing to link hands the same model, verifyRequest and callback to
 * the email or number link dialog, then dismisses this sheet.
 */
package com.lormevan.consumer.social_login.presenter;

import com.lormevan.consumer.R;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.social_login.models.LinkAccountRequest;
import com.lormevan.consumer.social_login.models.LinkEmailRequest;
import com.lormevan.consumer.social_login.models.LinkNumberRequest;
import com.lormevan.consumer.social_login.models.SignUpRequestVM;
import com.lormevan.consumer.social_login.views.LinkAccountBottomSheetView;

import kotlin.jvm.internal.Intrinsics;
import unnamed.LinkAccountAnalytics;
import unnamed.LinkAccountCallback;
import unnamed.LinkAccountType;
import unnamed.LinkAccountView2;
import unnamed.LoginFlowNavigator;
import unnamed.ResourceUtils;

public final class LinkOrCreateAccountDialogPresenter extends BasePresenter implements LinkAccountBottomSheetView.LinkAccountListener {

    public LinkAccountView2 view;
    /**
     * Null until start runs; every use checks for null first.
     */
    public LinkAccountAnalytics analytics;
    public LinkAccountRequest displayRequest;
    public LinkAccountRequest verifyRequest;
    public SignUpRequestVM model;
    public LinkAccountCallback callback;
    public LoginFlowNavigator navigator;
    public final String sourceScreenName;

    public LinkOrCreateAccountDialogPresenter(LinkAccountView2 view, LinkAccountRequest displayRequest, LinkAccountRequest verifyRequest, SignUpRequestVM model, LinkAccountCallback callback, LoginFlowNavigator navigator, String sourceScreenName) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(displayRequest, "displayRequest");
        Intrinsics.checkNotNullParameter(verifyRequest, "verifyRequest");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
        this.view = view;
        this.displayRequest = displayRequest;
        this.verifyRequest = verifyRequest;
        this.model = model;
        this.callback = callback;
        this.navigator = navigator;
        this.sourceScreenName = sourceScreenName;
    }

    @Override
    public void onCreateAccount() {
        // The callback hears false before the click is tracked, and the sheet is not dismissed
        // here.
        callback.onResult(false);
        LinkAccountAnalytics linkAccountAnalytics = analytics;
        if (linkAccountAnalytics != null) {
            linkAccountAnalytics.trackCreateAccountClicked();
        }
    }

    @Override
    public void onLinkAccount() {
        LinkAccountAnalytics linkAccountAnalytics = analytics;
        if (linkAccountAnalytics != null) {
            linkAccountAnalytics.trackLinkAccountClicked();
        }
        // Any type other than EMAIL_TYPE is treated as a phone link, so verifyRequest must then be
        // a LinkNumberRequest or the cast throws.
        if (verifyRequest.getType() == LinkAccountType.EMAIL_TYPE) {
            LoginFlowNavigator loginFlowNavigator = navigator;
            int requestCode = 2;
            SignUpRequestVM signUpRequestVM = model;
            LinkAccountRequest linkAccountRequest = verifyRequest;
            // Both dialogs get request code 2 and this presenter's callback, so the link result
            // reaches the same listener that onCreateAccount reports to.
            loginFlowNavigator.showLinkEmailDialog(requestCode, signUpRequestVM, (LinkEmailRequest) linkAccountRequest, callback, sourceScreenName, 3);
        } else {
            LoginFlowNavigator loginFlowNavigator = navigator;
            int requestCode = 2;
            SignUpRequestVM signUpRequestVM = model;
            LinkAccountRequest linkAccountRequest = verifyRequest;
            loginFlowNavigator.showLinkNumberDialog(requestCode, signUpRequestVM, (LinkNumberRequest) linkAccountRequest, callback, sourceScreenName, "Link Modal Open");
        }
        // Dismissed only after the next dialog has been requested.
        view.dismiss();
    }

    /**
     * Joins phone and country code with a hyphen, phone first: phone "9876543210" and country code
     * "91" give "9876543210-91".
     */
    public final String formatPhoneNumber(LinkNumberRequest linkNumberRequest) {
        StringBuilder sb = new StringBuilder();
        sb.append(linkNumberRequest.getPhone());
        sb.append('-');
        sb.append(linkNumberRequest.getCountryCode());
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "string.toString()");
        return sb2;
    }

    /**
     * The builder wraps a single string resource, so the result is just that resource's text; the
     * mobile variant below works the same way.
     */
    public final String getEmailAccountMessage() {
        StringBuilder sb = new StringBuilder();
        sb.append(ResourceUtils.getString(R.string.you_have_an_account_associated_with_same_email));
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "string.toString()");
        return sb2;
    }

    public final String getMobileAccountMessage() {
        StringBuilder sb = new StringBuilder();
        sb.append(ResourceUtils.getString(R.string.you_have_an_account_associated_with_same_mobile_number));
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "string.toString()");
        return sb2;
    }

    @Override
    public void start() {
        // super.start runs before the view is set up.
        super.start();
        String account;
        String message;
        // Uses the same type check as onLinkAccount: an email request shows its address, and any
        // other request shows the formatted phone number.
        if (verifyRequest.getType() == LinkAccountType.EMAIL_TYPE) {
            LinkAccountRequest linkAccountRequest = verifyRequest;
            message = getEmailAccountMessage();
            account = ((LinkEmailRequest) linkAccountRequest).getEmail();
        } else {
            LinkAccountRequest linkAccountRequest = verifyRequest;
            message = getMobileAccountMessage();
            account = formatPhoneNumber((LinkNumberRequest) linkAccountRequest);
        }
        view.setupTitleAndSubtitle(message, account);
        // A new tracker is built on every start, tagged with the screen the sheet was opened from.
        this.analytics = new LinkAccountAnalytics(this.sourceScreenName);
    }
}

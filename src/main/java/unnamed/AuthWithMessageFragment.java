/*
 * Shows a sign-up screen whose title, description, toolbar title and image come from an
 * AuthMessageModel passed in the fragment arguments, with an AuthOptionView holding the login
 * options. A Uri can arrive through deliverUri before the view exists, so it is parked in
 * pendingUri and handed to the auth view once onViewCreated binds it. onCreateView keeps one
 * inflated root across calls and detaches it from any old parent before returning it. Activity
 * results go to the auth view first. When guest login personalisation is off, the description,
 * image and one-liner views are hidden.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.auth.model.AuthMessageModel;
import com.lormevan.consumer.auth.views.AuthOptionView;
import com.lormevan.consumer.ui.view.OyoSmartIconImageView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.OyoToolbar;
import com.lormevan.consumer.ui.view.UrlImageView;

public class AuthWithMessageFragment extends BaseFragment implements UriReceiver {

    public View rootView;
    public AuthOptionView authOptionView;
    public RelativeLayout relativeLayout;
    public ScrollView scrollView;
    /**
     * Holds a Uri delivered while authOptionView was still null; it is set back to null as soon as
     * it is forwarded.
     */
    public Uri pendingUri;
    public SignUpAnalytics presenter;

    /**
     * The model is stored under "message_data", the same key onViewCreated reads back, so the two
     * must stay in step.
     */
    public static AuthWithMessageFragment newInstance(AuthMessageModel authMessageData) {
        Bundle args = new Bundle();
        args.putParcelable("message_data", authMessageData);
        AuthWithMessageFragment fragment = new AuthWithMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "Sign Up 1 v2";
    }


    private void goBack() {
        baseActivity.onBackPressed();
    }

    @Override
    public void deliverUri(Uri uri) {
        // Before onViewCreated has run there is no auth view, so the Uri is kept for later instead
        // of being dropped.
        if (authOptionView == null) {
            pendingUri = uri;
        } else {
            authOptionView.onUriReceived(uri);
            pendingUri = null;
        }
    }

    @Override
    public boolean shouldHandleBack() {
        return super.shouldHandleBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The auth view gets the result first; when it returns true the result is taken as handled
        // and the superclass never sees it.
        if (authOptionView.onTrueActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The analytics object is rebuilt on every onCreateView, even when the cached root view is
        // reused.
        presenter = new SignUpAnalytics(getScreenName());
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_auth_with_message, container, false);
        } else {
            // A reused root may still be attached to the container of an earlier view; ViewGroup
            // refuses to add a child that already has a parent, so it is removed first.
            if (rootView.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) rootView.getParent();
                viewGroup.removeView(rootView);
            }
        }
        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        scrollView = (ScrollView) findViewSafe(R.id.top_layout);
        relativeLayout = (RelativeLayout) findViewSafe(R.id.relative_layout);

        authOptionView = (AuthOptionView) findViewSafe(R.id.auth_option_view);

        OyoToolbar toolbar = (OyoToolbar) findViewSafe(R.id.tool_bar);
        TextView titleView = (TextView) findViewSafe(R.id.title_view);
        TextView descriptionView = (TextView) findViewSafe(R.id.description_view);
        UrlImageView imageView = (UrlImageView) findViewSafe(R.id.image_view);
        OyoSmartIconImageView iconImageView = (OyoSmartIconImageView) findViewSafe(R.id.oneliner_signup_image);
        TextView onelinerText = (OyoTextView) findViewSafe(R.id.oneliner_signup_text);
        LinearLayout messageContainerLayout = (LinearLayout) findViewSafe(R.id.message_container_layout);

        authOptionView.setAuthTheme(1);
        authOptionView.setGaCategoryForLoginOptions("Signup page");

        Bundle arguments = getArguments();
        // With no arguments, or no entry under the key, the model is null and the whole content
        // block below is skipped.
        AuthMessageModel authMessageData = arguments == null ? null : (AuthMessageModel) arguments.getParcelable("message_data");

        titleView.setTypeface(FontManager.boldTypeface);

        // Tapping the background layout hides the soft keyboard.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.hideKeyboard(v);
            }
        });


        titleView.setTypeface(FontManager.boldTypeface);

        if (authMessageData != null) {
            titleView.setText(authMessageData.getTitle());
            descriptionView.setText(authMessageData.getDescription());
            toolbar.setTitle(authMessageData.getToolbarTitle());

            ImageRequestBuilder.with(context)
                    .url(authMessageData.getImageUrl())
                    .cornerRadius(AppUtils2.dpToPx(4.0f))
                    .imageView(imageView)
                    .into();

            onelinerText.setText(CacheManager.getInstance().getOnelinerText());
            iconImageView.bindIcon(IconUtils.getIcon(CacheManager.getInstance().getOnelinerIcon()));

            authOptionView.setSourceScreenName(authMessageData.getSourceScreenName());
            presenter.setEmail(authMessageData.getSourceScreenName());

            // A parked Uri is replayed here only when message data is present, since this check
            // sits inside that branch.
            if (pendingUri != null) {
                authOptionView.onUriReceived(pendingUri);
                pendingUri = null;
            }
        }
        // The page-opened event is posted whether or not message data was found.
        presenter.postSignupPageOpened();

        toolbar.setNavigationClickListener(this::goBack);

        authOptionView.setGravity(Gravity.BOTTOM);

        if (!AbConfigManager.getInstance().isGuestLoginPersonalisationEnabled()) {
            descriptionView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            iconImageView.setVisibility(View.GONE);
            onelinerText.setVisibility(View.GONE);
        }
        // Posting defers the scroll until after layout, when the scroll view knows its full
        // height, so the auth options at the bottom end up in view.
        authOptionView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }
}

/*
 * Shows a dialog at the bottom of the screen that offers to link a social-login account, driven by
 * a LinkOrCreateAccountDialogPresenter. The constructor casts the context to BaseActivity and
 * calls setupView. setupView inflates the data-bound layout, finds the sheet view and close icon,
 * and makes the icon dismiss the dialog. onCreate then makes the window full width and as tall as
 * its content. Callers fill the texts with setupTitleAndSubtitle and must call
 * showLinkAccountSheet, which creates and starts the presenter and registers it as the sheet
 * view's listener.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.social_login.models.LinkAccountRequest;
import com.lormevan.consumer.social_login.models.SignUpRequestVM;
import com.lormevan.consumer.social_login.presenter.LinkOrCreateAccountDialogPresenter;
import com.lormevan.consumer.social_login.views.LinkAccountBottomSheetView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public final class LinkAccountView2 extends BaseDialog {
    public LinkAccountBottomSheetView linkAccountBottomSheetView;
    public SimpleIconView crossIcon;
    /**
     * Null until showLinkAccountSheet runs.
     */
    public LinkOrCreateAccountDialogPresenter presenter;
    /**
     * Set from the constructor's context and later handed to the LoginFlowNavigator.
     */
    public BaseActivity activity;
    public LinkAccountBottomSheetBinding binding;

    // Falls back to the default theme when bit 2 of the mask is set
    public LinkAccountView2(Context context, int themeResId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: with mask 2, themeResId is ignored and BottomSheetTransparent is used; with
        // mask 0, themeResId is kept.
        this(context, (mask & 2) != 0 ? R.style.BottomSheetTransparent : themeResId);
    }

    public LinkAccountView2(Context context, int themeResId) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
        // Throws ClassCastException if the dialog is built from a context that is not a
        // BaseActivity, such as an application context.
        this.activity = (BaseActivity) context;
        // Views are built in the constructor, so the binding and view fields exist before onCreate
        // or any setter runs.
        setupView(context);
    }

    /**
     * Click handler for the close icon; it only dismisses the dialog and tells the presenter
     * nothing.
     */
    public static final void onCrossIconClick(LinkAccountView2 this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams attr = window.getAttributes();
        // 80 is Gravity.BOTTOM, -1 is MATCH_PARENT and -2 is WRAP_CONTENT: the window sits at the
        // bottom, spans the full width and is as tall as its content.
        attr.gravity = 80;
        attr.width = -1;
        attr.height = -2;
        Window window2 = getWindow();
        Intrinsics.checkNotNull(window2);
        // The edited attributes are written back so that the window applies them.
        window2.setAttributes(attr);

    }

    public final void setupView(Context context) {
        setWindowAnimation(R.style.DialogFromBottomAnimation);
        // Tapping outside the sheet does not close it.
        setCanceledOnTouchOutside(false);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with no parent; the root is then passed to setContentView, so the dialog holds
        // the view tree.
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.link_or_create_account_dialog, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026ount_dialog, null, false)");
        LinkAccountBottomSheetBinding linkAccountBottomSheetBinding = (LinkAccountBottomSheetBinding) inflate;
        this.binding = linkAccountBottomSheetBinding;
        // These null checks copy Kotlin lateinit access: a null binding throws
        // UninitializedPropertyAccessException instead of going on.
        if (linkAccountBottomSheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            linkAccountBottomSheetBinding = null;
        }
        // The content must be set before the findViewById calls below, which search the dialog's
        // own window.
        super.setContentView(linkAccountBottomSheetBinding.getRoot());
        View findViewById = findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.container)");
        this.linkAccountBottomSheetView = (LinkAccountBottomSheetView) findViewById;
        View findViewById2 = findViewById(R.id.cross_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.cross_icon)");
        SimpleIconView simpleIconView = (SimpleIconView) findViewById2;
        this.crossIcon = simpleIconView;
        if (simpleIconView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("crossIcon");
            simpleIconView = null;
        }
        simpleIconView.setOnClickListener((v) -> onCrossIconClick(this, v));
        LinkAccountBottomSheetBinding linkAccountBottomSheetBinding2 = this.binding;
        if (linkAccountBottomSheetBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            linkAccountBottomSheetBinding2 = null;
        }
        // The title gets the semi-bold typeface here; later setText calls do not change the
        // typeface.
        linkAccountBottomSheetBinding2.titleText.setTypeface(FontManager.semiBoldTypeface);
    }

    /**
     * The argument order is subtitle first, then main title.
     */
    public final void setupTitleAndSubtitle(String subtitle, String mainTitle) {
        LinkAccountBottomSheetBinding linkAccountBottomSheetBinding = this.binding;
        LinkAccountBottomSheetBinding linkAccountBottomSheetBinding2 = null;
        if (linkAccountBottomSheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            linkAccountBottomSheetBinding = null;
        }
        linkAccountBottomSheetBinding.subtitleText.setText(subtitle);
        LinkAccountBottomSheetBinding linkAccountBottomSheetBinding3 = this.binding;
        if (linkAccountBottomSheetBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            linkAccountBottomSheetBinding2 = linkAccountBottomSheetBinding3;
        }
        linkAccountBottomSheetBinding2.titleText.setText(mainTitle);
    }

    /**
     * Must be called after construction to make the sheet respond to input, because the sheet view
     * has no listener before this.
     */
    public final void showLinkAccountSheet(LinkAccountRequest displayRequest, LinkAccountRequest verifyRequest, SignUpRequestVM model, LinkAccountCallback callback, String sourceScreenName) {
        Intrinsics.checkNotNullParameter(displayRequest, "displayRequest");
        Intrinsics.checkNotNullParameter(verifyRequest, "verifyRequest");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
        // Each call makes a new presenter that replaces any earlier one. The presenter receives
        // this dialog, both requests, the model, the callback and a navigator over the host
        // activity.
        this.presenter = new LinkOrCreateAccountDialogPresenter(this, displayRequest, verifyRequest, model, callback, new LoginFlowNavigator(this.activity), sourceScreenName);
        LinkOrCreateAccountDialogPresenter linkOrCreateAccountDialogPresenter = this.presenter;
        LinkAccountBottomSheetView linkAccountBottomSheetView2 = null;
        // The presenter is started before it becomes the sheet's listener, so events from the
        // sheet reach it only after start() returns.
        linkOrCreateAccountDialogPresenter.start();

        LinkAccountBottomSheetView linkAccountBottomSheetView22 = this.linkAccountBottomSheetView;
        if (linkAccountBottomSheetView22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("linkAccountBottomSheetView");
        } else {
            linkAccountBottomSheetView2 = linkAccountBottomSheetView22;
        }
        LinkOrCreateAccountDialogPresenter linkOrCreateAccountDialogPresenter2 = this.presenter;
        if (linkOrCreateAccountDialogPresenter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            linkOrCreateAccountDialogPresenter2 = null;
        }
        linkAccountBottomSheetView2.setListener(linkOrCreateAccountDialogPresenter2);
    }
}

/*
 * Base class for the onboarding sign-up input fields. It holds the shared EditText, the
 * UserDetailFields a subclass binds, the OnBoardingViewCallback and the optional verify and
 * verified labels, and builds SignUpFormInput's getInputValue on them. Subclasses must assign
 * editText and userFields before those are read, because both getters throw while they are unset.
 * Label visibility comes from the bound details; the verify label can show only when the details
 * require verification. postWithDelay gives each field its own debounce on one Handler.
 */
package com.lormevan.consumer.social_login.onboarding.view;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.social_login.models.UserDetailFields;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.BooleanUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LinkAccountType;
import unnamed.OnBoardingViewCallback;
import unnamed.SignUpFormInput;
import kotlin.Unit;

public abstract class FieldView extends LinearLayout implements SignUpFormInput {
    public OyoEditText editText;
    /**
     * The no-argument Handler constructor binds it to the looper of the thread that builds the
     * view. Each field has its own handler, so debouncing in one field never cancels another
     * field's pending block.
     */
    public final Handler textChangeHandler = new Handler();
    public OnBoardingViewCallback onBoardingViewCallback;
    public UserDetailFields userDetailFields;
    public LinkAccountType userFields;
    public OyoTextView verifiedText;
    public OyoTextView verifyTextView;

    // When bit 0 of the mask is set, the visibility defaults to the field's disabled state.
    public static void setVerifiedVisibilityDefault(FieldView fieldView, boolean visible, int mask, Object superCall) {
        if (superCall != null) {
            // A non-null superCall throws UnsupportedOperationException before any visibility
            // change.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setVerifiedVisibility");
        } else if ((mask & 1) != 0) {
            // For example, disabled true shows the verified label, while disabled null, false or
            // missing details hide it.
            UserDetailFields details = fieldView.userDetailFields;
            visible = BooleanUtils.isTrue(details == null ? null : details.getDisabled());
            fieldView.setVerifiedVisibility(visible);
        } else {
            fieldView.setVerifiedVisibility(visible);
        }
    }

    public abstract void bind(UserDetailFields fieldDetails, int position, OnBoardingViewCallback onBoardingCallback);

    public FieldView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final Handler getTextChangehandler() {
        return this.textChangeHandler;
    }

    public final UserDetailFields getUserDetailFields() {
        return this.userDetailFields;
    }

    public final void setUserDetailFields(UserDetailFields userDetailFields2) {
        this.userDetailFields = userDetailFields2;
    }

    public final OnBoardingViewCallback getOnBoardingViewCallback() {
        return this.onBoardingViewCallback;
    }

    public final void setOnBoardingViewCallback(OnBoardingViewCallback onBoardingCallback) {
        this.onBoardingViewCallback = onBoardingCallback;
    }

    public final void setEditText(OyoEditText oyoEditText) {
        Intrinsics.checkNotNullParameter(oyoEditText, "<set-?>");
        this.editText = oyoEditText;
    }

    /**
     * Throws UninitializedPropertyAccessException when editText was never set, so the return null
     * after it is never reached.
     */
    public final OyoEditText getEditText() {
        OyoEditText oyoEditText = this.editText;
        if (oyoEditText != null) {
            return oyoEditText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editText");
        return null;
    }

    public final void setVerifiedText(OyoTextView oyoTextView) {
        this.verifiedText = oyoTextView;
    }

    public final OyoTextView getVerifiedText() {
        return this.verifiedText;
    }

    public final void setVerifyTextView(OyoTextView oyoTextView) {
        this.verifyTextView = oyoTextView;
    }

    public final OyoTextView getVerifyTextView() {
        return this.verifyTextView;
    }

    /**
     * Throws until setUserFields runs, which EmailFieldView does first in bind.
     */
    public final LinkAccountType getUserFields() {
        LinkAccountType linkAccountType = this.userFields;
        if (linkAccountType != null) {
            return linkAccountType;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userFields");
        return null;
    }

    public final void setUserFields(LinkAccountType linkAccountType) {
        Intrinsics.checkNotNullParameter(linkAccountType, "<set-?>");
        this.userFields = linkAccountType;
    }

    /**
     * Returns the raw, untrimmed text, or null when the EditText has no Editable.
     */
    @Override
    public String getInputValue() {
        Editable text = getEditText().getText();
        if (text == null) {
            return null;
        }
        return text.toString();
    }

    /**
     * The verify label shows only when isVerificationRequired is exactly Boolean.TRUE. With null
     * details, or a null or false flag, it is forced GONE whatever visible says.
     */
    private final void setVerifyVisibility(boolean visible) {
        UserDetailFields details = this.userDetailFields;
        boolean verificationRequired = false;
        if (details != null) {
            verificationRequired = Intrinsics.areEqual(details.isVerificationRequired(), Boolean.TRUE);
        }
        if (verificationRequired) {
            OyoTextView oyoTextView = this.verifyTextView;
            if (oyoTextView != null) {
                oyoTextView.setVisibility(visible ? VISIBLE : GONE);
                return;
            }
            return;
        }
        TextView textView = this.verifyTextView;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * hideBoth true hides both labels. Otherwise verified true shows the verified label and hides
     * the verify label, while false or null does the reverse, still subject to the
     * verification-required rule.
     */
    public final void updateVerifyVisibility(Boolean hideBoth, Boolean verified) {
        if (BooleanUtils.isTrue(hideBoth)) {
            setVerifyVisibility(false);
            setVerifiedVisibility(false);
            return;
        }
        boolean isTrue = BooleanUtils.isTrue(verified);
        setVerifyVisibility(!isTrue);
        setVerifiedVisibility(isTrue);
    }

    public final void setVerifiedVisibility(boolean visible) {
        OyoTextView oyoTextView = this.verifiedText;
        if (oyoTextView != null) {
            // 0 and 8 are View.VISIBLE and View.GONE; a missing label is skipped.
            oyoTextView.setVisibility(visible ? 0 : 8);
        }
    }

    /**
     * Sets both labels to the same state; with true the verify label still depends on the
     * verification-required check.
     */
    public final void setVerifyValues(boolean visible) {
        setVerifiedVisibility(visible);
        setVerifyVisibility(visible);
    }

    // Debounces: drops any pending block and runs this one after 500 ms.
    public final void postWithDelay(Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // A null token removes every callback and message on this handler, so only the latest
        // block survives. For example, three edits 200 ms apart run just the last block, 500 ms
        // after the third edit.
        this.textChangeHandler.removeCallbacksAndMessages(null);
        this.textChangeHandler.postDelayed(() -> FieldView.runDelayedBlock(block), 500);
    }

    /**
     * Adapts the Kotlin Function0 to the Runnable that postDelayed needs.
     */
    public static final void runDelayedBlock(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "$tmp0");
        function0.invoke();
    }
}

/*
 * Inflates the social_link_success_view layout into this linear layout as a data binding and
 * reaches the binding's image and text children through two lazy delegates. The constructor
 * assigns the binding first, then creates both delegates, then reads each one once: it applies the
 * text view's default style and sets the link-success drawable on the image. The five-argument
 * constructor fills in default parameters from a bit mask and delegates to the three-argument one.
 * The two-argument constructor enters through it with mask 4, so defStyleAttr becomes 0.
 */
package com.lormevan.consumer.social_login.fragment.views;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import unnamed.ImageTextBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

public final class AccountLinkSuccessView extends OyoLinearLayout {

    /**
     * Assigned before either delegate exists, because both providers read it through getBinding
     * when they first run.
     */
    public final ImageTextBinding binding;

    public final Lazy tvMessage$delegate;

    public final Lazy uivSuccessIcon$delegate;

    public AccountLinkSuccessView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public AccountLinkSuccessView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing this with attachToRoot true adds the inflated children straight into this
        // layout, so the binding's views are already children when the constructor returns.
        ViewDataBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.social_link_success_view, this, true);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(LayoutInflater.f…success_view, this, true)");
        ImageTextBinding imageTextBinding = (ImageTextBinding)viewBinding;
        binding = imageTextBinding;
        // Runs once, on the first getValue of uivSuccessIcon$delegate, and returns the binding's
        // imageView; the not-null check throws if that generated field is null.
        final class SuccessIconProvider extends Lambda<UrlImageView> implements Function0<UrlImageView> {
            @Override
            public final UrlImageView invoke() {
                UrlImageView view = AccountLinkSuccessView.getBinding(AccountLinkSuccessView.this).imageView;
                Intrinsics.checkNotNullExpressionValue(view, "binding.imageView");
                return view;
            }

            public SuccessIconProvider() {
                super(0);
            }
        }
        uivSuccessIcon$delegate = LazyKt.lazy(new SuccessIconProvider());
        // Same pattern as the icon provider, but resolves the binding's textView on first use of
        // tvMessage$delegate.
        final class MessageProvider extends Lambda<OyoTextView> implements Function0<OyoTextView> {
            @Override
            public final OyoTextView invoke() {
                OyoTextView view = AccountLinkSuccessView.getBinding(AccountLinkSuccessView.this).textView;
                Intrinsics.checkNotNullExpressionValue(view, "binding.textView");
                return view;
            }

            public MessageProvider() {
                super(0);
            }
        }
        tvMessage$delegate = LazyKt.lazy(new MessageProvider());
        // These first reads must stay after both delegate assignments; read any earlier, the
        // delegate fields would still be null.
        getTvMessage().applyDefaultStyle();
        getUivSuccessIcon().setImageResource(R.drawable.ic_link_success);
    }

    // Fills in default values for the parameters flagged in the mask
    public AccountLinkSuccessView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: the two-argument constructor passes mask 4, so (4 & 2) is 0 and attributeSet is
        // kept, while (4 & 4) is non-zero and defStyleAttr is replaced by 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final OyoTextView getTvMessage() {
        return (OyoTextView)tvMessage$delegate.getValue();
    }

    private final UrlImageView getUivSuccessIcon() {
        return (UrlImageView)uivSuccessIcon$delegate.getValue();
    }

    /**
     * Static accessor that the local provider classes use to read the binding field of the
     * enclosing view.
     */
    public static final ImageTextBinding getBinding(AccountLinkSuccessView accountLinkSuccessView) {
        return accountLinkSuccessView.binding;
    }
}

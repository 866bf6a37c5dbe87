/*
 * Shows one restriction bullet, either as HTML text or as text whose placeholders are replaced by
 * tappable guest policy titles. The binding is created lazily through BindingFactory, but the
 * constructor reads it at once, so inflation happens during construction and its root is added as
 * this view's child. Each PolicyLinkSpan keeps a reference back to this view and reads
 * clickListener only when tapped, so whatever listener is set at tap time handles every link.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.hotel_v2.model.BulletListData;
import com.lormevan.consumer.hotel_v2.model.TitleCTA;

import java.util.Collection;
import java.util.List;

import unnamed.CollectionUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.BooleanUtils;
import unnamed.HotelRestrictionBulletBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.RestrictionClickListener;
import unnamed.AppUtils2;

/**
 * Custom bullet view
 */
public final class RestrictionBulletView extends LinearLayout {
    /**
     * Property metadata for the lazily delegated binding, built once in the static block.
     */
    public static final KProperty[] $$delegatedProperties;
    /**
     * Holds the inflating factory; the first read inflates the binding, and later reads return the
     * same instance.
     */
    public final Lazy bindingLazy;
    /**
     * May be null, in which case link taps do nothing.
     */
    public RestrictionClickListener clickListener;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RestrictionBulletView.class), "hotelRestrictionBulletViewBinding",
                "getHotelRestrictionBulletViewBinding()Lcom/lormevan/consumer/databinding/HotelRestrictionBulletViewBinding;");
        Reflection.property1(reference);
        properties[0] = reference;
        $$delegatedProperties = properties;
    }

    /** Inflates the bullet row's binding on first use, without attaching it. */
    private static final class BindingFactory extends Lambda<HotelRestrictionBulletBinding> implements Function0<HotelRestrictionBulletBinding> {
        private final Context context;

        BindingFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public HotelRestrictionBulletBinding invoke() {
            return HotelRestrictionBulletBinding.inflate(LayoutInflater.from(context));
        }
    }

    // Default-argument constructor: bit 2 defaults attrs, bit 4 defaults defStyleAttr.
    public RestrictionBulletView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RestrictionBulletView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.bindingLazy = LazyKt.lazy(new BindingFactory(context));
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // This first read forces inflation; the factory does not attach the root, so it must be
        // added here.
        addView(getHotelRestrictionBulletViewBinding().getRoot());
        // Without LinkMovementMethod, the TextView would not route taps to the ClickableSpans set
        // in setData.
        getHotelRestrictionBulletViewBinding().bulletText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private final HotelRestrictionBulletBinding getHotelRestrictionBulletViewBinding() {
        Lazy lazy = this.bindingLazy;
        KProperty kProperty = $$delegatedProperties[0];
        return (HotelRestrictionBulletBinding) lazy.getValue();
    }

    public final void setClickListener(RestrictionClickListener clickListenerIt) {
        this.clickListener = clickListenerIt;
    }

    public final void setData(BulletListData data) {
        if (data != null) {
            Collection guestPolicy = data.getGuestPolicy();
            // Null data changes nothing. A null or empty policy list falls through to the plain
            // HTML path.
            if (BooleanUtils.booleanOrFalse(guestPolicy != null ? Boolean.valueOf(!guestPolicy.isEmpty()) : null)) {
                // Each "%s" placeholder in the text is replaced by a clickable policy title.
                SpannableStringBuilder builder = new SpannableStringBuilder(data.getText());
                List<TitleCTA> guestPolicy2 = data.getGuestPolicy();
                if (guestPolicy2 == null) {
                    guestPolicy2 = CollectionUtils.emptyList();
                }
                for (TitleCTA cta : guestPolicy2) {
                    // Each pass finds the first remaining "%s", because earlier ones have already
                    // been replaced. Example: in "Read %s and %s" with titles Pets and ID, Pets
                    // replaces index 5 and spans 5..9; the text shifts, so the second search finds
                    // index 14 and ID spans 14..16.
                    int startIndex = builder.toString().indexOf("%s");
                    if (startIndex < 0) {
                        break;
                    }
                    builder.replace(startIndex, startIndex + "%s".length(), String.valueOf(cta.getTitle()));
                    PolicyLinkSpan span = new PolicyLinkSpan(cta, this);
                    String title = cta.getTitle();
                    // Exclusive at both ends, so text inserted at the span's edges does not become
                    // part of the link.
                    builder.setSpan(span, startIndex, (title != null ? title.length() : 0) + startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The SPANNABLE buffer type keeps the spans attached so they can receive clicks.
                getHotelRestrictionBulletViewBinding().bulletText.setText(builder, TextView.BufferType.SPANNABLE);
                return;
            }
            HotelRestrictionBulletBinding hotelRestrictionBulletViewBinding = getHotelRestrictionBulletViewBinding();
            String title = data.getTitle();
            if (title == null) {
                // A null title renders as empty text.
                title = "";
            }
            AppUtils2.setHtmlText((TextView) hotelRestrictionBulletViewBinding.bulletText, title);
            getHotelRestrictionBulletViewBinding().bulletText.setOnClickListener(null);
        }
    }

    public static final RestrictionClickListener clickListenerOf(RestrictionBulletView view) {
        return view.clickListener;
    }
}

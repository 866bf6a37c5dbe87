/*
 * A FrameLayout that shows the title of the first item in a StickyMessageConfig as a transient
 * message. After the item's delay it becomes visible, waits two seconds and fades out over 300 ms,
 * and AnimationEndHider then sets it GONE. The binding is inflated lazily through
 * StickyMessageBindingInflater, but the constructor forces that inflation through addView. Every
 * bind drops the previous pending show, and a bind with a usable item also cancels any running
 * fade, so only the latest config's message appears.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lormevan.consumer.hotel_v2.model.StickyMessageConfig;
import com.lormevan.consumer.hotel_v2.model.StickyMessageData;
import com.lormevan.consumer.hotel_v2.model.StickyMessageItem;

import java.util.List;

import unnamed.BooleanUtils;
import unnamed.BindableView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FontManager;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StickyMessageBinding;

public final class StickyMessageView extends FrameLayout implements BindableView<StickyMessageConfig> {

    public static final Companion Companion = new Companion(null);
    /**
     * Holds the StickyMessageBinding and is read through getStickyMessageBinding.
     */
    public final Lazy bindingLazy;
    // The delayed show of the last bind, dropped when the view is bound again.
    private Runnable pendingShow;

    @Override
    public void bind(StickyMessageConfig prevConfig) {
        List<StickyMessageItem> list;
        StickyMessageData data;
        List<StickyMessageItem> contentList;
        String title;
        // Removes the show posted by the previous bind, so an older message cannot appear after
        // this one.
        removeCallbacks(pendingShow);
        // A null config, data or content list, or a list rejected by takeIfNotEmpty, gives null;
        // otherwise this is the first item.
        StickyMessageItem firstOrNull = (prevConfig == null || (data = prevConfig.getData()) == null || (contentList = data.getContentList()) == null || (list = BooleanUtils.takeIfNotEmpty((List) contentList)) == null) ? null : list.get(0);
        if (firstOrNull == null) {
            setVisibility(View.GONE);
            return;
        }
        // The view stays hidden until the posted show runs. The running fade is cancelled and
        // alpha reset to 1, so a view left half-faded by an earlier bind starts fully opaque.
        setVisibility(View.GONE);
        animate().cancel();
        setAlpha(1.0f);
        // postDelayed treats this value as milliseconds.
        final long v = BooleanUtils.orZero(firstOrNull.getDelay());
        String rawTitle = firstOrNull.getTitle();
        // A null title, or one that takeIfNotBlank rejects, leaves the view hidden with nothing
        // posted.
        if (rawTitle == null || (title = BooleanUtils.takeIfNotBlank(rawTitle)) == null) {
            setVisibility(View.GONE);
            return;
        }
        StickyMessageBinding stickyMessageBinding = getStickyMessageBinding();
        stickyMessageBinding.root.setText(title);
        FontManager.applyBoldTypeface(stickyMessageBinding.root);
        pendingShow = new Runnable() {
            @Override
            public final void run() {
                StickyMessageView.this.setVisibility(View.VISIBLE);
                // Example: with a delay of 500, the message appears at 500 ms, starts fading at
                // 2500 ms and is gone at 2800 ms.
                StickyMessageView.this.animate().alpha(0.0f).setStartDelay(2000L).setDuration(300L).setListener(new AnimationEndHider(StickyMessageView.this)).start();
            }
        };
        postDelayed(pendingShow, v);
    }

    @Override 
    public void bindWithPayload(StickyMessageConfig prevConfig, Object payload) {
        // The payload is ignored and a full rebind is done.
        bind(prevConfig);
    }

    // Fills in the default arguments for the parameters flagged in the mask.
    public StickyMessageView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0, so mask 6 gives
        // (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public StickyMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // This must be assigned before addView below, because getStickyMessageBinding reads it and
        // triggers inflation here.
        this.bindingLazy = LazyKt.lazy(new StickyMessageBindingInflater(context));
        // LinearLayout params give full width and content height, which suits a LinearLayout
        // parent.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(getStickyMessageBinding().getRoot());
    }

    private final StickyMessageBinding getStickyMessageBinding() {
        return (StickyMessageBinding) this.bindingLazy.getValue();
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}

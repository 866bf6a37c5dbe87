/*
 * Shows a prefix, countdown, suffix row and keeps the countdown running toward an absolute expiry
 * time. bind takes a TimerExpiryModel, sets the two fixed labels, turns the model's timestamp into
 * a remaining duration and hands it to an ExpiryCountdownTimer. That timer writes the timer label
 * through getTimerText and reports expiry to the ExpiryListener. The view holds at most one live
 * timer. TimerExpiryModel is Parcelable, so the prefix, suffix and timestamp can be written to and
 * rebuilt from a Parcel.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;

import unnamed.AppUtils2;
import unnamed.FontManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Horizontal row of prefix label, countdown label and suffix label, inflated from
 * payment_expiry_container; the three view fields are set once in the constructor and never reassigned.
 */
public final class TimerExpiryView extends LinearLayout {
    public final OyoTextView prefixText;
    public final IconTextView timerText;
    public final OyoTextView suffixText;
    /**
     * Timer started by the latest bind; null until the first bind.
     */
    private ExpiryCountdownTimer countdownTimer;

    // Gives the countdown timer access to the timer label.
    public static final IconTextView getTimerText(TimerExpiryView view) {
        return view.timerText;
    }

    /**
     * Each call starts a new countdown to the model's expiry time; the timer from the previous
     * call is cancelled first, so only the latest one writes to the label.
     */
    public final void bind(TimerExpiryModel viewModel, ExpiryListener listener) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        prefixText.setText(viewModel.getTimerPrefix());
        suffixText.setText(viewModel.getTimerSuffix());
        // Measured against the device clock: an expiry 90000 ms ahead gives a 90 s countdown. One
        // already past gives zero or a negative value, and CountDownTimer.start then calls
        // onFinish straight away with no tick.
        long millisNext = viewModel.getExpiryTimestamp() - System.currentTimeMillis();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // listener may be null; the timer checks for that before calling it.
        countdownTimer = new ExpiryCountdownTimer(millisNext, this, listener);
        countdownTimer.start();
    }

    /**
     * Immutable value holding the two label strings and the expiry in epoch milliseconds, the same
     * scale as System.currentTimeMillis in bind.
     */
    public static final class TimerExpiryModel implements Parcelable {
        public static final Parcelable.Creator<TimerExpiryModel> CREATOR;

        public final String timerPrefix;
        public final String timerSuffix;
        public final long expiryTimestamp;

        public TimerExpiryModel(String prefix, String suffix, long expiryTimestamp) {
            timerPrefix = prefix;
            timerSuffix = suffix;
            this.expiryTimestamp = expiryTimestamp;
        }

        public final long getExpiryTimestamp() {
            return expiryTimestamp;
        }

        public final String getTimerPrefix() {
            return timerPrefix;
        }

        public final String getTimerSuffix() {
            return timerSuffix;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Models are equal only when prefix, suffix (null-tolerant) and timestamp all match, which
         * keeps equals consistent with hashCode.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TimerExpiryModel)) {
                return false;
            }
            TimerExpiryModel timerExpiryModel = (TimerExpiryModel) other;
            if (!Intrinsics.areEqual(timerPrefix, timerExpiryModel.timerPrefix)) {
                return false;
            }
            if (!Intrinsics.areEqual(timerSuffix, timerExpiryModel.timerSuffix)) {
                return false;
            }
            return expiryTimestamp == timerExpiryModel.expiryTimestamp;
        }

        @Override
        public int hashCode() {
            // Computes 31 * (31 * prefixHash + suffixHash) + the timestamp's hash, using 0 for a
            // null string.
            String str = timerPrefix;
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = timerSuffix;
            return ((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + Long.hashCode(expiryTimestamp);
        }

        @Override
        public String toString() {
            return "TimerExpiryModel(timerPrefix=" + timerPrefix + ", timerSuffix=" + timerSuffix + ", expiryTimestamp=" + expiryTimestamp + ")";
        }

        /**
         * Writes prefix, then suffix, then timestamp; createFromParcel reads in the same order, so
         * the two must change together.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(timerPrefix);
            out.writeString(timerSuffix);
            out.writeLong(expiryTimestamp);
        }

        static {
            // Assigned to CREATOR in the static initializer, the field Parcelable uses to rebuild
            // models and arrays from a Parcel.
            final class ModelCreator implements Parcelable.Creator<TimerExpiryModel> {
                @Override
                public final TimerExpiryModel createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    return new TimerExpiryModel(parcel.readString(), parcel.readString(), parcel.readLong());
                }

                @Override
                public final TimerExpiryModel[] newArray(int size) {
                    return new TimerExpiryModel[size];
                }
            }
            ModelCreator creator = new ModelCreator();
            CREATOR = creator;
        }
    }

    /**
     * Called once when a countdown reaches zero; a timer cancelled by a later bind never calls it.
     */
    public interface ExpiryListener {
        void onExpired();
    }

    public TimerExpiryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerExpiryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        // Orientation 0 is horizontal; the layout params give match_parent width and wrap_content
        // height.
        setOrientation(0);
        // attachToRoot true puts the layout's children directly under this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.payment_expiry_container, this, true);
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        View findViewById2 = findViewById(R.id.timer_prefix);
        // Each lookup fails at once if payment_expiry_container lacks the id, so the layout must
        // keep all three ids.
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.timer_prefix)");
        prefixText = (OyoTextView) findViewById2;
        View findViewById3 = findViewById(R.id.timer);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.timer)");
        timerText = (IconTextView) findViewById3;
        View findViewById4 = findViewById(R.id.timer_suffix);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.timer_suffix)");
        suffixText = (OyoTextView) findViewById4;
        prefixText.setTypeface(FontManager.semiBoldTypeface);
        suffixText.setTypeface(FontManager.semiBoldTypeface);
        timerText.setTypeface(FontManager.semiBoldTypeface);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TimerExpiryView);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026tyleable.TimerExpiryView)");
        try {
            // Attribute index 0 is the label color, defaulting to the white resource; index 1 is
            // the text size. Both apply only to prefix and suffix, while the timer label gets a
            // fixed size and keeps its own color.
            int color = obtainStyledAttributes.getColor(0, getResources().getColor(R.color.white));
            // The 12 sp default is converted to pixels, matching a dimension read from the
            // attribute, and both are applied as pixel sizes.
            float textSize = obtainStyledAttributes.getDimension(1, AppUtils2.spToPx(12.0f));
            suffixText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            prefixText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            timerText.setTextSize(AppUtils2.spToPx(5.0f));
            suffixText.setTextColor(color);
            prefixText.setTextColor(color);
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            obtainStyledAttributes.recycle();
        }
    }
}

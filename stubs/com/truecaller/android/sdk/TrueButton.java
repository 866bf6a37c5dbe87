/*
 * Stand-in for the Truecaller SDK's TrueButton (no registry serves the SDK): a button that shows the layout its
 * subclass names and, when tapped, asks its TrueClient for a profile. Sign-in is not rebuilt, so the button is
 * never usable and a tap reports a failure.
 */
package com.truecaller.android.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class TrueButton extends LinearLayout implements View.OnClickListener {
    private TrueClient trueClient;

    public TrueButton(Context context) {
        this(context, null);
    }

    public TrueButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrueButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int layout = getLayout();
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this, true);
        }
        setOnClickListener(this);
    }

    /** The layout that the button shows; a subclass names its own. */
    public int getLayout() {
        return 0;
    }

    public void setTrueClient(TrueClient trueClient) {
        this.trueClient = trueClient;
    }

    public boolean isUsable() {
        return trueClient != null && trueClient.isUsable();
    }

    @Override
    public void onClick(View view) {
        if (trueClient != null) {
            trueClient.getTruecallerUserProfile();
        }
    }
}

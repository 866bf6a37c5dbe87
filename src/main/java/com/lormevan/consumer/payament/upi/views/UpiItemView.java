/*
 * One cell of the UPI app list: a vertical layout showing an app's name over its logo, which is
 * decoded from a base64 string. init inflates the child views and looks them up once, and bindApp
 * fills them per app.
 */
package com.lormevan.consumer.payament.upi.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.upi.model.UpiAppModel;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils2;

public class UpiItemView extends OyoLinearLayout {

    public UrlImageView appLogoView;
    public OyoTextView appNameView;

    public UpiItemView(Context context) {
        this(context, null);
    }

    public UpiItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpiItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void bindApp(UpiAppModel appModel) {
        appNameView.setText(appModel.getAppName());
        Bitmap bitmap = null;
        // The logo is a base64 data string; the encoded image follows the last comma
        if (appModel.getAppLogo().indexOf(",") > 0) {
            String[] stringArray = appModel.getAppLogo().split(",");
            byte[] decodedString = Base64.decode(stringArray[stringArray.length - 1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        }
        appLogoView.setImageBitmap(bitmap);
    }

    public final void init(final Context context) {
        // The layout is attached to this view, so the lookups below find its children. Padding is
        // 3dp on all sides with clipping off, leaving room for the logo's ripple.
        LayoutInflater.from(context).inflate(R.layout.upi_item_layout, this, true);
        setOrientation(VERTICAL);
        final int padding = AppUtils2.dpToPx(3.0F);
        setClipChildren(false);
        setClipToPadding(false);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER_HORIZONTAL);
        appLogoView = findViewById(R.id.upi_item_image);
        appNameView = findViewById(R.id.upi_item_name);
        appLogoView.getViewDecoration().setRippleRadius(AppUtils2.spToPx(2.0F));
    }
}

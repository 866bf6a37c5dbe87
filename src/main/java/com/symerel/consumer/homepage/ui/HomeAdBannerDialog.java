/*
 * Shows a promotional dialog that becomes visible only after Glide has loaded its image into the
 * banner view, and that back presses or outside touches cannot close. show() records the display
 * time and downloads the bitmap. loadBannerImage then sizes the image view from that bitmap and
 * loads the same URL through Glide, calling the base show() once the image is ready. Clicks on
 * either image view go through onClick, which hands a closure to AspectDoubleClick; that closure
 * calls handleBannerClick, which either dismisses the dialog and opens the banner's route or just
 * dismisses it. setBannerData must be called before show(), since both show() and loadBannerImage
 * read bannerData.
 */
package com.symerel.consumer.homepage.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.symerel.android.core.image.DownloadCallback;
import cn.symerel.android.core.image.ImageLoaderManager;
import cn.symerel.consumer.home.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.symerel.consumer.click.AspectDoubleClick;
import com.symerel.consumer.home.model.HomeAdBannerRespBean;
import com.symerel.consumer.homepage.event.ClickHomeDialogBannerViewEvent;
import com.symerel.consumer.managers.PersistentManager;
import com.symerel.consumer.route.RouteUtil;
import com.symerel.consumer.utils.ScreenUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class HomeAdBannerDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ImageView closeImageView;
    private ImageView bannerImageView;

    HomeAdBannerRespBean bannerData;

    /**
     * Views are inflated before listeners are attached, because setClickListeners uses the two
     * image views that initViews assigns.
     */
    public HomeAdBannerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
        setClickListeners();

    }


    /**
     * Wraps this dialog, the view and a join point built from the static part into a closure, and
     * lets AspectDoubleClick decide whether to run it. Any Throwable is rethrown as a
     * RuntimeException, which skips onClickEventExit.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        try {
            AspectDoubleClick.getInstance().aroundClick(new HomeAdBannerDialog$AjcClosure1(new Object[]{this, v, Factory.makeJP(clickJoinPointStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_home_ad_banner, null);
        closeImageView = (ImageView) rootView.findViewById(R.id.bannerCloseIv);
        bannerImageView = (ImageView) rootView.findViewById(R.id.bannerImgIv);
        // Back presses and outside touches cannot close the dialog, which leaves the close icon
        // and a banner tap as the in-dialog ways to dismiss it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(rootView);
    }

    /**
     * Assigned once in the static initializer, so every onClick can reuse it when building a join
     * point.
     */
    private static JoinPoint.StaticPart clickJoinPointStaticPart;

    static {
        initJoinPoints();
    }


    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", HomeAdBannerDialog.class);
        clickJoinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.symerel.consumer.homepage.ui.HomeAdBannerDialog", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void handleBannerClick(HomeAdBannerDialog object, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.bannerImgIv) {
            // A banner with no data or no type value does not react to taps: no event is posted,
            // nothing is dismissed and no route opens, and only the tracking call below runs.
            if (object.bannerData != null && object.bannerData.getTypeValue() != null) {
                new ClickHomeDialogBannerViewEvent(object.bannerData.getImgUrl(), object.bannerData.getTypeValue()).post();
                object.dismiss();
                RouteUtil.INSTANCE.openRoute(object.bannerData.getType(), object.bannerData.getTypeValue(), true);
            }
        } else if (v.getId() == R.id.bannerCloseIv) {
            object.dismiss();
        }
        // Runs for every click, including banner taps that were ignored above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setClickListeners() {
        closeImageView.setOnClickListener(this);
        bannerImageView.setOnClickListener(this);
    }

    public void loadBannerImage(Bitmap bitmap, ImageView bannerImageView) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The width is 80% of the screen width, truncated, to match the window width set in
        // onCreate. The height keeps the bitmap's aspect ratio: a 1080 px screen gives 864, and a
        // 600x800 bitmap then gives 864*800/600 = 1152. bitmapWidth must be non-zero.
        int adDialogWidth = (int)(ScreenUtils.getScreenWidth(context)*0.8);
        int adDialogHeight = adDialogWidth*bitmapHeight/bitmapWidth;

        ViewGroup.LayoutParams params= bannerImageView.getLayoutParams();
        params.height = adDialogHeight;
        params.width = adDialogWidth;
        bannerImageView.setLayoutParams(params);

        float density = Resources.getSystem().getDisplayMetrics().density;
        // The density is multiplied before it is truncated, so 2.75 gives 11 px; a density below
        // 0.25 gives 0, which skips the rounded corners.
        int px = (int) (density * 4);

        RequestOptions requestOptions = new RequestOptions();
        if (px > 0) {
            requestOptions.transform(new CenterCrop(), new RoundedCorners(px));
        }
        requestOptions.placeholder(R.color.color_F4F4F4).error(R.color.color_F4F4F4);

        // Only the bitmap's dimensions are used above; the displayed image comes from Glide
        // loading bannerData's URL, so bannerData must be non-null here.
        Glide.with(context).load(bannerData.getImgUrl()).apply(requestOptions).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                // Returning false lets Glide show the error color, and the dialog itself is never
                // shown when loading fails.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                // The dialog becomes visible only here, once the image is ready. Calling
                // super.show() bypasses the overridden show(), so the time is not recorded again
                // and no new download starts.
                HomeAdBannerDialog.super.show();
                return false;
            }
        }).into(bannerImageView);
    }

    public void setBannerData(HomeAdBannerRespBean bannerData) {
        this.bannerData = bannerData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the window transparent and as wide as the banner (80% of the screen width), with a
        // height that wraps its content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    @Override
    public void show() {
        // Recorded on every call, even when bannerData or its URL is null and nothing is
        // displayed.
        PersistentManager.setAdBannerShowTime(Calendar.getInstance());

        if (bannerData != null && bannerData.getImgUrl() != null) {
            ImageLoaderManager.getInstance().downloadBitmap(context, bannerData.getImgUrl(), new DownloadCallback() {
                @Override
                public void onComplete(Bitmap bitmap) {
                    loadBannerImage(bitmap, bannerImageView);
                }
            });
        }
    }
}

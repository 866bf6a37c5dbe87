/*
 * Hosts a single media screen and fills its content area according to what the presenter asks for.
 * That can be a video fragment, an image gallery fragment, or a web page in a JavaScript-enabled
 * WebView whose loading spinner follows the page's progress. IntentBuilder packs the chosen media,
 * the full item list, the start position, the play time and the hotel id into the launch intent.
 * onCreate binds the layout, then lets the lazily built presenter check that intent and either
 * start or close the screen. The navigator and presenter are created on first use, and the
 * presenter gets this activity and the shared navigator.
 */
package com.lormevan.consumer.hotel_v2.view.multimediascreens;

import kotlin.LazyKt;

import kotlin.Lazy;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.hotel_v2.model.hotelmedia.HotelMediaItemVm;
import com.lormevan.consumer.hotel_v2.view.multimediascreens.presenter.HotelMultimediaPresenter;
import com.lormevan.consumer.ui.view.OyoProgressBar;

import java.util.ArrayList;

import unnamed.HotelVideoFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.AnalyticsSink;
import androidx.databinding.DataBindingUtil;
import unnamed.DrawableUtils;
import unnamed.FrameProgressBinding;
import unnamed.HotelMediaGalleryFragment;
import unnamed.HotelPageNavigator;
import kotlin.jvm.internal.Intrinsics;
import unnamed.IntentAwareLifecycle;

public final class HotelMultimediaActivity extends BaseActivity
        implements AnalyticsSink {
    public static final IntentBuilder Companion = new IntentBuilder(null);

    /** Kotlin callers reach the Companion's intent here (they read Companion as the nested class). */
    public static Intent createIntent(Context context, String videoId, String mediaUrl, String thumbnailUrl,
            ArrayList<HotelMediaItemVm> mediaItems, Integer selectedPosition, Long videoPlayTime, int hotelId) {
        return Companion.createIntent(context, videoId, mediaUrl, thumbnailUrl, mediaItems, selectedPosition,
                videoPlayTime, hotelId);
    }

    /**
     * Assigned in onCreate, and setUserId and setTrackingEnabled throw if they run before that.
     */
    public FrameProgressBinding binding;

    public final Lazy navigatorLazy;

    public final Lazy presenterLazy;

    public HotelMultimediaActivity() {
        navigatorLazy = LazyKt.lazy(() -> new HotelPageNavigator(HotelMultimediaActivity.this));
        presenterLazy = LazyKt.lazy(() -> {
            // The presenter is handed this activity as its view and the same lazily created
            // navigator that the activity uses.
            HotelMultimediaPresenter presenter = new HotelMultimediaPresenter(HotelMultimediaActivity.this, getActivityNavigator(HotelMultimediaActivity.this));
            return presenter;
        });
    }

    public static final BaseActivity getBaseActivity(HotelMultimediaActivity activity) {
        // The WebView callbacks below use this to skip spinner updates once the activity is
        // finishing.
        return activity.selfActivity;
    }

    public static final HotelPageNavigator getActivityNavigator(HotelMultimediaActivity activity) {
        return activity.getNavigator();
    }

    public final HotelPageNavigator getNavigator() {
        return (HotelPageNavigator)navigatorLazy.getValue();
    }

    public final IntentAwareLifecycle getPresenter() {
        return (IntentAwareLifecycle)presenterLazy.getValue();
    }

    @Override
    public void logEvent(String mediaType, String mediaUrl, Long videoPosition) {
        // Makes the status bar transparent first, then swaps the video fragment for the given
        // media type, url and start position into the multimedia container.
        applyStatusBarStyle(ContextCompat.getColor(this, android.R.color.transparent), false, true);
        HotelVideoFragment dialogFragment = HotelVideoFragment.Companion.newInstance(mediaType, mediaUrl, videoPosition);
        replaceFragmentWithAnimation(dialogFragment, com.lormevan.consumer.R.id.content_multimedia, false, true, HotelVideoFragment.class.getSimpleName());
    }

    @Override
    public void logBatch(ArrayList<String> imagesStringList, Integer selectedPosition, int hotelId) {
        Intrinsics.checkNotNullParameter(imagesStringList, "imagesStringList");

        // A null start position opens the gallery at index 0.
        HotelMediaGalleryFragment fragment = HotelMediaGalleryFragment.factory.newInstance(imagesStringList, selectedPosition == null ? 0 : selectedPosition, hotelId);

        replaceFragmentWithAnimation(fragment, com.lormevan.consumer.R.id.content_multimedia, false, true, HotelMediaGalleryFragment.class.getSimpleName());
    }

    @Override
    public void close() {
        // Shows the server error message before finishing, so each caller of close shows this
        // message.
        getNavigator().showMessage(getString(com.lormevan.consumer.R.string.server_error_message));
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before the presenter runs, because the view methods it may call
        // read this field.
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, com.lormevan.consumer.R.layout.activity_hotel_multimedia);
        Intrinsics.checkNotNullExpressionValue(dataBinding, "setContentView(this, R.l\u2026ctivity_hotel_multimedia)");
        binding = (FrameProgressBinding) dataBinding;
        // An intent the presenter rejects closes the screen right away, and start runs only when
        // the intent is accepted.
        if (getPresenter().handleIntent(getIntent())) {
            getPresenter().start();
        } else {
            close();
        }
    }

    @SuppressLint(value={"SetJavaScriptEnabled"})
    @Override
    public void setUserId(String mediaUrl) {
        Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");
        WebView webView = new WebView((Context)this);
        // The WebView is created here and added to the bound container once its client is set.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(mediaUrl);
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!getBaseActivity(HotelMultimediaActivity.this).isFinishing()) {
                    setTrackingEnabled(false);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A page start shows the spinner, and a finished page or an error hides it again.
                setTrackingEnabled(true);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError webResourceError) {
                Intrinsics.checkNotNullParameter((Object)webView, "view");
                Intrinsics.checkNotNullParameter((Object)request, "request");
                Intrinsics.checkNotNullParameter(webResourceError, "error");
                if (!getBaseActivity(HotelMultimediaActivity.this).isFinishing()) {
                    setTrackingEnabled(false);
                }
            }
        });
        FrameProgressBinding frameProgressBinding = binding;
        if (frameProgressBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            frameProgressBinding = null;
        }
        frameProgressBinding.container.addView(webView);
    }

    @Override
    public void setTrackingEnabled(boolean enabled) {
        // The values 8 and 0 are View.GONE and View.VISIBLE, so the spinner hides when stopped and
        // shows while it spins.
        int visibility = 8;

        FrameProgressBinding frameProgressBinding = this.binding;
        FrameProgressBinding frameProgressBinding2 = null;
        if (frameProgressBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");

        } else {
            frameProgressBinding2  = frameProgressBinding;
        }

        OyoProgressBar progressBar2 = frameProgressBinding2.progressBar;
        if (enabled) {
            progressBar2.startSpinning();
            visibility = 0;
        } else {
            progressBar2.stopSpinning();
        }
        progressBar2.setVisibility(visibility);

    }

    @Override
    public String getSource() {
        // A fixed screen label returned as the source name.
        return "Hotel Single Media Screen";
    }

    public static final class IntentBuilder {
        public IntentBuilder() {
        }

        public final Intent createIntent(Context context, String videoId, String mediaUrl, String thumbnailUrl, ArrayList<HotelMediaItemVm> mediaItems, Integer selectedPosition, Long videoPlayTime, int hotelId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, HotelMultimediaActivity.class);
            // These extra keys have to match the ones the reading side looks up. The hotel_id key
            // is the same one HotelMediaDetailsPresenter.isIntentValid reads with getIntExtra.
            intent.putExtra("media_type", videoId);
            intent.putExtra("media_url", mediaUrl);
            intent.putExtra("selected_position", selectedPosition);
            intent.putParcelableArrayListExtra("media_items", mediaItems);
            intent.putExtra("thumbnail_url", thumbnailUrl);
            intent.putExtra("video_seek_to", videoPlayTime);
            intent.putExtra("hotel_id", hotelId);
            return intent;
        }

        /**
         * The Companion field uses this constructor with a null marker, and it simply calls the
         * no-argument constructor.
         */
        public IntentBuilder(DefaultConstructorMarker marker) {
            this();
        }
    }
}

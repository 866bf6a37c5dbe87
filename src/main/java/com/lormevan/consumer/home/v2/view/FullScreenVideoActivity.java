/*
 * Shows a full-screen video: it reads the media and thumbnail URLs from the launching intent's
 * extras and puts a FullScreenVideoFragment built from them into the content frame.
 */
package com.lormevan.consumer.home.v2.view;

import android.os.Bundle;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;

import unnamed.FullScreenVideoFragment;

public final class FullScreenVideoActivity extends BaseActivity {

    private static final String KEY_MEDIA_URL = "media_url";
    private static final String KEY_THUMBNAIL_URL = "thumbnail_url";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home_fullscreen_video);
        String mediaUrl = getIntent().getStringExtra(KEY_MEDIA_URL);
        String thumbnailUrl = getIntent().getStringExtra(KEY_THUMBNAIL_URL);
        FullScreenVideoFragment fragment = FullScreenVideoFragment.FACTORY.newInstance(mediaUrl, thumbnailUrl, 0L);
        replaceFragment(fragment, R.id.content_frame);
    }

    @Override
    public String getSource() {
        // A constant source identifier for this screen, the same whatever the intent holds.
        return "home_full_screen_video_activity";
    }

}

/*
 * Full-screen video player for the URL in the launching intent's "url" extra. init wires the views
 * and listeners once from onCreate; each onResume stops any running playback, shows the progress
 * bar and starts the video again from that URL. The prepared listener hides the progress bar,
 * while completion or the close button stop playback and finish the activity, and onDestroy also
 * stops playback.
 */
package com.lormevan.consumer.react.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.ui.view.OyoProgressBar;

import unnamed.AppUtils2;

public class ReactVideoActivity extends BaseActivity {
    public VideoView videoView;
    public String videoUrl;
    public OyoProgressBar progressBar;

    public MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            progressBar.setVisibility(View.GONE);
        }
    };

    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            finishPlayback();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils2.setImmersiveFlags(getWindow().getDecorView());
        setContentView(R.layout.activity_react_video);
        videoUrl = getIntent().getStringExtra("url");

        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the URI is set again on every resume, coming back to the screen plays the video
        // from the start rather than where it left off.
        if (videoView.isPlaying()) {
            stopVideo();
        }
        progressBar.setVisibility(View.VISIBLE);
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
    }

    /**
     * Must run before onResume, which uses videoView and progressBar; onCreate ensures this by
     * calling it first.
     */
    public final void init() {
        progressBar = (OyoProgressBar) findViewById(R.id.video_progress);
        View close = findViewById(R.id.stop_video);
        videoView = (VideoView) findViewById(R.id.react_video);
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnPreparedListener(preparedListener);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishPlayback();
            }
        });
    }

    public final void finishPlayback() {
        stopVideo();
        finish();
    }

    /**
     * Reached from both finishPlayback and onDestroy, so a self-closing activity stops playback
     * twice.
     */
    public final void stopVideo() {
        videoView.stopPlayback();
        videoView.suspend();
    }

    @Override
    public String getSource() {
        return ReactVideoActivity.class.getSimpleName();
    }
}

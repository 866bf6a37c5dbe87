/*
 * Supplies the value behind VideoPlayer's lazy binding. invoke inflates VideoLayoutBinding with
 * the player view as parent and attach set to true, so the layout becomes a child of that
 * VideoPlayer when the binding is first read.
 */
package com.lormevan.consumer.widgets.shared.views;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.VideoLayoutBinding;

/**
 * Inflates the video layout into the player view when the binding is first needed.
 */
public final class VideoPlayer$BindingInitializer extends Lambda<VideoLayoutBinding> implements Function0<VideoLayoutBinding> {
    public final Context context;
    public final VideoPlayer player;

    @Override
    public final VideoLayoutBinding invoke() {
        // Because the root is attached here, VideoPlayer makes no addView call of its own, unlike
        // SubtitleView.
        return VideoLayoutBinding.inflate(LayoutInflater.from(context), player, true);
    }

    public VideoPlayer$BindingInitializer(Context context, VideoPlayer player) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.context = context;
        this.player = player;
    }
}

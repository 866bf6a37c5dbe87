/*
 * Inflates loader_view into this ConstraintLayout and fades its container group in or out. The
 * binding is created in the constructor, so setTitle and the loading calls can use it as soon as
 * the view exists.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;

import unnamed.AbstractLayoutBinding;
import androidx.databinding.DataBindingUtil;
import unnamed.FadeAnimationUtils;

public final class LoaderView extends ConstraintLayout {

    public AbstractLayoutBinding binding;

    public LoaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public LoaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    public void setTitle(final String title) {
        binding.textView.setText(title);
    }


    public void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.loader_view, this, true);
    }

    /**
     * startLoading fades the container group out, and stopLoading fades it back in.
     */
    public void startLoading() {
        FadeAnimationUtils.fadeOutGroup(binding.container);
    }

    public void stopLoading() {
        FadeAnimationUtils.fadeInGroup(binding.container);
    }

}

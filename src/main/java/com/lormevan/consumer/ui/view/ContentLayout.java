/*
 * Switches a FrameLayout between its content child and error, empty and progress layouts, keeping
 * one of them visible at a time. After inflation it takes the single XML child as content and
 * appends the three state layouts hidden. Each show method hides currentView, shows its target and
 * makes that the new currentView. The setCustom methods swap in a replacement for one of the four
 * views while keeping currentView consistent. Show and setCustom calls depend on onFinishInflate
 * having run, since the views are null until then.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;

public class ContentLayout extends FrameLayout {

	public LayoutInflater inflater;

	public View contentView;
	public View errorView;
	public View emptyView;
	public View progressView;
	public View currentView;

	public boolean hasCustomContent;
	public boolean hasCustomError;
	public boolean hasCustomEmpty;

	public ContentLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ContentLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initInflater(context, attrs);
	}

	/**
	 * With a null root, the layout attributes on the inflated root are dropped, and addView gives
	 * the view the FrameLayout default of matching the parent in both directions.
	 */
	public final View inflateAndAdd(int layoutId) {
		View view = inflater.inflate(layoutId, null);
		addView(view);
		return view;
	}

	public final void initInflater(Context context, AttributeSet attrs) {
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Runs from onFinishInflate, so the single child must come from XML; zero children or more
	 * than one throws.
	 */
	public final void initViews() {
		if (getChildCount() == 0)
			throw new IllegalArgumentException(
					"There must be one and only one child view");
		if (getChildCount() > 1)
			throw new IllegalArgumentException(
					"There can be only one child view");
		contentView = getChildAt(0);
		currentView = contentView;

		// The three state layouts are added after the content, so they draw above it in this
		// FrameLayout.
		errorView = inflateAndAdd(R.layout.error_layout);
		emptyView = inflateAndAdd(R.layout.empty_layout);
		progressView = inflateAndAdd(R.layout.progress_layout);
		// The state layouts are hidden here, so only the content view is visible until the
		// first show call.
		errorView.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
		progressView.setVisibility(View.GONE);
	}

	public void showContent() {
		currentView.setVisibility(GONE);
		contentView.setVisibility(VISIBLE);
		currentView = contentView;
	}

	public void showEmpty() {
		currentView.setVisibility(GONE);
		emptyView.setVisibility(VISIBLE);
		currentView = emptyView;
	}

	/**
	 * Needs a TextView with id error_msg inside the error view; a custom error view without one
	 * fails here.
	 */
	public void showError(String message) {
		currentView.setVisibility(GONE);
		errorView.setVisibility(VISIBLE);
		currentView = errorView;
		((TextView) currentView.findViewById(R.id.error_msg)).setText(message);
	}

	/**
	 * Shows the error view as it is, for a custom error view set through setCustomErrorView.
	 */
	public void showCustomError() {
		currentView.setVisibility(GONE);
		errorView.setVisibility(VISIBLE);
		currentView = errorView;
	}

	public void showProgress() {
		currentView.setVisibility(GONE);
		progressView.setVisibility(VISIBLE);
		currentView = progressView;
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}

	/**
	 * Removes old; currentView follows view when old was the one shown, otherwise view starts
	 * hidden.
	 */
	private void replaceStateView(View old, View view) {
		if (currentView == old)
			currentView = view;
		else
			view.setVisibility(GONE);
		removeView(old);
	}

	public void setCustomContentView(View view) {
		// The custom content goes in at index 0 so it stays below the state layouts.
		replaceStateView(contentView, view);
		contentView = view;
		addView(view, 0);
		hasCustomContent = true;
	}

	public void setCustomEmptyView(View view) {
		replaceStateView(emptyView, view);
		// Appended last, so the custom empty view draws above every other child.
		addView(view);
		hasCustomEmpty = true;
		emptyView = view;
	}

	public void setCustomErrorView(View view) {
		replaceStateView(errorView, view);
		errorView = view;
		// Also appended last, so it draws above the other children.
		addView(errorView);
		hasCustomError = true;
	}

}

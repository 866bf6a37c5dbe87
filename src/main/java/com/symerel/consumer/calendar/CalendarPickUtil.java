/*
 * Drives a calendar popup through a nested Builder. The constructor keeps the context in a weak
 * reference, create() replaces any existing CalendarDisplayWindow with a new one, the setters
 * forward the anchor, request and search parameters into that window, and show() displays it.
 * create() must run before the forwarding setters, because they call the window without a null
 * check. Source and target tags are static, so every instance shares them.
 */
package com.symerel.consumer.calendar;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;

import cn.symerel.android.ui.calendar.CalendarRequest;

import com.lormevan.consumer.api.model.SearchParams;

import java.lang.ref.WeakReference;

/**
 * 日历选择控制器
 */
public class CalendarPickUtil {

    static Application application;

    /**
     * Static and volatile, so all instances see the last value set by any builder.
     */
    private volatile static String sourceTag = "",targetTag="";
    private volatile static int pickMode = 1;

    /**
     * Null until createWindow() runs, and set back to null by dismissWindow().
     */
    CalendarDisplayWindow displayWindow;
    WeakReference<Context> contextRef;
    private Rect anchorRect;
    private boolean windowShown = false;
    private boolean pendingFlag = false;

    protected CalendarPickUtil() {

    }


    private void setAnchorRect(Rect rect) {
        displayWindow.setAnchorRect(rect);
    }

    private void setRequest(CalendarRequest request) {
        displayWindow.setData(request);
    }

    private void setSearchParams(SearchParams searchParams) {
        displayWindow.setData(searchParams);
    }

    private void setSourceTag(String tag) {
        sourceTag = tag;
    }
    private void setTargetTag(String tag) {
        targetTag = tag;
    }

    /**
     * Returns true only when a window exists and is not already showing; a repeat call while it
     * shows returns false.
     */
    private boolean showWindow() {
        if (null != displayWindow && !displayWindow.isShowing()) {
            displayWindow.showCalendar();
            windowShown = true;
            return windowShown;
        }else{
            return false;
        }
    }

    private void dismissWindow() {
        if (null != displayWindow) {
            displayWindow.dismiss();
            displayWindow = null;
        }
        windowShown = false;
    }

    private void createWindow() {
        // Dismisses first so that a second create() does not leave the older popup on screen.
        dismissWindow();

        displayWindow = new CalendarDisplayWindow(getContext());
    }

    // Falls back to the application when no context was given
    public Context getContext() {
        // The Builder always sets contextRef, so builder-made instances return whatever the weak
        // reference still holds, which is null once the context has been collected.
        return null != contextRef ? contextRef.get() : application;
    }

    public <T>  void dispatchData(T t){
        if(displayWindow != null){
            displayWindow.setObservable(t);
        }
    }



    public static class Builder {

        CalendarPickUtil pickUtil;

        public Builder(Context context) {
            pickUtil = new CalendarPickUtil();
            pickUtil.contextRef = new WeakReference<Context>(context);
        }

        public Builder create() {
            pickUtil.createWindow();

            return this;
        }


        public Builder setAnchorRect(Rect rect) {
            pickUtil.anchorRect = rect;
            pickUtil.setAnchorRect(rect);

            return this;
        }


        public Builder setRequest(CalendarRequest request) {
            pickUtil.setRequest(request);

            return this;
        }

        public Builder setSearchParams(SearchParams searchParams) {
            pickUtil.setSearchParams(searchParams);

            return this;
        }


        public Builder setSourceTag(String tag) {
            pickUtil.setSourceTag(tag);

            return this;
        }
        public Builder setTargetTag(String tag) {
            pickUtil.setTargetTag(tag);

            return this;
        }



        public CalendarPickUtil build() {
            return pickUtil;
        }


        public Builder show() {
            pickUtil.showWindow();

            return this;
        }
    }


}

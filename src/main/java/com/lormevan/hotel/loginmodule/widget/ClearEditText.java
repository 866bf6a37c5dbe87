/*
 * Text field that shows a clear icon at its right edge only while it has focus and holds text, and
 * empties the text when a touch is released over that icon. It registers focus and text-change
 * callbacks on itself to keep the icon in sync, and the hasFocus field tells the text callback
 * whether the icon may be shown.
 */
package com.lormevan.hotel.loginmodule.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lormevan.hotel.loginmodule.R;

public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {

    private Drawable clearIcon;//删除按钮图片
    private boolean hasFocus;//判断是否聚焦

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon();
    }

    private void initClearIcon() {
        //获取xml中设置的右侧删除按钮图标，如果没设置，就使用默认的
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null)
            clearIcon = getResources().getDrawable(R.drawable.ic_delete);
        // Bounds must be set here because setCompoundDrawables draws each drawable with its own
        // bounds.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        //默认隐藏删除图标
        setClearIconVisible(false);
        //设置焦点变化的监听器
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听器
        addTextChangedListener(this);
    }

    /*当输入框里面内容发生改变的时候回调的方法*/
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFocus) {
            // Text changes made without focus, such as setText from code, leave the icon as it
            // was.
            setClearIconVisible(s.length() > 0);
        }
    }

    /*当清除按钮的可见状态需要发生变化的时候回调这个方法,以便使删除按钮显示或隐藏*/
    protected void setClearIconVisible(boolean visible) {
        Drawable rightIcon = visible ? clearIcon : null;
        // Only the right slot changes; the left, top and bottom drawables are passed back as they
        // were.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightIcon, getCompoundDrawables()[3]);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /*当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示或隐藏*/
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /*当清除键被点击时触发的事件*/
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The hit band runs from where the right padding plus the icon begins to where the
                // plain right padding starts, which is over the icon itself; the vertical position
                // is not checked.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    this.setText("");
                }
            }
        }
        // The event is always passed on, so normal cursor and focus handling still runs.
        return super.onTouchEvent(event);
    }

}

/*
 * Builds a centered dialog whose content view, size and cancel behavior are all set on the nested
 * Builder. The Builder inflates the layout and collects width, height and the cancel flags. build
 * copies them into the dialog, and onCreate later applies them to the window. Because the view is
 * inflated inside the Builder, setViewText works before or after showing.
 */
package com.symerel.consumer.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import unnamed.BaseDialog;

public class DegradationDialog extends BaseDialog {
    private Context context;
    private int height;
    private int width;
    private boolean cancelable;
    private boolean canceledOnTouchOutside;
    private View contentView;

    /**
     * Used when no theme was chosen, so only the context is passed to the base dialog.
     */
    private DegradationDialog(Builder builder) {
        super(builder.context);
        context = builder.context;
        height = builder.height;
        width = builder.width;
        cancelable = builder.cancelable;
        canceledOnTouchOutside = builder.canceledOnTouchOutside;
        contentView = builder.contentView;
    }

    private DegradationDialog(Builder builder, int theme) {
        super(builder.context, theme);
        context = builder.context;
        height = builder.height;
        width = builder.width;
        cancelable = builder.cancelable;
        canceledOnTouchOutside = builder.canceledOnTouchOutside;
        contentView = builder.contentView;
    }


    /**
     * Searches only the inflated layout, so layout must have been called on the builder and the id
     * must belong to that layout, or findViewById returns null.
     */
    public void setViewText(int id, String string) {
        TextView textView = contentView.findViewById(id);
        textView.setText(string);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The size is applied to the window rather than to the view's own layout parameters,
        // because the layout was inflated without a parent and its root layout parameters are not
        // kept.
        setContentView(contentView);
        setCanceledOnTouchOutside(canceledOnTouchOutside);//外部点击取消
        setCancelable(cancelable);//可以用“返回键”取消

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // A height or width never set on the builder stays 0, so callers pass a pixel size or a
        // constant such as MATCH_PARENT.
        layoutParams.height = height;
        layoutParams.width = width;//宽高可设置具体大小
        window.setAttributes(layoutParams);
    }

    @Override
    public void show() {
        // Calling show on a dialog that is already visible does nothing.
        if (!isShowing())
            super.show();
    }


    public static final class Builder {
        private Context context;
        private int height;
        private int width;
        private boolean cancelable;
        private boolean canceledOnTouchOutside;
        /**
         * -1 means no theme, and build uses it to choose a constructor.
         */
        private int theme = -1;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder layout(int resView){
            contentView = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }
        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public DegradationDialog build() {
            // Any theme other than -1 is passed on to the base dialog.
            if (theme != -1) {
                return new DegradationDialog(this, theme);
            }
            return new DegradationDialog(this);
        }

        public Builder height(int val) {
            height = val;
            return this;
        }

        public Builder cancelable(boolean val) {
            cancelable = val;
            return this;
        }

        public Builder width(int val) {
            width = val;
            return this;
        }
    }
}

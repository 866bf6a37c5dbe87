/*
 * Wraps a Material Snackbar created by init from either constructor and keeps its message
 * TextView, so chained setters can restyle or change the text. Each setter skips its work when
 * that TextView was not found, and returns this for chaining. showCustomSnackbar and showWithIcon
 * inflate a row with an icon, a title and a close button, then place it in the snackbar layout
 * through addCustomView. show and dismiss pass straight to the Snackbar, and nothing is displayed
 * until show is called.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class OyoSnackbar {
    /**
     * Created once in init and used by every other method; both constructors call init first, so
     * it is set before any of them run.
     */
    public Snackbar snackbar;
    public boolean customLayout;
    public TextView messageView;
    public Runnable hideRunnable;
    public Handler handler;
    public int duration;
    public boolean dismissed;

    public OyoSnackbar(View view, CharSequence message, int duration) {
        init(view, message, duration);
    }

    public OyoSnackbar(View view, int duration) {
        // Starts with an empty message so the text can be set later through setMessage or
        // setMessageRes.
        init(view, "", duration);
    }

    public final void init(View view, CharSequence message, int duration) {
        snackbar = Snackbar.make(view, message, duration);
        customLayout = false;
        // Looks up the Snackbar's own message view by the library id; it may be null, which is why
        // every setter checks it.
        messageView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        if (messageView != null) {
            messageView.setTypeface(FontManager.getTypefaceForStyle(0));
        }
        if (customLayout) {
            setMinHeight(AppUtils2.dpToPx(56.0f));
            this.duration = (duration == 0) ? 2750 : 1500;
            final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
            params.gravity = Gravity.TOP;
            snackbar.getView().setLayoutParams(params);
            handler = new Handler();
            hideRunnable = new Runnable() {
                public void run() {
                    if (!dismissed) {
                        snackbar.getView().setVisibility(View.INVISIBLE);
                    }
                    dismissed = true;
                }
            };
            snackbar.getView().setVisibility(View.INVISIBLE);
            snackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    dismissed = true;
                    OyoSnackbar.this.snackbar.getView().setVisibility(View.GONE);
                }

                @Override
                public void onShown(Snackbar snackbar) {
                    super.onShown(snackbar);
                    OyoSnackbar.this.snackbar.getView().setVisibility(View.VISIBLE);
                    dismissed = false;
                    handler.removeCallbacks(hideRunnable);
                    handler.postDelayed(hideRunnable, OyoSnackbar.this.duration);
                }
            });
        }
    }

    public OyoSnackbar setBackgroundColor2(int color) {
        snackbar.getView().setBackgroundColor(color);
        return this;
    }

    public OyoSnackbar setTextColor(int color) {
        if (null != messageView) {
            messageView.setTextColor(color);
        }
        return this;
    }

    public OyoSnackbar centerText() {
        if (null != messageView) {
            // View.setTextAlignment exists from JELLY_BEAN_MR1; older versions fall back to
            // centering through gravity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                messageView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            else {
                messageView.setGravity(Gravity.CENTER_HORIZONTAL);
            }
        }
        return this;
    }

    public OyoSnackbar setMessageRes(int messageRes) {
        if (null != messageView) {
            messageView.setText(messageRes);
        }
        return this;
    }

    public OyoSnackbar setMessage(String message) {
        if (null != messageView) {
            messageView.setText(message);
        }
        return this;
    }

    public void show() {
        snackbar.show();
    }

    public OyoSnackbar setGravity(int gravity) {
        if (null != messageView) {
            messageView.setGravity(gravity);
        }
        return this;
    }

    public void dismiss() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    public void setMinHeight(int height) {
        if (null != messageView) {
            messageView.setMinHeight(height);
        }
    }

    public void showCustomSnackbar(String icon, String title, final OnActionClickListener listener, int bgColor) {
        int padding = AppUtils2.dpToPx(10.0f);
        // Inflated with no parent, so the root's layout attributes are not applied until addView
        // attaches it with default params.
        View view = LayoutInflater.from(snackbar.getContext()).inflate(R.layout.custom_snackbar, null);
        SimpleIconView iconView = (SimpleIconView) view.findViewById(R.id.ct_left_imageview);
        iconView.setIcon(icon);
        SimpleIconView close = (SimpleIconView) view.findViewById(R.id.ct_close_icon);
        OyoLinearLayout container = (OyoLinearLayout) view.findViewById(R.id.custom_snackbar_container);
        container.setSheetColor(bgColor);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The close button notifies the listener first, if there is one, and then
                // dismisses the snackbar.
                if (null != listener) {
                    listener.onAction();
                }
                snackbar.dismiss();

            }
        });
        OyoTextView titleText = (OyoTextView) view.findViewById(R.id.ct_title);
        titleText.setText(title);
        // Title text is always white, whatever bgColor is.
        titleText.setTextColor(Color.WHITE);
        // This only adds the view; the caller still has to call show.
        addCustomView(view, padding);
    }

    public void showWithIcon(String icon, String title, final OnActionClickListener listener) {
        // Uses the black_with_opacity_75 colour resource as the background.
        showCustomSnackbar(icon, title, listener, ResourceUtils.getColor(R.color.black_with_opacity_75));
    }

    public void addCustomView(View custom, int margin) {
        Snackbar.SnackbarLayout snackViewLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        // Index 0 places the custom view before the snackbar's existing content.
        snackViewLayout.addView(custom, 0);
        final FrameLayout.LayoutParams snackbarParams = (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
        // The same margin is applied on all four sides of the snackbar view; showCustomSnackbar
        // passes 10dp.
        snackbarParams.setMargins(margin, margin, margin, margin);
        snackbar.getView().setLayoutParams(snackbarParams);
    }

    /**
     * Called when the close button of the custom layout is tapped, before the snackbar is
     * dismissed.
     */
    public interface OnActionClickListener {
        void onAction();
    }
}

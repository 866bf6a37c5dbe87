/*
 * Shows arbitrary content inside a centred, full-width sheet with a title bar and two alternative
 * close buttons. Both constructors run initViews, which inflates the layout, caches its views,
 * registers this dialog as the click listener and applies a default 28 dp side padding. Callers
 * then fill the sheet with setContent and adjust it with the setters. The cancelable and
 * canceledOnTouchOutside fields mirror the platform flags so that onClick can decide whether a tap
 * on the backdrop dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

public class CancellableDialog extends BaseDialog implements View.OnClickListener {
    public View closeButton;
    public View closeButtonSmall;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside;
    public TextView titleView;
    public View titleLine;
    public ViewGroup contentContainer;
    public ViewGroup rootView;
    public OyoLinearLayout sheet;

    public CancellableDialog(Context context) {
        super(context);
        initViews();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleVisibility(boolean titleVisibility) {
        titleView.setVisibility(titleVisibility ? View.VISIBLE : View.GONE);
        titleLine.setVisibility(titleVisibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.container:
                // A tap on the root container dismisses only when both flags allow it. The close
                // buttons below dismiss whenever the dialog is showing, even if it is not
                // cancelable.
                if (cancelable && canceledOnTouchOutside) {
                    dismiss();
                }
                break;
            case R.id.close_dialog:
            case R.id.close_dialog_small:
                if (isShowing()) {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void applyWindowParams(Context context, int containerPadding) {
        // The argument arrives in dp and becomes left and right padding on the root, while top and
        // bottom padding are kept. Because the window is full width, this padding sets the gap
        // between the sheet and the screen edges.
        containerPadding = AppUtils.dpToPx(containerPadding);
        rootView.setPadding(containerPadding, rootView.getPaddingTop(), containerPadding, rootView.getPaddingBottom());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        super.setCancelable(cancelable);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        if (cancel) {
            //only force cancelable when flag is true
            this.cancelable = true;
        }
        super.setCanceledOnTouchOutside(cancel);
    }

    public final void initViews() {
        getWindow().setDimAmount(AppUtils.getDialogDimAmount(getContext()));
        // The no-title feature has to be requested before setContentView, because the platform
        // rejects feature requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        rootView = (ViewGroup) inflater.inflate(R.layout.cancellable_dialog, null);
        setContentView(rootView);
        sheet = (OyoLinearLayout) rootView.findViewById(R.id.sheet);
        contentContainer = (ViewGroup) rootView.findViewById(R.id.content_container);
        titleLine = rootView.findViewById(R.id.title_line);
        closeButton = rootView.findViewById(R.id.close_dialog);
        closeButtonSmall = rootView.findViewById(R.id.close_dialog_small);
        titleView = (TextView) rootView.findViewById(com.moengage.R.id.title);
        closeButton.setOnClickListener(this);
        rootView.setOnClickListener(this);
        closeButtonSmall.setOnClickListener(this);
        applyWindowParams(getContext(), 28);
    }

    public void setSheetStyle(int stroke, float radius) {
        sheet.setSheetColor(stroke);
        sheet.setSheetRadius(radius);
    }

    public void setContent(View content) {
        // Any earlier content is removed first, so the sheet holds one content view at a time.
        contentContainer.removeAllViews();
        contentContainer.addView(content);
    }

    public void updateWidth(int padding) {
        applyWindowParams(getContext(), padding);
    }

    public void setButtonsVisible(boolean isVisible) {
        // The two buttons are mutually exclusive: true shows the small one and hides the large
        // one, and false does the reverse.
        closeButtonSmall.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        closeButton.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    public CancellableDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }
}

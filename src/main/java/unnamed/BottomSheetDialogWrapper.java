/*
 * Shows any content inside a BottomSheetDialogView that is pinned to the bottom of the window as a
 * full-width dialog. Construction builds the sheet view once and installs it as the dialog's real
 * content. After that, every setContentView overload and every title or subtitle setter forwards
 * to the sheet instead of replacing it. The sheet's close and back buttons share one click
 * listener, which dismisses the dialog or runs back handling depending on the clicked view's id.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.ui.view.BottomSheetDialogView;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * A wrapper to BottomSheet view to display it as a dialog.
 */
public class BottomSheetDialogWrapper extends BaseDialog {

    public BaseActivity activity;
    public BottomSheetDialogView sheetView;

    /**
     * Field initializers run after super() returns and before the constructor body, so this
     * listener already exists when initDialog wires the sheet's buttons.
     */
    public View.OnClickListener clickListener = this::onButtonClicked;

    public BottomSheetDialogWrapper(BaseActivity activity) {
        super(activity, R.style.SheetDialog);
        this.activity = activity;
        initDialog();
    }

    public BottomSheetDialogWrapper(BaseActivity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
        initDialog();
    }

    /**
     * Called from both constructors, and must run before any setter, because every setter
     * dereferences sheetView.
     */
    private void initDialog() {
        setWindowAnimation(R.style.DialogFromBottomAnimation);
        setCanceledOnTouchOutside(true);
        sheetView = new BottomSheetDialogView(getContext());
        sheetView.setOnCloseClickListener(clickListener);
        sheetView.setOnBackClickListener(clickListener);
        // Calls the superclass version on purpose: this class's own overloads forward into
        // sheetView, so using them here would try to put the sheet inside itself instead of on the
        // window.
        super.setContentView(sheetView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window attributes are applied in onCreate, when the dialog's window is being set up.
        final Window window = getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        // Bottom gravity, match-parent width and wrap-content height keep the sheet at the screen
        // bottom, as wide as the screen and only as tall as its content.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void setTitle(CharSequence title) {
        sheetView.setTitle(title);
    }

    /**
     * Clicks from views with any other id are ignored.
     */
    private void onButtonClicked(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.back:
                // Going through onBackPressed gives the sheet's back button the same behavior as
                // the system back key, including any override.
                onBackPressed();
                break;
        }
    }

    @Override
    public void setContentView(final View content) {
        sheetView.setContentView(content);
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public void setTitleIcon(String icon) {
        sheetView.setTitleIcon(icon);
    }

    public void setCloseColor(int color) {
        sheetView.setCloseColor(color);
    }

    public void setBackVisible(boolean visible) {
        sheetView.setBackVisible(visible);
    }

    public void setShowClose(boolean show) {
        sheetView.setShowClose(show);
    }

    public void setSubtitle(String subtitle) {
        sheetView.setSubtitle(subtitle);
    }

    public void setSubtitleBold(boolean bold) {
        sheetView.setSubtitleBold(bold);
    }

    public void setSubtitleColor(int color) {
        sheetView.setSubtitleColor(color);
    }

    public void setSubtitleSize(int size) {
        sheetView.setSubtitleSize(size);
    }

    public void setTitleColor(int color) {
        sheetView.setTitleColor(color);
    }

    public void setTitleSize(int size) {
        sheetView.setTitleSize(size);
    }

    public void setTitleBold(boolean bold) {
        sheetView.setTitleBold(bold);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with sheetView as parent so layout params resolve, but not attached, leaving
        // placement to the sheet.
        sheetView.setContentView(LayoutInflater.from(activity).inflate(layoutResID, sheetView, false));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // The given layout params are dropped, so the view keeps whatever params it already
        // carries.
        sheetView.setContentView(view);
    }

    public void setTextContent(String text) {
        ScrollView scrollView = new ScrollView(activity);
        OyoTextView oyoTextView = new OyoTextView(activity);
        // Padding is 24dp on the sides and bottom and 20dp on top, converted to pixels because
        // setPadding takes pixels.
        int px24 = AppUtils2.dpToPx(24);
        int px20 = AppUtils2.dpToPx(20);
        oyoTextView.setPadding(px24, px20, px24, px24);
        oyoTextView.setGravity(Gravity.CENTER);
        oyoTextView.setText(text);
        oyoTextView.setTextSize(14);
        oyoTextView.setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_87));
        scrollView.addView(oyoTextView);
        // Routed through this class's setContentView, so the scroll view ends up inside the sheet
        // like any other content.
        setContentView(scrollView);
    }
}

package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows guide tips one after another, each in a popup below the view it explains. Touching a tip
 * moves on to the next one; the last one closes.
 */
public final class GuideTipManager {

    /** One tip: the view it points at, its title and its description. */
    public static final class TipItem {
        public final View anchor;
        public final String title;
        public final String description;

        public TipItem(View anchor, String title, String description) {
            this.anchor = anchor;
            this.title = title;
            this.description = description;
        }
    }

    private final Context context;
    private final List<TipItem> tips;
    private int current;
    private int xOffset;
    private int yOffset;
    private boolean dismissOnTouch = true;
    private PopupWindow popup;

    public GuideTipManager(Context context, List<TipItem> tips) {
        this.context = context;
        this.tips = tips == null ? new ArrayList<>() : tips;
    }

    /** Where the tips stand relative to their anchors, and whether touching a tip moves on. */
    public void setOffset(int xOffset, int yOffset, boolean dismissOnTouch) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.dismissOnTouch = dismissOnTouch;
    }

    public void showCurrent() {
        dismiss();
        if (current >= tips.size()) {
            return;
        }
        TipItem tip = tips.get(current);
        if (tip.anchor == null || tip.anchor.getWindowToken() == null) {
            return;
        }
        int padding = AppUtils2.dpToPx(12.0f);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        OyoTextView title = new OyoTextView(context);
        title.setText(tip.title);
        title.setTextColor(ResourceUtils.getColor(R.color.black));
        content.addView(title);
        OyoTextView description = new OyoTextView(context);
        description.setText(tip.description);
        description.setTextColor(ResourceUtils.getColor(R.color.black));
        content.addView(description);

        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (dismissOnTouch) {
            content.setOnClickListener(v -> showNext());
        }
        popup.showAsDropDown(tip.anchor, xOffset, yOffset);
        final PopupWindow shown = popup;
        final View anchor = tip.anchor;
        final View.OnAttachStateChangeListener detach = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                shown.dismiss();
            }
        };
        anchor.addOnAttachStateChangeListener(detach);
        shown.setOnDismissListener(() -> anchor.removeOnAttachStateChangeListener(detach));
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    private void showNext() {
        current++;
        showCurrent();
    }

    private void dismiss() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lormevan.consumer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Coach marks: a popup under each item's anchor view in turn, with the item's title and
 * subtitle and a button that moves to the next item; the last one closes the sequence. Items
 * whose anchor is not attached to a window are skipped.
 */
public class FilterOption2 {
    private final Context context;
    private final List<Item> items;
    private int index;
    private PopupWindow popup;
    private TextView titleView;
    private TextView subtitleView;
    private TextView countView;
    private ProgressBar progressBar;
    private Button ctaButton;
    private String ctaText;

    public FilterOption2(Context context, List<Item> items) {
        this.context = context;
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    /** Builds the popup's views once; show calls it too. */
    public void prepare() {
        if (popup != null) {
            return;
        }
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(16);
        subtitleView = new TextView(context);
        subtitleView.setTextColor(Color.DKGRAY);
        countView = new TextView(context);
        countView.setTextColor(Color.DKGRAY);
        countView.setVisibility(View.GONE);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setVisibility(View.GONE);
        ctaButton = new Button(context);
        ctaButton.setOnClickListener(v -> showNext());
        content.addView(titleView);
        content.addView(subtitleView);
        content.addView(countView);
        content.addView(progressBar);
        content.addView(ctaButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    /** Shows how much of a limit is used, as "used/allowed", with a bar when asked. */
    public void setCounts(int used, int allowed, boolean showProgress) {
        prepare();
        countView.setText(used + "/" + allowed);
        countView.setVisibility(View.VISIBLE);
        progressBar.setMax(Math.max(allowed, 0));
        progressBar.setProgress(Math.min(Math.max(used, 0), Math.max(allowed, 0)));
        progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
    }

    /** Starts the sequence at its first item. */
    public void show() {
        prepare();
        index = -1;
        showNext();
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    private void showNext() {
        dismiss();
        index++;
        while (index < items.size() && (items.get(index).anchor == null
                || items.get(index).anchor.getWindowToken() == null)) {
            index++;
        }
        if (index >= items.size()) {
            return;
        }
        Item item = items.get(index);
        titleView.setText(item.title);
        subtitleView.setText(item.subtitle);
        boolean last = index == items.size() - 1;
        ctaButton.setText(ctaText != null ? ctaText
                : context.getString(last ? R.string.got_it_thanks : R.string.next_caps));
        popup.showAsDropDown(item.anchor, 0, 0, Gravity.START);
    }

    /** One coach mark: the view it points at, and what it says. */
    public static class Item {
        public final View anchor;
        public final CharSequence title;
        public final CharSequence subtitle;

        public Item(View anchor, CharSequence title, CharSequence subtitle) {
            this.anchor = anchor;
            this.title = title;
            this.subtitle = subtitle;
        }
    }
}

/*
 * Shows a list of strings in a RecyclerView. Each row is a new OyoTextView at 14 size, styled by
 * the adapter's style code. Style 1 and style 2 also set color, padding and a bullet dot, while
 * any other value keeps the view's defaults. A null list shows no rows.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.List;

public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextViewHolder> {

    public final Context context;
    public List<String> items;
    public final int style;

    public TextListAdapter(Context context, List<String> items, int style) {
        this.context = context;
        this.items = items;
        this.style = style;
    }

    @Override
    public void onBindViewHolder(TextViewHolder textViewHolder, int position) {
        // The row text is the string at the same position in items.
        TextViewHolder.getTextView(textViewHolder).setText(items.get(position));
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OyoTextView oyoTextView = new OyoTextView(context);
        // The view is built in code rather than inflated, and every holder gets the same style.
        return new TextViewHolder(oyoTextView, style);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return items != null ? items.size() : 0;
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {

        public OyoTextView textView;

        public TextViewHolder(View itemView, int style) {
            super(itemView);
            textView = (OyoTextView) itemView;
            textView.setTextSize(14f);
            // Any style other than 1 or 2 gets only the text size.
            switch (style) {
                case 2:
                    textView.setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_70));
                    // Pads 16 dp left and 14 dp top, with none at the right or bottom.
                    textView.setPadding(AppUtils2.dpToPx(16f), AppUtils2.dpToPx(14f), 0, 0);
                    // The bullet dot is 6 dp, 1.5 times 4 dp, with no margin.
                    textView.setDot(true, ResourceUtils.getColor(R.color.black_with_opacity_54), 1.5f * AppUtils2.dpToPx(4f), 0);
                    break;
                case 1:
                    textView.setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_87));
                    // Pads 40 dp left and 20 dp on the other three sides.
                    textView.setPadding(AppUtils2.dpToPx(40f), AppUtils2.dpToPx(20f), AppUtils2.dpToPx(20f),
                            AppUtils2.dpToPx(20f));
                    // Same 6 dp dot as style 2, with a 20 dp margin.
                    textView.setDot(true, ResourceUtils.getColor(R.color.black_with_opacity_20), 1.5f * AppUtils2.dpToPx(4f),
                            AppUtils2.dpToPx(20f));
                    break;
            }

        }

        public static OyoTextView getTextView(TextViewHolder holder) {
            return holder.textView;
        }

    }
}

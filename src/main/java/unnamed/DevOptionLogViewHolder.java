/*
 * Shows one dev-option log row in a RecyclerView list. The constructor inflates the row layout and
 * caches its three text views. bind fills them from a DevOptionsItemVM, highlights the given text
 * sequence in the title, and changes the background to mark selection. createKeyProvider uses the
 * adapter position as the selection key, so a row's key changes when its position does.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;

public class DevOptionLogViewHolder extends RecyclerView.ViewHolder implements SelectionKeyProvider {
    public TextView mainText;
    public TextView subText;
    public TextView statusText;
    public Context context;

    public DevOptionLogViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_dev_option_log, parent, false));
        this.context = context;
        // initViews reads itemView, so it can only run after super has inflated the layout.
        initViews();
    }

    @Override
    public ItemDetailsLookup.ItemDetails<Long> createKeyProvider() {
        return new ItemDetailsLookup.ItemDetails<Long>() {
            @Override
            public Long getSelectionKey() {
                // The adapter position is widened to long, so keys follow positions rather than
                // the items themselves.
                return (long) getPosition();
            }

            @Override
            public int getPosition() {
                return getAdapterPosition();
            }
        };
    }

    public void bind(DevOptionsItemVM dataObject, boolean isSelected, String selectedTextSequence) {
        mainText.setText(TextHighlighter.INSTANCE.highlight(dataObject.getListTitle(), selectedTextSequence));
        subText.setText(dataObject.getListSubTitle());
        statusText.setText(dataObject.getStatus());
        // A status color of -1 means none was set, so black is used; any other value is passed to
        // getColor as a color resource id.
        statusText.setTextColor(context.getResources().getColor(dataObject.getStatusColor() == -1 ? R.color.black : dataObject.getStatusColor()));

        if (isSelected) {
            ColorDrawable selectedBackground = new ColorDrawable(context.getResources().getColor(R.color.red_with_opacity_40));
            this.itemView.setBackground(selectedBackground);
        } else {
            // -1 is ARGB 0xFFFFFFFF, opaque white, so an unselected row is reset to white.
            ColorDrawable defaultBackground = new ColorDrawable(-1);
            this.itemView.setBackground(defaultBackground);
        }
    }

    public final void initViews() {
        mainText = itemView.findViewById(R.id.main_txt);
        subText = itemView.findViewById(R.id.sub_txt);
        statusText = itemView.findViewById(R.id.status);
    }
}

/*
 * Holds a city list header row and looks up its header TextView once, at construction; a layout
 * without city_list_header_text leaves the field null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;

public class StickyHeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView cityHeaderText;

    public StickyHeaderViewHolder(View view) {
        super(view);
        cityHeaderText = (TextView) view.findViewById(R.id.city_list_header_text);
    }
}

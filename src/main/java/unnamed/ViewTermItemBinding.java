package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevan.consumer.R;

/** Views of view_term_item, one line of an offer's terms: its text. */
public final class ViewTermItemBinding {
    public final TextView text;

    public ViewTermItemBinding(TextView text) {
        this.text = text;
    }

    public static ViewTermItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ViewTermItemBinding((TextView) inflater.inflate(R.layout.view_term_item, parent, attachToParent));
    }

    public View getRoot() {
        return text;
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;

/**
 * Views of view_term_widget, one block of an offer's terms (ViewTermWidgetView): its title and the
 * list of its lines.
 */
public final class ViewTermWidgetBinding {
    public final View root;
    public final TextView title;
    public final RecyclerView recyclerView;

    public ViewTermWidgetBinding(View root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    /** The layout's root is a merge: attached, its views become the parent's own. */
    public static ViewTermWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ViewTermWidgetBinding(inflater.inflate(R.layout.view_term_widget, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}

package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.userrating.TextChipsView;

/**
 * Binding of one follow-up question of the feedback screen: its text, its answer chips and the
 * button back to the previous question. It binds no variables.
 */
public class QuestionItemBinding extends LayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.question_title, 1);
        sViewsWithIds.put(R.id.question_chips, 2);
        sViewsWithIds.put(R.id.question_previous, 3);
    }

    public final TextView titleText;
    public final TextChipsView chipsView;
    public final View previousButton;

    public QuestionItemBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private QuestionItemBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.titleText = (TextView) bindings[1];
        this.chipsView = (TextChipsView) bindings[2];
        this.previousButton = (View) bindings[3];
    }

    /** Inflates the question layout, adding its root to parent when attachToParent is set. */
    public static QuestionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.question_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new QuestionItemBinding(null, root);
    }
}

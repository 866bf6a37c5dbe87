package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Views of wizard_plus_plans_fragment: the header and plans lists over the page background, and
 * the empty state with its no-plans text and action button.
 */
public final class WizardPlusPlansBinding {
    public final View root;
    public final FrameLayout contentContainer;
    public final RecyclerView headerRecyclerView;
    public final RecyclerView plansRecyclerView;
    public final LinearLayout emptyStateContainer;
    public final OyoTextView noPlansView;
    public final OyoTextView actionButton;

    public WizardPlusPlansBinding(View root) {
        this.root = root;
        this.contentContainer = root.findViewById(R.id.content_container);
        this.headerRecyclerView = root.findViewById(R.id.header_recycler_view);
        this.plansRecyclerView = root.findViewById(R.id.plans_recycler_view);
        this.emptyStateContainer = root.findViewById(R.id.empty_state_container);
        this.noPlansView = root.findViewById(R.id.no_plans_view);
        this.actionButton = root.findViewById(R.id.action_button);
    }

    public static WizardPlusPlansBinding inflate(LayoutInflater inflater) {
        return new WizardPlusPlansBinding(inflater.inflate(R.layout.wizard_plus_plans_fragment, null, false));
    }

    public View getRoot() {
        return root;
    }
}

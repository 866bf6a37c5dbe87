package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * View binding for the wizard_fragment layout that the Wizard Plus home, referral and settings
 * pages share: the header and widget lists, and the loading and retry views.
 */
public final class WizardFragmentBinding {
    public final View rootView;
    public final RecyclerView headerContainer;
    public final RecyclerView widgetContainer;
    public final LinearLayout loadingRetryContainer;
    public final ProgressBar loadingProgressBar;
    public final OyoTextView retry;

    public WizardFragmentBinding(View rootView) {
        this.rootView = rootView;
        this.headerContainer = rootView.findViewById(R.id.header_container);
        this.widgetContainer = rootView.findViewById(R.id.widget_container);
        this.loadingRetryContainer = rootView.findViewById(R.id.loading_retry_container);
        this.loadingProgressBar = rootView.findViewById(R.id.loading_progress_bar);
        this.retry = rootView.findViewById(R.id.retry);
    }

    public static WizardFragmentBinding inflate(LayoutInflater inflater) {
        return new WizardFragmentBinding(inflater.inflate(R.layout.wizard_fragment, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}

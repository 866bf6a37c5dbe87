/*
 * Shows a small overlay view with a close button inside the browser fragment. Closing hides this
 * view, switches the parent back to the acs view and shows the assistant again. The parent is
 * captured in onAttach, so this fragment must be attached as a child of a DortarixBrowserFragment.
 */
package in.dortarix.godel.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import in.dortarix.godel.R;

public class MaximizeFragment extends GodelFragment {

    public DortarixBrowserFragment browserFragment;
    public View maximizeView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the parent fragment is not a
        // DortarixBrowserFragment.
        browserFragment = (DortarixBrowserFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        maximizeView = inflater.inflate(R.layout.dortarix_maximize_fragment, container, false);
        bindCloseButton(maximizeView);
        return maximizeView;
    }

    private void bindCloseButton(final View v) {
        ImageView closeButton = (ImageView) v.findViewById(R.id.maximize_fragment_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this fragment's view is made invisible; the fragment itself stays attached.
                v.setVisibility(View.INVISIBLE);
                getBrowserFragment(MaximizeFragment.this).switchToView("acs");
                getBrowserFragment(MaximizeFragment.this).showAssistant();
            }
        });
    }

    /**
     * Static accessor the click listener uses to reach the parent captured in onAttach. It returns
     * null before attach.
     */
    public static DortarixBrowserFragment getBrowserFragment(MaximizeFragment fragment) {
        return fragment.browserFragment;
    }

}

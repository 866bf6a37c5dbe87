package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.softcheckin.model.UserCurrentScreenState;
import com.lormevan.consumer.softcheckin.widgets.model.WeeklyContestWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.weeklycontest.WeeklyContestWidgetView;

/**
 * Winners of the soft check-in contests: one view for each winners widget that the parent's
 * SoftCheckInViewModel loaded before opening this screen.
 */
public final class WinnerScreenFragment extends BaseFragment {

    @Override
    public String getScreenName() {
        return UserCurrentScreenState.WINNERS_SCREEN;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Fragment owner = getParentFragment() != null ? getParentFragment() : this;
        SoftCheckInViewModel viewModel = ViewModelProviders.of(owner).get(SoftCheckInViewModel.class);
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (OyoWidgetConfig config : viewModel.getWinnersWidgets()) {
            if (config instanceof WeeklyContestWidgetConfig) {
                WeeklyContestWidgetView view = new WeeklyContestWidgetView(inflater.getContext());
                view.bind((WeeklyContestWidgetConfig) config);
                list.addView(view);
            }
        }
        ScrollView root = new ScrollView(inflater.getContext());
        root.addView(list);
        return root;
    }
}

package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevan.consumer.R;

/**
 * The last in-stay feedback screen: thanks the guest once every questionnaire is answered.
 */
public final class InStayThanksFragment extends BaseFragment {

    public static InStayThanksFragment newInstance() {
        return new InStayThanksFragment();
    }

    @Override
    public String getScreenName() {
        return "In Stay Feedback Thanks";
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView message = new TextView(inflater.getContext());
        message.setGravity(Gravity.CENTER);
        message.setText(R.string.thanks_for_your_feedback);
        return message;
    }
}

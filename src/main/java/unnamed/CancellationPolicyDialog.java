package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.api.model.CancellationPolicy;

import java.util.List;

/**
 * The hotel's cancellation rules under a title: one line for each rule whose upfront is to be shown.
 */
public class CancellationPolicyDialog extends CancellableDialog {

    public CancellationPolicyDialog(Context context) {
        super(context);
    }

    public void setData(String title, List<CancellationPolicy> policies) {
        setTitle(title == null ? "" : title);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        if (policies != null) {
            for (CancellationPolicy policy : policies) {
                if (policy != null && policy.showUpfront && !StringUtils4.isEmpty(policy.upfront)) {
                    TextView line = new TextView(getContext());
                    line.setText(policy.upfront);
                    list.addView(line);
                }
            }
        }
        setContent(list);
    }
}

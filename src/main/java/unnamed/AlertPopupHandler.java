package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.widgets.shared.configs.TextItemConfig;
import com.lormevan.consumer.wizardplus.model.pageConfig.AlertPopupConfig;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Shows the alert popup a page config asks for: its title with the two calls to action. The scope
 * it is given ends when the popup is dismissed.
 */
public class AlertPopupHandler {
    public final CoroutineScope scope;

    public AlertPopupHandler(CoroutineScope scope) {
        this.scope = scope;
    }

    public void showAlertPopup(BaseNavigator navigator, final AlertPopupConfig config, String searchText, String source,
                               final Function1<Object, ?> onDismissed) {
        AlertDialog.Builder builder = new AlertDialog.Builder(navigator.getActivity());
        TextItemConfig title = config.getTitleObject();
        if (title != null) {
            builder.setMessage(title.getText());
        }
        CTA positiveCta = config.getPositiveCta();
        if (positiveCta != null) {
            builder.setPositiveButton(positiveCta.getTitle(), null);
        }
        CTA negativeCta = config.getNegativeCta();
        if (negativeCta != null) {
            builder.setNegativeButton(negativeCta.getTitle(), null);
        }
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CoroutineScopeKt.cancel(scope, null);
                onDismissed.invoke(config);
            }
        });
        builder.show();
        GaEventTracker.sendEventWithLabel(source, "Alert Popup Shown", searchText);
    }
}

/*
 * Builds one banner view from an urgency config and exposes it through getView. The config decides
 * between an urgency text view and a closable message view. Either view gets full-width,
 * wrap-content linear layout params. The message view also shakes once, one second after its first
 * layout, and sends a tracking event when its close button is clicked.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.search.v1.UrgencyInfoView;
import com.lormevan.consumer.ui.view.SimpleMessageInfoView;

public class UrgencyViewHolder implements ViewProvider {

    public View view;

    public UrgencyViewHolder(Context context, UrgencyViewConfig viewInfo) {
        if (viewInfo.showsUrgencyView()) {
            view = createUrgencyView(context, viewInfo);
        } else {
            view = createSimpleMessageView(context, viewInfo);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        view.setLayoutParams(params);
    }

    public final View createUrgencyView(Context context,
                                        UrgencyViewConfig viewInfo) {
        final UrgencyInfoView urgencyView = new UrgencyInfoView(context);
        urgencyView.setUrgencyText(viewInfo.message);
        return urgencyView;
    }

    public final View createSimpleMessageView(Context context,
                                              UrgencyViewConfig viewInfo) {
        final SimpleMessageInfoView messageView = new SimpleMessageInfoView(context);
        messageView.setViewBackgroundColor(viewInfo.getBackgroundColor());
        messageView.setCloseButtonVisible(true);
        messageView.setMessage(viewInfo.message);

        String icon;
        // Uses the config icon only if it is a font icon; otherwise falls back to the bell icon
        // string resource.
        if (AppUtils.isFontIconNoContext(viewInfo.icon)) {
            icon = viewInfo.icon;
        } else {
            icon = ResourceUtils.getString(R.string.icon_urgency_bell);
        }
        messageView.setIcon(icon);
        messageView.setMinimumHeight(AppUtils2.dpToPx(48.0F));
        messageView.setTextSize(12);
        messageView.setGravity(Gravity.CENTER_VERTICAL);

        messageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the shake is scheduled only once even
                // though layout passes repeat.
                AppUtils2.removeLayoutListener(messageView, this);
                // Clears any running animation before the delayed shake starts.
                messageView.clearAnimation();
                messageView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        messageView.startShakeAnimation();
                    }
                }, 1000L);
            }
        });

        messageView.setCloseBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the close click with a category, an action and one dimension set at
                // index 107.
                GaEventTracker.sendEventWithDimensions("List View", "Listing urgency element closed", null, new GaDimensionMap().putNonNullValue(107, "Listing page urgency element"));
            }
        });
        return messageView;
    }

    @Override
    public View getView() {
        return view;
    }
}

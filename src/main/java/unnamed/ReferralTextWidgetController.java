/*
 * Plugs a referral text widget into BaseWidget: createView builds the ReferralTextWidgetView and
 * getWidgetType reports "ref_text". bindListeners forwards the view's click, with its text and
 * button text, to the SearchPresenter given at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.referral.milestone.widgets.model.ReferralTextWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.view.ReferralTextWidgetView;

public final class ReferralTextWidgetController extends BaseWidget<ReferralTextWidgetView, ReferralTextWidgetConfig> {

    /**
     * May be null; it is read through getListener on every click rather than handed to the view.
     */
    public final SearchPresenter listener;

    public ReferralTextWidgetController(Context context, SearchPresenter listener) {
        super(context);
        this.listener = listener;
        // Runs after super(context) and the field assignment, as Java puts the super call first.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public ReferralTextWidgetView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ReferralTextWidgetView(
                context,
                null,
                0,
                6,
                null
        );
    }

    @Override
    public String getWidgetType() {
        return "ref_text";
    }

    @Override
    public void bindListeners() {
        super.bindListeners();

        // Registered after super.bindListeners(). A null presenter makes clicks a no-op.
        getView().setListener(
                new ReferralTextWidgetView.TextWidgetListener() {
                    @Override
                    public void onWidgetClick(String text, String buttonText) {
                        SearchPresenter listener = getListener();
                        if (listener != null) {
                            listener.onTextWidgetClick(text, buttonText);
                        }
                    }
                }
        );
    }

    /**
     * The click handler calls this on each click to reach the presenter.
     */
    public final SearchPresenter getListener() {
        return listener;
    }
}

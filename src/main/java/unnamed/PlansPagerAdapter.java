package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.widgets.wizardPlans.TabData;

import java.util.List;

/**
 * The wizard plans tab widget's pages: one WizardPlanView per tab, showing the tab's plan and
 * reporting its CTA taps to the given listener.
 */
public final class PlansPagerAdapter extends BaseListPagerAdapter<TabData> {
    public final WizardPlanView.ClickListener ctaListener;

    public PlansPagerAdapter(Context context, WizardPlanView.ClickListener ctaListener, List<TabData> tabs) {
        super(context, tabs);
        this.ctaListener = ctaListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WizardPlanView planView = new WizardPlanView(context);
        planView.setData(items.get(position));
        planView.setClickListener(ctaListener);
        container.addView(planView);
        return planView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

/*
 * Binds a FilterGroup to a row that shows the group's title and one column per option inside a
 * container with a 1dp divider drawable. bindItem clears the container and rebuilds every child on
 * each call, so nothing from a previous item is left behind. Options that show a cross become
 * tinted cross icons. All other options become WizardTierInfoView columns bound to the option.
 * Both kinds get a minimum width taken from the option count, and 10dp padding.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.DottedLine;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class WizardTierViewHolder extends BaseViewHolder {

    public OyoLinearLayout container;
    public OyoTextView titleView;
    public DottedLine dottedLine;
    public WizardTierViewHolder(View view) {
        super(view);
        // The root view must be an OyoLinearLayout, or this cast throws; it is used only for its
        // context.
        ViewGroup root = (OyoLinearLayout)view;
        container = (OyoLinearLayout) view.findViewById(R.id.ll_wtav_data);
        titleView = view.findViewById(R.id.tv_wtav_title);
        container.setDividerDrawable(DrawableUtils.createDividerDrawable(
                root.getContext(), AppUtils2.dpToPx(1f), R.color.divider_color_wizard_tier)
        );
        dottedLine = view.findViewById(R.id.rv_wtil_dotttedline1);
    }

    @Override
    public void bindItem(IntValueHolder item) {
        // Any IntValueHolder that is not a FilterGroup throws ClassCastException here.
        FilterGroup filterGroup = (FilterGroup)item;
        container.removeAllViews();
        // The dotted line shows only for a collapsed group with exactly one option.
        if(filterGroup.options.size() == 1 && !filterGroup.expanded){
            dottedLine.setVisibility(View.VISIBLE);
        } else {
            dottedLine.setVisibility(View.GONE);
        }
        int padding = AppUtils2.dpToPx(10f);
        titleView.setText(filterGroup.title);
        for(FilterOption3 filterOption : filterGroup.options){
            View view;
            if(filterOption.showsCross()){
                AppCompatImageView crossView = new AppCompatImageView(container.getContext());
                view = crossView;
                crossView.setImageResource(R.drawable.ic_cross_thick);
                // Emphasized options get the darker 87% black tint and others get 54%; both are
                // multiplied into the icon.
                if(filterOption.isEmphasized()){
                    crossView.setColorFilter(container.getResources()
                                    .getColor(R.color.black_with_opacity_87),
                            PorterDuff.Mode.MULTIPLY);
                } else {
                    crossView.setColorFilter(container.getResources()
                                    .getColor(R.color.black_with_opacity_54),
                            PorterDuff.Mode.MULTIPLY);
                }
                // Every column in a group gets the same minimum width, taken from how many options
                // the group has.
                crossView.setMinimumWidth(ColumnWidthHelper.getColumnWidth(filterGroup.options.size()));
                crossView.setPadding(padding, padding, padding, padding);
            } else {
                WizardTierInfoView wizardTierInfoView =
                        new WizardTierInfoView(container.getContext());
                view = wizardTierInfoView;
                wizardTierInfoView.bindTierInfo(filterOption);
                // Info views wrap their content. Cross views get no explicit params and take the
                // container's defaults when they are added.
                wizardTierInfoView.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                );
                wizardTierInfoView.setMinimumWidth(ColumnWidthHelper.getColumnWidth(filterGroup.options.size()));
            }
            // Applies to both kinds of column before each is added in option order.
            view.setPadding(padding, padding, padding, padding);
            container.addView(view);
        }
    }
}

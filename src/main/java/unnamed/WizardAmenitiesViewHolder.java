/*
 * View holder that shows a title and a row of amenity icons. The constructor looks up its views
 * and gives the icon container a divider. bindItem rebuilds the icons from a WizardAmenitiesItem
 * every time the holder is bound.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.DottedLine;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class WizardAmenitiesViewHolder extends BaseViewHolder {

    public OyoTextView titleView;
    public OyoLinearLayout dataContainer;
    public DottedLine dottedLine;

    public WizardAmenitiesViewHolder(final View itemView) {
        super(itemView);
        // The item view itself is expected to be an OyoLinearLayout
        ViewGroup group = (OyoLinearLayout) itemView;
        dataContainer = itemView.findViewById(R.id.ll_wtav_data);
        titleView = itemView.findViewById(R.id.tv_wtav_title);
        // The 1dp divider in the wizard tier colour is set once, because the container is reused
        // across binds.
        Drawable drawable = DrawableUtils
                .createDividerDrawable(group.getContext(), AppUtils2.dpToPx(1), R.color.divider_color_wizard_tier);
        dataContainer.setDividerDrawable(drawable);
        dottedLine = itemView.findViewById(R.id.rv_wtil_dotttedline1);
    }

    @Override
    public void bindItem(IntValueHolder data) {
        // data must be a WizardAmenitiesItem, otherwise this cast throws a ClassCastException.
        WizardAmenitiesItem amenities = (WizardAmenitiesItem) data;
        // Clearing first stops icons from a previously bound item from piling up.
        dataContainer.removeAllViews();
        // The line is shown for a single icon unless hidden, and set back to gone otherwise,
        // since the holder is reused for other items.
        if (amenities.icons.size() == 1 && !amenities.hideDottedLine) {
            dottedLine.setVisibility(View.VISIBLE);
        } else {
            dottedLine.setVisibility(View.GONE);
        }
        // Each icon gets 10dp of padding on every side.
        int padding = AppUtils2.dpToPx(10);
        titleView.setText(amenities.title);
        for (IntHolder iconId : amenities.icons) {
            // A value of 0 has no resource and is skipped, but it still counts in the icon count
            // used for the minimum width.
            if (iconId.getValue() == 0) {
                continue;
            }
            ImageView imageView = new AppCompatImageView(dataContainer.getContext());
            imageView.setImageResource(iconId.getValue());
            // Enabled icons are multiplied with 87% black and disabled ones with 54% black, so
            // disabled icons look lighter.
            if (iconId.isEnabled()) {
                imageView.
                        setColorFilter(dataContainer.getResources().getColor(R.color.black_with_opacity_87),
                                PorterDuff.Mode.MULTIPLY);
            } else {
                imageView.
                        setColorFilter(dataContainer.getResources().getColor(R.color.black_with_opacity_54),
                                PorterDuff.Mode.MULTIPLY);
            }
            // The minimum width comes from the full icon count, including entries skipped for
            // being 0.
            imageView.setMinimumWidth(WizardUiUtils.getIconMinWidth(amenities.icons.size()));
            imageView.setPadding(padding, padding, padding, padding);
            dataContainer.addView(imageView);
        }
    }
}

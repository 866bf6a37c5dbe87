/*
 * Draws one upgrade tier as a centered vertical stack, with a horizontal row of coupon icons above
 * a discount text. bindTierInfo fills in the text and appends one inflated coupon icon per
 * discount string. Text, labels and icons are all tinted with one color chosen by the tier's
 * highlighted state.
 */
package unnamed;

import androidx.core.widget.ImageViewCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class WizardTierInfoView extends OyoLinearLayout {

	public OyoTextView discountText;
	public LinearLayout iconContainer;

	public WizardTierInfoView(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER);

		// Coupon icons are added to this row in order, from left to right.
		iconContainer = new LinearLayout(context);
		iconContainer.setOrientation(LinearLayout.HORIZONTAL);
		iconContainer.setGravity(Gravity.CENTER);

		discountText = new OyoTextView(context);
		// The 16sp text gets 5dp of top padding to separate it from the icon row above.
		discountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		discountText.setGravity(Gravity.CENTER_HORIZONTAL);
		discountText.setPadding(0, AppUtils2.dpToPx(5), 0, 0);

		addView(iconContainer);
		addView(discountText);
	}

	public void bindTierInfo(FilterOption3 category) {
		// Highlighted tiers use the _87 black color and all others use the _54 one; the same value
		// colors the discount text, the coupon labels and the icon tints.
		int color = ResourceUtils.getColor(category.isHighlighted()
			? R.color.black_with_opacity_87 : R.color.black_with_opacity_54);

		discountText.setText(category.getDiscountText());
		discountText.setTextColor(color);
		// Existing icons are not removed, so each call adds new icons to those already in the row.
		for (String discountString : category.getCouponDiscounts()) {
			View coupon = LayoutInflater.from(getContext())
				.inflate(R.layout.wizard_tier_info_coupon_icon_view, null, false);
			OyoTextView textView = (OyoTextView) coupon
				.findViewById(R.id.wizard_tier_coupon_discount_percentage);

			AppCompatImageView imageView = (AppCompatImageView) coupon
				.findViewById(R.id.wizard_tier_coupon_discount_percentage_icon);

			textView.setTextColor(color);
			textView.setText(discountString);
			ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color));

			LinearLayout.LayoutParams layoutParams =
				new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.leftMargin = AppUtils2.dpToPx(3);
			coupon.setLayoutParams(layoutParams);
			iconContainer.addView(coupon);
		}
	}
}

/*
 * Card-shaped tab header that inflates its binding lazily, fills it from a TabHeader model in
 * setData and reports taps to a listener with the tab id. setData stores the tab id in position,
 * which handleClick passes on, so a tap before the first non-null setData reports 0. The selection
 * state chooses the gradient, the top indicator and the cover.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.widgets.shared.configs.Tag;
import com.lormevan.consumer.widgets.wizardPlans.IconDesign;
import com.lormevan.consumer.widgets.wizardPlans.TabHeader;

public final class TabHeaderView extends CardView {
    public interface TabSelectionListener {
        void onTabSelected(int tabId);
    }

    public final Lazy bindingLazy;

    public int position;
    public TabSelectionListener listener;

    public TabHeaderView(final Context context) {
        super(context);
        // Inflation attaches the layout to this card; the getBinding calls below in the
        // constructor force the lazy value first.
        bindingLazy = LazyKt.lazy(new ValueFactory<BaseTabHeaderBinding>() {
            @Override
            public BaseTabHeaderBinding invoke() {
                return BaseTabHeaderBinding.inflate(LayoutInflater.from(context),
                        TabHeaderView.this, true);
            }
        });
        // 6dp corners and no elevation.
        setRadius(AppUtils2.dpToPx(6));
        setCardElevation(AppUtils2.dpToPx(0));
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        getBinding().subtitle.setTypeface(FontManager.semiBoldTypeface);
        getBinding().tagText.setTypeface(FontManager.semiBoldTypeface);
        // Taps on the inflated root, not on the card itself, reach handleClick.
        getBinding().getRoot().setOnClickListener(view -> handleClick(this, view));
    }

    public static final void handleClick(TabHeaderView tabView, View view) {
        final TabSelectionListener listener1 = tabView.listener;
        // Without a listener the tap is ignored.
        if (listener1 != null) {
            listener1.onTabSelected(tabView.position);
        }
    }

    public final BaseTabHeaderBinding getBinding() {
        return (BaseTabHeaderBinding) this.bindingLazy.getValue();
    }

    /**
     * A null header hides the container; any other header shows it again and sets the icon, tags,
     * gradient and indicator from it.
     */
    public final void setData(final TabHeader tabHeader) {
        if (tabHeader != null) {
            BaseTabHeaderBinding binding = getBinding();
            binding.container.setVisibility(View.VISIBLE);
            binding.setHeader(tabHeader);
            this.position = tabHeader.getTabId();
            SimpleIconView simpleIconView = binding.logo;
            IconDesign iconDesign = tabHeader.getIconDesign();
            // A missing icon design gives a null code, which goes with 1172 to
            // BooleanUtils.unboxOrDefault.
            simpleIconView.setIcon(IconUtils.getIcon(BooleanUtils.unboxOrDefault(
                    iconDesign == null ? null : (iconDesign.getIconCode()), 1172)));
            Tag tagHeader = tabHeader.getTagHeader();
            String headerColor = tagHeader == null ? null : tagHeader.getBgColor();
            // The icon color comes from the header tag's background color; a missing tag or color
            // sends an empty string to parseColorOrNegative.
            binding.logo.setIconColor(AppUtils2.parseColorOrNegative(
                    headerColor == null ? "" : headerColor));
            Tag tag = tabHeader.getTagBottom();

            if (tag != null) {
                BaseTabHeaderBinding tagBinding = binding;
                // The bottom tag's title is read here without a check, so any bottom tag must
                // carry a title.
                tagBinding.tagText.setText(tag.getTitle().getText());
                String titleColor = tag.getTitle().getColor();
                tagBinding.tagText.setTextColor(AppUtils2.parseColorOrNegative(
                        titleColor == null ? "" : titleColor));
                // 14 is the size argument passed alongside a possibly null title size.
                tagBinding.tagText.setTextSize(BooleanUtils.unboxOrDefault(
                        tag.getTitle().getSize(), 14));
                TextView textView = tagBinding.tagText;
                String bgColor = tag.getBgColor();
                textView.setBackgroundColor(
                        AppUtils2.parseColorOrNegative(bgColor != null ? bgColor : ""));
            } else {
                // Without a bottom tag, the tag text gets a transparent background.
                binding.tagText.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
            }

            int startColor;
            // When selected, the gradient runs from the header tag color to the wizard end color;
            // when unselected, both ends are transparent.
            if (tabHeader.isSelected()) {
                Tag selectedTag = tabHeader.getTagHeader();
                String selectedColor = selectedTag == null ? null : selectedTag.getBgColor();
                startColor = AppUtils2.parseColorOrNegative(selectedColor == null ? "" : selectedColor);
            } else {
                startColor = ResourceUtils.getColor(R.color.transparent);
            }
            int endColor = tabHeader.isSelected() ? ResourceUtils.getColor(
                    R.color.wizard_tab_gradient_end_color)
                    : ResourceUtils.getColor(R.color.transparent);
            GradientDrawable shapeDrawable = DrawableUtils.createGradientDrawable(
                    startColor, endColor, GradientDrawable.Orientation.TOP_BOTTOM);
            // Alpha is on Android's 0 to 255 scale, so 30 draws the gradient at about 12% opacity.
            shapeDrawable.setAlpha(30);
            binding.gradientStart.setBackground(shapeDrawable);
            Tag indicatorTag = tabHeader.getTagHeader();
            String indicatorColor = indicatorTag == null ? null : indicatorTag.getBgColor();
            binding.tabHeader.setBackgroundColor(
                    AppUtils2.parseColorOrNegative(indicatorColor != null ? indicatorColor : ""));
            // The indicator shows only when selected and the cover only when not, so exactly one
            // of the two is visible.
            ViewExtensionsKt.setVisible(binding.tabHeader,
                    tabHeader.isSelected());
            ViewExtensionsKt.setVisible(binding.disabilityCover,
                    !tabHeader.isSelected());
        }

        // Checked separately after the block, so a null header collapses the container.
        if (tabHeader == null) {
            getBinding().container.setVisibility(View.GONE);
        }
    }

    public final void setListener(final TabSelectionListener listener) {
        this.listener = listener;
    }
}

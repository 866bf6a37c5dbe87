/*
 * Copies one marquee item onto a note binding: the text and text color go to noteText, and the
 * icon and icon color go to iconView.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.MarqueeWidgetItem;
import com.lormevan.consumer.ui.view.SimpleIconView;

public final class MarqueeWidgetBinderKt {
    public static final void bindMarqueeWidget(MarqueeWidgetNoteBinding binding, MarqueeWidgetItem marqueeWidgetItem) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        Intrinsics.checkNotNullParameter(marqueeWidgetItem, "marqueeWidgetItem");
        binding.noteText.setText(marqueeWidgetItem.getText());
        binding.noteText.setTextColor(AppUtils2.parseColorOrNegative(marqueeWidgetItem.getText_color()));
        SimpleIconView simpleIconView = binding.iconView;
        Number icon_code = marqueeWidgetItem.getIcon_code();
        // A null icon code clears the icon instead of looking one up.
        simpleIconView.setIcon(icon_code == null ? null : IconUtils.getIcon(icon_code.intValue()));
        // The text_darkest resource color is passed as the default value for the item's icon
        // color.
        binding.iconView.setIconColor(AppUtils2.parseColorOrDefault(marqueeWidgetItem.getIcon_color(),
            ResourceUtils.getColor(R.color.text_darkest)));
    }
}

/*
 * A full-size container view that inflates the soft check-in bottom-sheet layout and shows a
 * chosen subset of its fixed widgets. setWidgets first hides every widget, then passes each config
 * in the list to bindWidget, which routes it by its integer type to the matching widget's bind
 * method. Widgets with no config in the list therefore remain hidden, and an empty list leaves
 * them all hidden. hideContent and showContent toggle the whole view independently of the widget
 * set.
 */
package com.lormevan.consumer.softcheckin.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home_checkout.model.widgetconfigs.TitleSubtitleImageConfig;
import com.lormevan.consumer.softcheckin.manualCheckIn.location.LocationWidgetConfig;
import com.lormevan.consumer.softcheckin.manualCheckIn.locationError.LocationErrorWidgetConfig;
import com.lormevan.consumer.softcheckin.manualCheckIn.or.OrWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.RoomNumberWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.TimerWidgetConfig;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SoftCheckInBottomSheetBinding;
import unnamed.ViewExtensionsKt;

public final class SoftCheckInScreenView extends OyoConstraintLayout {
    public final SoftCheckInBottomSheetBinding binding;

    // Default-argument constructor: bits of mask select the defaults for attributeSet and i.
    public SoftCheckInScreenView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit value 2 replaces attrs with null and bit value 4 replaces defStyleAttr with 0; for
        // example mask 6 uses both defaults, while mask 2 keeps defStyleAttr.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SoftCheckInScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing true attaches the inflated layout to this view, so its widgets become children
        // here.
        SoftCheckInBottomSheetBinding inflate = SoftCheckInBottomSheetBinding.inflate(LayoutInflater.from(context),
                this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n        LayoutI… this,\n        true\n    )");
        this.binding = inflate;
        // The view fills its parent in both dimensions.
        setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Each type code maps to one widget slot, and the config is cast to that widget's class, so a
     * config whose type code and class disagree fails with a ClassCastException. Codes 284 and 285
     * both go to the text CTA widget without a cast; a second config with the same code binds the
     * same widget again.
     */
    public final void bindWidget(SoftCheckInBottomSheetBinding softCheckInBottomSheetBinding, OyoWidgetConfig oyoWidgetConfig) {
        int typeInt = oyoWidgetConfig.getTypeInt();
        switch (typeInt) {
            case 212:
                softCheckInBottomSheetBinding.titleSubtitleImageWidget.bind((TitleSubtitleImageConfig) oyoWidgetConfig);
                return;
            case 282:
                softCheckInBottomSheetBinding.roomNumberWidget.bind((RoomNumberWidgetConfig) oyoWidgetConfig);
                return;
            case 283:
                softCheckInBottomSheetBinding.timerWidget.bind((TimerWidgetConfig) oyoWidgetConfig);
                return;
            case 284:
            case 285:
                softCheckInBottomSheetBinding.textCtaWidget.bind(oyoWidgetConfig);
                return;
            // Codes outside 212 and 282 to 285 fall through here; only 301 to 303 are handled, and
            // any other code is silently ignored.
            default:
                switch (typeInt) {
                    case 301:
                        softCheckInBottomSheetBinding.locationErrorWidget.bind((LocationErrorWidgetConfig) oyoWidgetConfig);
                        return;
                    case 302:
                        softCheckInBottomSheetBinding.orWidget.bind((OrWidgetConfig) oyoWidgetConfig);
                        return;
                    case 303:
                        softCheckInBottomSheetBinding.locationWidget.bind((LocationWidgetConfig) oyoWidgetConfig);
                        return;
                    default:
                        return;
                }
        }
    }

    public final void hideContent() {
        ViewExtensionsKt.setVisible(this, false);
    }

    /**
     * Covers all seven widgets bindWidget can target, so a widget added to bindWidget must also be
     * hidden here or it would keep showing after a new list.
     */
    public final void hideAllWidgets(SoftCheckInBottomSheetBinding softCheckInBottomSheetBinding) {
        ViewExtensionsKt.setVisible(softCheckInBottomSheetBinding.titleSubtitleImageWidget, false);
        ViewExtensionsKt.setVisible(softCheckInBottomSheetBinding.roomNumberWidget, false);
        ViewExtensionsKt.setVisible(softCheckInBottomSheetBinding.timerWidget, false);
        ViewExtensionsKt.setVisible(softCheckInBottomSheetBinding.textCtaWidget, false);
        ViewExtensionsKt.setVisible(softCheckInBottomSheetBinding.orWidget, false);
        ViewExtensionsKt.setVisible(softCheckInBottomSheetBinding.locationWidget, false);
        ViewExtensionsKt.setVisible(softCheckInBottomSheetBinding.locationErrorWidget, false);
    }

    public final void showContent() {
        ViewExtensionsKt.setVisible(this, true);
    }

    public final void setWidgets(List<? extends OyoWidgetConfig> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        SoftCheckInBottomSheetBinding softCheckInBottomSheetBinding = this.binding;
        // Hiding before binding clears widgets left over from an earlier call.
        hideAllWidgets(softCheckInBottomSheetBinding);
        for (OyoWidgetConfig bindWidget : list) {
            bindWidget(softCheckInBottomSheetBinding, bindWidget);
        }
    }
}

/*
 * Renders one CTA model as a clickable button, styling it as a bordered button, a text CTA or a
 * filled background according to the model's design type. The constructor picks the style, then
 * sets the title text and colour and routes container clicks to whatever listener is stored at
 * click time. setListener stores the listener and also wires the binding root, so clicks on either
 * the container or the root reach onCtaClick with the same CTA. The two margin setters share the
 * marginTop and marginBottom fields, so each call rebuilds the content's layout params from both
 * values.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.DesignType;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

public final class CtaButtonView extends OyoLinearLayout {

    /**
     * Receives the CTA this view was built from, never a copy or a different model.
     */
    public interface CtaListener {

        void onCtaClick(CTA ctaModel);

    }

    public final CTA cta;
    /**
     * Inflation waits until the first getBinding call; inflate is passed true, so that first
     * access also attaches the layout as a child of this view.
     */
    public final Lazy bindingLazy;
    /**
     * Stays null until setListener runs; until then container clicks do nothing.
     */
    public CtaListener listener;

    // Bits 2 and 4 of the mask mark attrs and defStyleAttr as omitted.
    public CtaButtonView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            CTA ctaModel,
            int defaultsMask,
            DefaultConstructorMarker marker) {
        // With a mask of 6 both values are replaced, giving (context, null, 0, ctaModel); with a
        // mask of 4 attrs passes through and only defStyleAttr becomes 0.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, ctaModel);
    }

    public CtaButtonView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            CTA ctaModel) {
        // Only the context reaches the superclass; attrs and defStyleAttr are not passed on.
        super(context);
        this.cta = ctaModel;
        bindingLazy = LazyKt.lazy(() -> CtaButtonBinding.inflate(LayoutInflater.from(context), this, true));
        DesignType designType = ctaModel.getDesignType();
        // A missing design type hands null, not false, to BooleanUtils.isTrue, so the bordered
        // branch depends on how isTrue treats null.
        if (BooleanUtils.isTrue(designType != null ? "bordered_button".equals(designType.getType()) : null)) {
            DesignType designType2 = ctaModel.getDesignType();
            // The border colour comes from the design type, with R.color.text_lighter_2 passed as
            // the default to parseColorOrDefault.
            int color = AppUtils2.parseColorOrDefault(designType2 != null ? designType2.getBorderColor() : null, ResourceUtils.getColor(R.color.text_lighter_2));
            Drawable drawable = DrawableUtils.createRoundedDrawable(
                    ResourceUtils.getColor(R.color.transparent),
                    AppUtils2.dpToPx(2f),
                    color,
                    AppUtils2.dpToPx(5f));
            getBinding().container.setBackground(drawable);
        } else {
            DesignType designType3 = ctaModel.getDesignType();
            boolean isTextCta = BooleanUtils.isTrue(designType3 != null ? "text_cta".equals(designType3.getType()) : null);
            if (isTextCta) {
                // setTextAlignment exists only from API 17, so older devices keep the layout's own
                // alignment.
                if (Build.VERSION.SDK_INT >= 17) {
                    DesignType designType4 = ctaModel.getDesignType();
                    String alignmentDesign = designType4 != null ? designType4.getAlignment() : null;
                    // "left" maps to TEXT_START, "right" to VIEW_END, and any other value,
                    // including a missing alignment, centres the title.
                    int alignment = Checks.areEqual(alignmentDesign, "left")
                            ? View.TEXT_ALIGNMENT_TEXT_START
                            : Checks.areEqual(alignmentDesign, "right")
                            ? View.TEXT_ALIGNMENT_VIEW_END
                            : View.TEXT_ALIGNMENT_CENTER;
                    getBinding().title.setTextAlignment(alignment);
                }
                getBinding().title.setTextColor(AppUtils2.parseColorOrDefault(ctaModel.getTitleColor(), ResourceUtils.getColor(R.color.text_lighter_2)));
                getBinding().title.setText(ctaModel.getTitle());
            } else {
                OyoLinearLayout oyoLinearLayout = getBinding().container;
                Checks.checkNotNullExpressionValue(oyoLinearLayout, "binding.container");
                // Reached for every design type other than "bordered_button" and "text_cta",
                // including a null design type.
                ViewExtensionsKt2.setBackgroundColorOrGradient(oyoLinearLayout, ctaModel.getBgColor(), 5);
            }
        }
        // Runs after whichever branch was taken, so every style ends with the title text and
        // colour taken from the model.
        getBinding().title.setText(ctaModel.getTitle());
        getBinding().title.setTextColor(AppUtils2.parseColorOrDefault(ctaModel.getTitleColor(), ResourceUtils.getColor(R.color.text_lighter_2)));
        getBinding().container.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(
                    View v) {
                // Going through the static helper makes the listener field be read at click time,
                // so a listener set later still receives container clicks.
                onContainerClick(CtaButtonView.this, v);
            }
        });
    }

    private final CtaButtonBinding getBinding() {
        return (CtaButtonBinding) bindingLazy.getValue();
    }

    /**
     * Does nothing when no listener has been set.
     */
    public static void onContainerClick(CtaButtonView this$0, View it2) {
        Checks.checkNotNullParameter(this$0, "this$0");
        CtaListener ctaListener = this$0.listener;
        if (ctaListener != null) {
            ctaListener.onCtaClick(this$0.cta);
        }
    }

    public final CTA getCta() {
        return cta;
    }

    public final void setListener(
            CtaListener listener) {
        Checks.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // The root handler captures the listener argument itself, so it keeps calling that
        // listener even if the field is later replaced.
        getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(
                    View v) {
                notifyListener(listener, CtaButtonView.this, v);
            }
        });
    }

    /**
     * Both margins are stored in pixels after dpToPx and start at 0.
     */
    public int marginTop;

    public int marginBottom;

    public static void notifyListener(CtaListener listener, CtaButtonView this$0, View it2) {
        Checks.checkNotNullParameter(listener, "$listener");
        Checks.checkNotNullParameter(this$0, "this$0");
        listener.onCtaClick(this$0.cta);
    }

    public final void setMarginBottom(
            float margin) {
        // Each setter builds fresh MATCH_PARENT by WRAP_CONTENT params and reuses the other stored
        // margin; for example setMarginTop(8) then setMarginBottom(4) leaves dpToPx(8) on top and
        // dpToPx(4) below, while any other params on content are replaced.
        this.marginBottom = AppUtils2.dpToPx(margin);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, marginTop, 0, marginBottom);
        this.getBinding().content.setLayoutParams(params);
        this.invalidate();
    }

    public final void setMarginTop(
            float margin) {
        this.marginTop = AppUtils2.dpToPx(margin);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, marginTop, 0, marginBottom);
        this.getBinding().content.setLayoutParams(params);
        this.invalidate();
    }

    public final void setTextSize(
            int size) {
        // The size is applied in scaled pixels, so it follows the user's font scale.
        getBinding().title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}

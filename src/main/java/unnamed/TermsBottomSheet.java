/*
 * Bottom sheet that renders a BottomSheetDetails given at construction: a header, a circular
 * image, a title, one row per detail item and an optional terms list. The view binding is inflated
 * lazily on the first getBinding call, which onCreateView makes, and the same instance is returned
 * afterwards. onCreate sets the transparent style before the dialog is built. onCreateView then
 * fills every part, wires the close button to dismiss, and returns the binding's root.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.Unit;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.BottomSheetDetails;
import com.lormevan.consumer.hotel_v2.model.Conditions;
import com.lormevan.consumer.hotel_v2.model.DetailItem;
import com.lormevan.consumer.hotel_v2.model.TermsNCondition;
import com.lormevan.consumer.hotel_v2.model.TextItem;

import java.util.ArrayList;
import java.util.List;

public final class TermsBottomSheet extends BottomSheetDialogFragment {
    public final BottomSheetDetails details;

    public TermsBottomSheet(BottomSheetDetails details) {
        Intrinsics.checkNotNullParameter(details, "details");

        this.details = details;
    }

    /**
     * Target of the close button's click lambda; it ignores the clicked view and dismisses the
     * sheet.
     */
    public static final void onCreate$lambda$0(TermsBottomSheet this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * Both border colour and border width must be present. The width is only checked for presence
     * here, not read.
     */
    public final boolean hasBorderStyle(DetailItem item) {
        return item.getBorderColor() != null && item.getBorderWidth() != null;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructor) {
            this();
        }
    }

    /**
     * Inflation waits until first use so it can use the fragment's layout inflater; later reads
     * return the same binding.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new Function0() {
        @Override
        public final TermsBottomSheetBinding invoke() {
            TermsBottomSheetBinding inflate = TermsBottomSheetBinding.inflate(getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
            return inflate;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the style is in place before the dialog is created.
        setStyle(STYLE_NORMAL,  R.style.BottomSheetTransparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        getBinding().headerText.setText(this.details.getHeader());
        ImageRequestBuilder
                .with(getContext())
                .imageView(getBinding().image)
                .url(this.details.getImage())
                .circular(true)
                .into();

        getBinding().titleText.setText(this.details.getTitle());

        // complete stays null only when the item list is null, and is Unit otherwise, even for an
        // empty list; after the loop it decides the container padding. A null list leaves only
        // 15dp of bottom padding. An empty list keeps the 16dp sides and 32dp bottom set below,
        // with no rows.
        Unit complete;
        List<DetailItem> detailItemList = this.details.getDetailItemList();
        if (detailItemList == null) {
            complete = null;
        } else {
            int hPadding = AppUtils2.dpToPx(16);
            int vPadding = AppUtils2.dpToPx(32);

            getBinding().detailsContainer.setPadding(hPadding, 0, hPadding, vPadding);

            for (DetailItem item : detailItemList) {
                // Each row is inflated straight into detailsContainer, so rows appear in list
                // order.
                DetailItemBinding detailItemBinding = DetailItemBinding.inflate(LayoutInflater.from(getContext()),
                        getBinding().detailsContainer, true);
                // An unparseable border colour falls back to black at 20% opacity. Styled rows
                // also get the medium corner radius.
                if (hasBorderStyle(item)) {
                    String color = item.getBorderColor();
                    int borderColor = AppUtils2.parseColorOrDefault(color, ResourceUtils.getColor(R.color.black_with_opacity_20));
                    detailItemBinding.containerView.setStrokeColor(borderColor);
                    float sheetRadius = ResourceUtils.getDimension(R.dimen.corner_radius_medium);
                    detailItemBinding.containerView.setSheetRadius(sheetRadius);
                }

                detailItemBinding.setItem(item);

                // A numeric icon code selects a font icon and hides the image. Without one,
                // logoCompletion stays null and the branch below loads iconUrl into the image
                // instead.
                Number iconCode = item.getIconCode();
                Unit logoCompletion;
                if (iconCode != null) {
                    int icon = iconCode.intValue();
                    detailItemBinding.logoIcon.setVisibility(View.VISIBLE);
                    detailItemBinding.logoIcon.setIcon(IconUtils.getIcon(icon));
                    detailItemBinding.logoImage.setVisibility(View.GONE);
                    logoCompletion = Unit.INSTANCE;
                } else {
                    logoCompletion = null;
                }

                if (logoCompletion == null) {
                    detailItemBinding.logoIcon.setVisibility(View.GONE);
                    detailItemBinding.logoImage.setVisibility(View.VISIBLE);

                    // LogoLoadListener hides the row's logo view if this load fails.
                    ImageRequestBuilder.with(getContext())
                            .url(item.getIconUrl())
                            .listener(new LogoLoadListener(detailItemBinding))
                            .imageView(detailItemBinding.logoImage)
                            .into();

                }

                // Title and subtitle sizes are applied in sp only when given. intValue drops any
                // fraction, so 14.5 becomes 14sp.
                TextItem title = item.getTitle();
                if (title != null) {
                    Number textSize = title.getTextSize();
                    if (textSize != null) {
                        int fontSize = textSize.intValue();
                        detailItemBinding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                    }
                }

                TextItem subTitle = item.getSubTitle();
                if (subTitle != null) {
                    Number textSize = subTitle.getTextSize();
                    if (textSize != null) {
                        int fontSize = textSize.intValue();
                        detailItemBinding.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                    }
                }

            }
            complete = Unit.INSTANCE;
        }

        if (complete == null) {
            int bPadding = AppUtils2.dpToPx(15);

            getBinding().detailsContainer.setPadding(0, 0, 0, bPadding);
        }

        getBinding().closeButton.setOnClickListener(view -> onCreate$lambda$0(TermsBottomSheet.this, view));

        // The terms heading and container become visible only when the content list has at least
        // one entry. The adapter, however, is attached whenever the list is non-null, even if it
        // is empty. A missing title leaves termsTitle's text unchanged, and an unparseable title
        // colour falls back to black.
        TermsNCondition termsCondition = this.details.getTermsCondition();
        if (termsCondition != null) {
            Conditions conditionData = termsCondition.getConditions();
            if (conditionData != null) {
                ArrayList<String> contentList = conditionData.getContentList();
                if (contentList != null) {
                    if (contentList.size() > 0) {
                        getBinding().termsTitle.setVisibility(View.VISIBLE);
                        TermsNCondition termsCondition2 = this.details.getTermsCondition();
                        if (termsCondition2 != null) {
                            TextItem title = termsCondition2.getTitle();
                            if (title != null) {
                                getBinding().termsTitle.setText(title.getText());
                                Number textSize = title.getTextSize();
                                if (textSize != null) {
                                    int fontSize = textSize.intValue();
                                    getBinding().termsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                                }
                                String textColor = title.getTextColor();
                                if (textColor != null) {
                                    int color = AppUtils2.parseColorOrDefault(textColor, ResourceUtils.getColor(R.color.black));
                                    getBinding().termsTitle.setTextColor(color);
                                }

                            }
                        }

                        getBinding().termsContainer.setVisibility(View.VISIBLE);
                    }
                    TermsAdapter termsAdapter = new TermsAdapter();
                    getBinding().termsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    TermsNCondition termsCondition2 = this.details.getTermsCondition();
                    // The adapter receives the whole Conditions object, not just its content list.
                    termsAdapter.setConditions(termsCondition2 == null ? null : termsCondition2.getConditions());
                    getBinding().termsRecyclerView.setAdapter(termsAdapter);
                }
            }
        }

        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Every access to the sheet's binding goes through here, and the first call triggers the lazy
     * inflation.
     */
    public final TermsBottomSheetBinding getBinding() {
        return (TermsBottomSheetBinding) this.bindingLazy.getValue();
    }

}

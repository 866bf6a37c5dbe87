/*
 * Static helpers that fill an ItemRowBinding row for a payment mode. setLoadingState switches the
 * loading look on or off. bindPaymentMode sets the logo and name. bindModeSelection sets the
 * subtitle, the icon and the change-mode click handlers. Each method checks its non-null
 * parameters first and throws if one is null.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.common.PaymentSelectModeData;
import com.lormevan.consumer.payament.upi.model.UpiAppModel;
import com.lormevan.consumer.payament.v2.models.UpiRazorPayItemConfig;
import com.lormevan.consumer.payament.v2.models.UpiRazorPayOptionItemConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentModeViewsKt {

	public static final void setLoadingState(ItemRowBinding $this$setLoadingState, boolean loading) {
		Intrinsics.checkNotNullParameter($this$setLoadingState, "<this>");
		$this$setLoadingState.title.setLoading(loading);
		// While loading, the icon cannot be clicked and the image is hidden; passing false
		// restores both.
		$this$setLoadingState.icon.setClickable(!loading);
		ViewExtensionsKt.setVisible($this$setLoadingState.image, !loading);
	}

	public static final void bindPaymentMode(ItemRowBinding $this$bindPaymentMode, DisplayableMode payMode) {
		Intrinsics.checkNotNullParameter($this$bindPaymentMode, "<this>");
		Intrinsics.checkNotNullParameter(payMode, "payMode");
		// UPI options carry their app logo in their data, and it is decoded locally. A missing
		// config or app model clears the image with a null bitmap.
		if (payMode instanceof UpiRazorPayOptionItemConfig) {
			AppCompatImageView appCompatImageView = $this$bindPaymentMode.image;
			UpiAppModel upiAppModel = null;
			UpiRazorPayItemConfig data = ((UpiRazorPayOptionItemConfig) payMode).getData();
			if (data != null) {
				upiAppModel = data.getUpiAppModel();
			}
			appCompatImageView.setImageBitmap(upiAppModel != null ? BooleanUtilsKt.decodeAppLogo(upiAppModel) : null);
		} else {
			// Every other mode loads its logo from getModeImageUrl, with the credit card icon as
			// the placeholder.
			ImageRequestBuilder.with($this$bindPaymentMode.getRoot().getContext()).url(payMode.getModeImageUrl()).imageView($this$bindPaymentMode.image).placeholderRes(R.drawable.icon_credit_card).into();
		}
		$this$bindPaymentMode.title.setText(payMode.getDisplayName());
	}

	public static final void bindModeSelection(ItemRowBinding $this$bindModeSelection, PaymentSelectModeData data, final Function0<Unit> onChangeModeClick) {
		Intrinsics.checkNotNullParameter($this$bindModeSelection, "<this>");
		Intrinsics.checkNotNullParameter(data, "data");
		Intrinsics.checkNotNullParameter(onChangeModeClick, "onChangeModeClick");
		$this$bindModeSelection.subtitle.setText(data.getTitle());
		Number iconCode = data.getIconCode();
		// With no icon code, the icon is left showing whatever it had before.
		if (iconCode != null) {
			int it = iconCode.intValue();
			$this$bindModeSelection.icon.setIcon(IconUtils.getIcon(it));
		}
		// The icon and the title both run onChangeModeClick, and the clicked view is ignored.
		$this$bindModeSelection.icon.setOnClickListener(view -> onIconClicked(onChangeModeClick, view));
		$this$bindModeSelection.title.setOnClickListener(view -> onTextClicked(onChangeModeClick, view));
	}

	public static final void onIconClicked(Function0 $onChangeModeClick, View it) {
		Intrinsics.checkNotNullParameter($onChangeModeClick, "$onChangeModeClick");
		$onChangeModeClick.invoke();
	}

	public static final void onTextClicked(Function0 $onChangeModeClick, View it) {
		Intrinsics.checkNotNullParameter($onChangeModeClick, "$onChangeModeClick");
		$onChangeModeClick.invoke();
	}
}

/*
 * Bottom sheet that shows upgrade-wizard content. The data goes in through the constructor and is
 * saved in the arguments bundle, and onCreate reads it back from there, so the sheet still has its
 * data after the fragment is recreated. The binding is inflated lazily on the first getBinding
 * call and then reused. onViewCreated fills it: it binds the data, tints the footer, adds one
 * SubtitleView per content item and makes the icon close the sheet.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lormevan.consumer.R;
import com.lormevan.consumer.widgets.shared.configs.Properties;
import com.lormevan.consumer.widgets.shared.configs.SubtitleItem;
import com.lormevan.consumer.widgets.shared.views.SubtitleView;
import com.lormevan.consumer.widgets.upgradewizardwidget.UpgradeWizardWidgetData;

import java.util.List;

public final class UpgradeWizardBottomSheet extends BottomSheetDialogFragment {
  public final Lazy binding$delegate;
  public UpgradeWizardWidgetData data;
  /**
   * Default styling with every constructor argument defaulted (mask 255 covers all eight); it is
   * kept unless the data carries its own properties.
   */
  public Properties properties = new Properties(null, null, null, null, 0, null, null, null, 255, null);

  public UpgradeWizardBottomSheet() {
    // Defers inflation until getBinding first needs the view, when the fragment can supply a
    // layout inflater.
    this.binding$delegate = LazyKt.lazy(new BindingFactory());
  }

  public UpgradeWizardBottomSheet(UpgradeWizardWidgetData data) {
    this();
    Intrinsics.checkNotNullParameter(data, "data");
    this.data = data;
    Bundle arguments = new Bundle();
    // The framework recreates fragments through the no-argument constructor, so the arguments
    // bundle is what carries the data across recreation.
    arguments.putParcelable("data", data);
    setArguments(arguments);
  }

  public static final void dismissOnClick(UpgradeWizardBottomSheet sheet, View view) {
    Intrinsics.checkNotNullParameter(sheet, "this$0");
    sheet.dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.data = requireArguments().getParcelable("data");
    // Style 0 is DialogFragment.STYLE_NORMAL, combined with a transparent theme for the sheet.
    setStyle(0, R.style.BottomSheetTransparent);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Returns the same lazily built root each time instead of inflating with the given container.
    return getBinding().getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    getBinding().bindWidgetData(this.data);
    // The binding lives as long as the fragment, so a recreated view reuses this container;
    // clearing it stops subtitles from piling up on a second bind.
    getBinding().container.removeAllViews();
    Properties properties = this.data.getProperties();
    if (properties != null) {
      this.properties = properties;
    }
    // setBackgroundTintList exists only from API 21, so older devices keep the untinted footer.
    if (Build.VERSION.SDK_INT >= 21) {
      // A missing or unparsable body color falls back to the dark gray resource.
      getBinding().footerLayout.setBackgroundTintList(ColorStateList.valueOf(
          AppUtils2.parseColorOrDefault(this.data.getBodyColor(), ResourceUtils.getColor(R.color.dark_gray))));
    }
    List<SubtitleItem> contentList = this.data.getContentList();
    if (contentList != null) {
      for (SubtitleItem subtitleItem : contentList) {
        Context context = getContext();
        SubtitleView subtitleView = null;
        if (context != null) {
          // Mask 6 makes the last two constructor arguments take their default values.
          SubtitleView subtitleView2 = new SubtitleView(context, null, 0, 6, null);
          // Each item is styled with the properties chosen above, either the data's own or the
          // defaults.
          subtitleView2.bindSubtitle(subtitleItem, this.properties);
          subtitleView = subtitleView2;
        }
        getBinding().container.addView(subtitleView);
      }
    }
    // Tapping the icon dismisses the sheet through the static helper.
    getBinding().iconView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View v) {
        dismissOnClick(UpgradeWizardBottomSheet.this, v);
      }
    });
  }

  public final WizardOffersDialogBinding getBinding() {
    return (WizardOffersDialogBinding) this.binding$delegate.getValue();
  }

  /**
   * Lazy initializer that inflates WizardOffersDialogBinding from the fragment's layout inflater.
   */
  public final class BindingFactory extends Lambda<WizardOffersDialogBinding>
      implements Function0<WizardOffersDialogBinding> {
    public BindingFactory() {
      super(0);
    }

    @Override
    public final WizardOffersDialogBinding invoke() {
      return WizardOffersDialogBinding.inflate(UpgradeWizardBottomSheet.this.getLayoutInflater());
    }
  }
}

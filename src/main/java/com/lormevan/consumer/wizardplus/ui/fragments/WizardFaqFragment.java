/*
 * Draws a FAQ page from the WizardFaqViewModel's page data: the footer tint, the title and its
 * color, and one clickable row per content item. A row with details opens a
 * ClickableTextBottomSheet. When the page data is null, nothing on the screen changes. The view
 * model comes from the parent fragment's scope, so other fragments under that parent may share it,
 * and the binding is created once and reused across views. Closing, from the icon or
 * shouldHandleBack, logs the page as closed and asks the hosting activity to go back.
 */
package com.lormevan.consumer.wizardplus.ui.fragments;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.lormevan.consumer.R;
import com.lormevan.consumer.widgets.expandablecontentwidget.ClickableTextDetails;
import com.lormevan.consumer.widgets.expandablecontentwidget.ClickableTextItem;
import com.lormevan.consumer.wizardplus.model.pageConfig.WizardFaqPageData;

import java.util.Iterator;

import unnamed.AppUtils2;
import unnamed.BaseViewModelFactory;
import unnamed.ClickableTextBottomSheet;
import unnamed.ClickableTextItemBinding;
import unnamed.FaqBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.BaseFragment;
import unnamed.ResourceUtils;
import unnamed.WizardFaqViewModel;

public final class WizardFaqFragment extends BaseFragment {
    public WizardFaqPageData pageData;

    public final Lazy viewModel$delegate = LazyKt.lazy(new WizardFaqViewModelProvider());
    public final Lazy binding$delegate = LazyKt.lazy(new WizardFaqBindingInflater());

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "Wizard Plus Faq";
    }

    @Override
    public boolean shouldHandleBack() {
        // Logs the close before asking the activity to go back, then leaves the return value to
        // the base class.
        getViewModel().getGaTracker().logPageClosed(getScreenName());
        baseActivity.onBackPressed();
        return super.shouldHandleBack();
    }

    //region Helpers
    public final FaqBinding getBinding() {
        return (FaqBinding) this.binding$delegate.getValue();
    }

    public final WizardFaqViewModel getViewModel() {
        return (WizardFaqViewModel) this.viewModel$delegate.getValue();
    }
    //endregion

    //region Overrides
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WizardFaqFragment self = this;
        FaqBinding binding = getBinding();

        // The icon takes the same path as back, so it also logs the close.
        binding.iconView.setOnClickListener(v -> {
            self.shouldHandleBack();
        });
        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The analytics category is set even when no page data is available.
        getViewModel().trackGaCategory(getScreenName());
        WizardFaqPageData pageData = getViewModel().getPageData();

        if (pageData != null) {
            // setBackgroundTintList exists from API 21; older devices keep the footer's layout
            // background.
            if (Build.VERSION.SDK_INT >= 21) {
                FaqBinding binding = getBinding();
                String bgColor = pageData.getBgColor();
                // The page's bgColor is parsed with dark_gray given as the default.
                binding.footerLayout.setBackgroundTintList(ColorStateList.valueOf(AppUtils2.parseColorOrDefault(bgColor, ResourceUtils.getColor(R.color.dark_gray))));
            }

            getViewModel().getGaTracker().logPageOpen(getScreenName());

            // Kept on the field because the content loop below reads from it.
            this.pageData = pageData;

            getBinding().titleText.setText(pageData.getPageTitle());

            String titleColor = pageData.getTitleColor();

            // The title color changes only when the page supplies one, with red given as the
            // parsing default.
            if (titleColor != null) {
                int parsedColor = AppUtils2.parseColorOrDefault(titleColor, ResourceUtils.getColor(R.color.red));
                if (parsedColor != -1)
                    getBinding().titleText.setTextColor(parsedColor);
            }

            // The binding outlives the view, so rows from an earlier view are removed first.
            getBinding().firstSection.removeAllViews();

            Iterable contentList = this.pageData.getContentList();

            if (contentList != null) {
                Iterator iterator = contentList.iterator();
                while(iterator.hasNext()) {
                    ClickableTextItem item = (ClickableTextItem) iterator.next();

                    // Each row is inflated with no parent and appended to firstSection afterwards.
                    ClickableTextItemBinding itemBinding = ClickableTextItemBinding.inflate(LayoutInflater.from(getContext()));

                    itemBinding.setData(item);

                    // The listener captures this row's own item, so each row opens its own
                    // details; a row whose item has no details ignores clicks.
                    itemBinding.getRoot().setOnClickListener(event -> {
                        ClickableTextDetails details = item.getDetails();
                        if (details != null) {
                            ClickableTextBottomSheet sheet = new ClickableTextBottomSheet(details);
                            baseActivity.addFragment(sheet, false, null);
                        }
                    });
                    getBinding().firstSection.addView(itemBinding.getRoot());
                }
            }
        }
    }
    //endregion

    //region Inner Classes
    public final class WizardFaqViewModelProvider extends Lambda<WizardFaqViewModel> implements Function0<WizardFaqViewModel> {
        public WizardFaqViewModelProvider() {
            super(0);
        }

        @Override
        public WizardFaqViewModel invoke() {
            Fragment fragment = WizardFaqFragment.this;
            Function0 initializer = (Function0) WizardFaqViewModelInitializer.INSTANCE;

            // Same scoping as WizardBaseFragment: the parent fragment's store when there is one,
            // otherwise this fragment's.
            fragment = fragment.getParentFragment() != null ? fragment.getParentFragment() : fragment;

            if (initializer == null) {
                return ViewModelProviders.of(fragment).get(WizardFaqViewModel.class);
            } else {
                // The factory builds the instance through WizardFaqViewModelInitializer only when
                // the chosen store has none.
                return ViewModelProviders.of(fragment, new BaseViewModelFactory<>(initializer)).get(WizardFaqViewModel.class);
            }
        }
    }

    final class WizardFaqBindingInflater extends Lambda<FaqBinding> implements Function0<FaqBinding> {
        WizardFaqBindingInflater() {
            super(0);
        }

        @Override public final FaqBinding invoke() {
            // Created once per fragment, so every onCreateView returns this binding's root.
            return FaqBinding.inflate(getLayoutInflater());
        }
    }
    //endregion
}

package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.wizardplus.model.pageConfig.WizardPageConfig;
import com.lormevan.consumer.wizardplus.ui.fragments.WizardFaqViewModelInitializer;

/**
 * Base of the Wizard Plus pages (home, referral, settings): each page shows a header list and a
 * widget list, built by the shared WizardFaqViewModel's widget binder, behind a loading and retry
 * view. Subclasses name their views and subscribe to the events of their page.
 */
public abstract class BaseWizardFragment extends BaseFragment {
    public WizardFaqViewModel viewModel;
    public OyoWidgetAdapter primaryAdapter;
    public OyoWidgetAdapter secondaryAdapter;

    public abstract View getLoadingView();

    public abstract RecyclerView getHeaderView();

    public abstract View getProgressBar();

    public abstract RecyclerView getWidgetContainer();

    public abstract OyoTextView getRetryButton();

    public abstract View getRootView();

    public abstract void onRetryRequested();

    public abstract void observeViewModel(WizardFaqViewModel viewModel);

    @Override
    public boolean requiresLogin() {
        return true;
    }

    /** Scoped to the parent fragment, as in WizardBaseFragment, so the pages of one nav host share it. */
    public WizardFaqViewModel getViewModel() {
        if (viewModel == null) {
            Fragment owner = getParentFragment() != null ? getParentFragment() : this;
            viewModel = ViewModelProviders.of(owner, new BaseViewModelFactory<>(WizardFaqViewModelInitializer.INSTANCE)).get(WizardFaqViewModel.class);
        }
        return viewModel;
    }

    /** Lists the page's widgets, built by the view model's widget binder. */
    public OyoWidgetAdapter getPrimaryAdapter() {
        return primaryAdapter;
    }

    /** Lists the page's header widgets. */
    public OyoWidgetAdapter getSecondaryAdapter() {
        return secondaryAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        primaryAdapter = createAdapter(getWidgetContainer());
        secondaryAdapter = createAdapter(getHeaderView());
        getRetryButton().setOnClickListener(v -> {
            getViewModel().getGaTracker().logRetryClicked(getScreenName());
            showLoading();
            onRetryRequested();
        });
        showLoading();
        return getRootView();
    }

    public final OyoWidgetAdapter createAdapter(RecyclerView list) {
        OyoWidgetAdapter adapter = new OyoWidgetAdapter(getContext());
        adapter.setWidgetFactory(getViewModel().getPresenter());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return adapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WizardPlusUseCase controller = getViewModel().getController();
        controller.getLoadingState().observe(getViewLifecycleOwner(), loading -> {
            if (Boolean.TRUE.equals(loading)) {
                showLoading();
            } else {
                showContent();
            }
        });
        controller.getErrorState().observe(getViewLifecycleOwner(), error -> showError());
        observeViewModel(getViewModel());
    }

    public void showLoading() {
        getLoadingView().setVisibility(View.VISIBLE);
        getProgressBar().setVisibility(View.VISIBLE);
        getRetryButton().setVisibility(View.GONE);
    }

    public void showError() {
        getLoadingView().setVisibility(View.VISIBLE);
        getProgressBar().setVisibility(View.GONE);
        getRetryButton().setVisibility(View.VISIBLE);
    }

    public void showContent() {
        getLoadingView().setVisibility(View.GONE);
    }

    /** Logs that the page was opened, once its content shows. */
    public void onContentShown() {
        getViewModel().getGaTracker().logPageOpen(getScreenName());
    }

    /** Paints the page in the page config's background colour, when it names one. */
    public void setPageConfig(WizardPageConfig pageConfig) {
        if (pageConfig != null) {
            int color = AppUtils2.parseColorOrDefault(pageConfig.getBgColor(), Color.TRANSPARENT);
            getRootView().setBackgroundColor(color);
        }
    }

    /** Leaves the page as the back key does. */
    public void closePage() {
        getViewModel().getGaTracker().logPageClosed(getScreenName());
        baseActivity.onBackPressed();
    }
}

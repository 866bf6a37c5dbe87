/*
 * Base screen that shows widget lists in two RecyclerViews, one required and one optional, and
 * switches between loading, error and content states. Subclasses supply the views and bind the
 * shared view model. onCreateView binds the view model and listens for back events. onViewCreated
 * then builds both adapters, gives them the view model's widget factory and subscribes to content
 * and error events. Those events only flip view visibility through showContent and showError,
 * while the retry button hands control to the subclass's onRetry. Page open and close are logged
 * to the view model's tracker under the screen name.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.ui.view.LinearLayoutManagerWrapper;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class BaseWidgetListFragment extends BaseScreenFragment {

    public WidgetAdapter mAdapter;
    public WidgetAdapter mHeaderAdapter;

    // the view model is shared with the parent fragment when there is one
    public final Lazy viewModel = LazyKt.lazy(new Producer<WizardFaqViewModel>() {
        @Override
        public final WizardFaqViewModel invoke() {
            Fragment parent = BaseWidgetListFragment.this.getParentFragment();
            if (parent == null) {
                parent = BaseWidgetListFragment.this;
            }
            BaseViewModel viewModel = ViewModelProviders.of(parent).get(WizardFaqViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "of(it).get(T::class.java)");
            return (WizardFaqViewModel) viewModel;
        }
    });

    /**
     * Called from onCreateView before any observer here is added, so a subclass can wire its own
     * observers to the same view model first.
     */
    public abstract void bindViewModel(WizardFaqViewModel wizardFaqViewModel);

    public abstract View getErrorView();

    public abstract View getLoadingView();

    public abstract OyoTextView getRetryButton();

    public abstract View getRootView();

    public abstract RecyclerView getOptionalRecyclerView();

    /**
     * The Boolean payload is ignored: any error event shows the error state, whatever its value.
     */
    public static final void onErrorVisible(BaseWidgetListFragment this$0, Boolean it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showError();
    }

    /**
     * As with errors, the payload is ignored and every content event shows the lists.
     */
    public static final void onContentVisible(BaseWidgetListFragment this$0, Boolean it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showContent();
    }

    public static final void onRetryClicked(BaseWidgetListFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRetry();
    }

    /**
     * Runs the whole close path of shouldHandleBack and drops its boolean result.
     */
    public static final void onBackRequested(BaseWidgetListFragment this$0, Boolean it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.shouldHandleBack();
    }

    /**
     * Logs the page as closed, asks the hosting activity to go back, then returns whatever the
     * base class decides.
     */
    @Override
    public boolean shouldHandleBack() {
        GaTracker tracker = this.getViewModel().getGaTracker();
        String screenName = this.getScreenName();
        Intrinsics.checkNotNullExpressionValue(screenName, "screenName");
        tracker.logPageClosed(screenName);
        this.baseActivity.onBackPressed();
        return super.shouldHandleBack();
    }

    /**
     * Throws the Kotlin uninitialized-property exception until setupHeaderRecycler or setAdapter
     * has assigned the main adapter.
     */
    public final WidgetAdapter getAdapter() {
        WidgetAdapter adapter = this.mAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            return null;
        } else {
            return adapter;
        }
    }

    /**
     * Throws until setupRecycler or setHeaderAdapter has assigned the header adapter.
     */
    public final WidgetAdapter getHeaderAdapter() {
        WidgetAdapter headerAdapter = this.mHeaderAdapter;
        if (headerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHeaderAdapter");
            return null;
        } else {
            return headerAdapter;
        }
    }

    public abstract void onRetry();

    public final WizardFaqViewModel getViewModel() {
        return (WizardFaqViewModel) this.viewModel.getValue();
    }

    /**
     * Creates the header adapter and attaches it to the optional RecyclerView, which a subclass
     * may return as null.
     */
    public final void setupRecycler() {
        BaseActivity activity = this.baseActivity;
        // With no attached activity no adapter is made, so a later getHeaderAdapter call, here or
        // in setWidgetFactory, throws.
        if (activity != null) {
            this.setHeaderAdapter(new WidgetAdapter(activity));
        }
        RecyclerView recyclerView = this.getOptionalRecyclerView();
        if (recyclerView != null) {
            Context context = recyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "this.context");
            final LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(context, 0, false, 6, null);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(this.getHeaderAdapter());
            // Removing the item animator stops change animations when widgets update in place.
            recyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);
        }
    }

    /**
     * Creates the main adapter and attaches it to the required RecyclerView.
     */
    public final void setupHeaderRecycler() {
        BaseActivity activity = this.baseActivity;
        if (activity != null) {
            this.setAdapter(new WidgetAdapter(activity));
        }
        RecyclerView recyclerView = this.getRecyclerView();
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.context");
        final LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(context, 0, false, 6, null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.getAdapter());
        recyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);
    }

    /**
     * Both adapters must exist before setWidgetFactory, which reads each of them. The observers
     * are bound to the view lifecycle, so they stop when the view is destroyed.
     */
    public final void setupObservers() {
        this.setupRecycler();
        this.setupHeaderRecycler();
        this.setWidgetFactory(this.getViewModel().getWidgetFactory());
        this.getViewModel().getScreenEvents().getContentEvent().observe(this.getViewLifecycleOwner(),
                (EventObserver<Boolean>) isVisible -> BaseWidgetListFragment.onContentVisible(BaseWidgetListFragment.this, isVisible));
        this.getViewModel().getScreenEvents().getErrorEvent().observe(this.getViewLifecycleOwner(),
                (EventObserver<Boolean>) isVisible -> BaseWidgetListFragment.onErrorVisible(BaseWidgetListFragment.this, isVisible));
        OyoTextView vTextView = this.getRetryButton();
        vTextView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View clickedView) {
                BaseWidgetListFragment.onRetryClicked(BaseWidgetListFragment.this, clickedView);
            }
        }));
    }

    public final void setAdapter(WidgetAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.mAdapter = adapter;
    }

    public final void setHeaderAdapter(WidgetAdapter headerAdapter) {
        Intrinsics.checkNotNullParameter(headerAdapter, "<set-?>");
        this.mHeaderAdapter = headerAdapter;
    }

    public abstract RecyclerView getRecyclerView();

    public final void setWidgetFactory(WidgetFactory widgetFactory) {
        Intrinsics.checkNotNullParameter(widgetFactory, "widgetFactory");
        this.getAdapter().setWidgetFactory(widgetFactory);
        this.getHeaderAdapter().setWidgetFactory(widgetFactory);
    }

    /**
     * The error view and retry button keep whatever visibility they already had.
     */
    public final void showLoading() {
        this.getLoadingView().setVisibility(View.VISIBLE);
        RecyclerView vRV = this.getOptionalRecyclerView();
        if (vRV != null) {
            vRV.setVisibility(View.GONE);
        }

        getRecyclerView().setVisibility(View.GONE);
    }

    public final void showError() {
        this.getLoadingView().setVisibility(View.GONE);
        this.getErrorView().setVisibility(View.VISIBLE);
        RecyclerView vRV = this.getOptionalRecyclerView();
        if (vRV != null) {
            vRV.setVisibility(View.GONE);
        }

        this.getRecyclerView().setVisibility(View.GONE);
        OyoTextView vTextView = this.getRetryButton();
        vTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the loading view, error view and retry button, then reveals both lists.
     */
    public final void showContent() {
        this.getLoadingView().setVisibility(View.GONE);
        OyoTextView vTextView = this.getRetryButton();
        vTextView.setVisibility(View.GONE);
        this.getErrorView().setVisibility(View.GONE);
        RecyclerView vRV = this.getOptionalRecyclerView();
        if (vRV != null) {
            vRV.setVisibility(View.VISIBLE);
        }

        this.getRecyclerView().setVisibility(View.VISIBLE);
    }

    /**
     * The returned view comes from getRootView, so a subclass must have it ready when this runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.bindViewModel(this.getViewModel());
        this.getViewModel().getScreenEvents().getBackEvent().observe(this.getViewLifecycleOwner(),
                (EventObserver<Boolean>) isRequested -> BaseWidgetListFragment.onBackRequested(BaseWidgetListFragment.this, isRequested));
        return this.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView because it reads the created view hierarchy and
        // the view lifecycle owner.
        this.setupObservers();
        WizardFaqViewModel viewModel = this.getViewModel();
        String screenName = this.getScreenName();
        Intrinsics.checkNotNullExpressionValue(screenName, "screenName");
        viewModel.trackGaCategory(screenName);
        GaTracker tracker = this.getViewModel().getGaTracker();
        String openedScreenName = this.getScreenName();
        Intrinsics.checkNotNullExpressionValue(openedScreenName, "screenName");
        tracker.logPageOpen(openedScreenName);
        // Gives the retry button a red background with corners rounded by 4 dp converted to
        // pixels.
        Drawable background = DrawableUtils.createRoundedDrawable(AppUtils2.getCompatColor(this.getContext(), R.color.red), AppUtils2.dpToPx(4.0F));
        this.getRetryButton().setBackground(background);
        // A transparent divider adds blank space between items of the main list without drawing a
        // line. It is added each time a view is created, on that view's RecyclerView.
        ListDividerDecoration divider = new ListDividerDecoration(this.getContext(), 1);
        divider.setDivider(DrawableUtils.createDividerDrawable(this.getContext(), 16, R.color.transparent));
        this.getRecyclerView().addItemDecoration(divider);
    }

    /**
     * Reports true, so screens built on this base declare that they need login unless a subclass
     * overrides it.
     */
    @Override
    public boolean requiresLogin() {
        return true;
    }
}

package unnamed;

import kotlin.Unit;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.LockUnlockButtonWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.OfferDescriptionConfig;
import com.lormevan.consumer.softcheckin.widgets.model.SoftCheckInHeaderData;
import com.lormevan.consumer.ui.view.LinearLayoutManagerWrapper;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

/**
 * Shows the offer image, a list of reward widgets and a lock button, each driven by its own
 * view-model stream.
 */
public final class LockRewardsFragment extends BaseFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Binding and view model are created lazily on first access, so they exist only once the
     * fragment has a context.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new BindingInitializer());
    public final Lazy viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
    public WidgetAdapter2 adapter;

    final class BindingInitializer extends Lambda<LockRewardsBinding> implements Function0<LockRewardsBinding> {

        public BindingInitializer() {
            super(0);
        }

        @Override
        public final LockRewardsBinding invoke() {
            LockRewardsBinding binding = LockRewardsBinding.inflate(LockRewardsFragment.this.getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
            return binding;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public final LockRewardsFragment newInstance() {
            return new LockRewardsFragment();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    final class ViewModelInitializer extends Lambda<LockRewardsViewModel> implements Function0<LockRewardsViewModel> {

        public ViewModelInitializer() {
            super(0);
        }

        @Override
        public final LockRewardsViewModel invoke() {
            Fragment fragment = LockRewardsFragment.this;
            RewardsViewModelInitializer baseViewModelInitializer = RewardsViewModelInitializer.INSTANCE;
            // Scoped to the parent fragment when there is one, so sibling fragments under the same
            // parent share a single view model.
            Fragment parentFragment = fragment.getParentFragment();
            if (parentFragment != null) {
                fragment = parentFragment;
            }
            // INSTANCE is assigned in a static initializer and is never null here, so the factory
            // path is the one taken.
            if (baseViewModelInitializer == null) {
                BaseViewModel viewModel = ViewModelProviders.of(fragment).get(LockRewardsViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "of(it).get(T::class.java)");
                return (LockRewardsViewModel) viewModel;
            }
            BaseViewModel factoryViewModel = ViewModelProviders.of(fragment, new ViewModelFactory<>(baseViewModelInitializer)).get(LockRewardsViewModel.class);
            Intrinsics.checkNotNullExpressionValue(factoryViewModel, "of(it, BaseViewModelFact\u2026ator)).get(T::class.java)");
            return (LockRewardsViewModel) factoryViewModel;
        }
    }

    public static final void onBackClicked(LockRewardsFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.navigateBack();
    }

    public static final void onImageLoadFailed(LockRewardsFragment this$0) {
        this$0.hideOfferImage();
    }

    public static final void onImageLoaded(LockRewardsFragment this$0) {
        this$0.showOfferImage();
    }

    /**
     * A Success with null data still counts as bindable, because the null check sets z to true;
     * only a non-null value of another type is ignored.
     */
    public static final void onLockButtonChanged(LockRewardsFragment this$0, Resource resource) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (resource instanceof Resource.Success) {
            Resource.Success success = (Resource.Success) resource;
            Object data = success.getData();
            boolean z = true;
            if (data != null) {
                z = data instanceof LockUnlockButtonWidgetConfig;
            }
            if (z) {
                this$0.getBinding().lockButton.bind((LockUnlockButtonWidgetConfig) success.getData());
                return;
            }
            return;
        }
        // Error and loading states both hide the button; the branches are kept apart but behave
        // the same.
        if (resource instanceof Resource.Error) {
            this$0.getBinding().lockButton.hide();
        } else {
            this$0.getBinding().lockButton.hide();
        }
    }

    public static final void onOfferChanged(LockRewardsFragment this$0, Resource resource) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The cast is unchecked here; bindOffer casts again to OfferDescriptionConfig and will
        // throw on any other config type.
        if (resource instanceof Resource.Success) {
            this$0.bindOffer((OyoWidgetConfig) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            this$0.hideOfferImage();
        } else {
            this$0.hideOfferImage();
        }
    }

    public static final void onRewardListChanged(LockRewardsFragment this$0, Resource resource) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (resource instanceof Resource.Success) {
            List list = (List) ((Resource.Success) resource).getData();
            Unit unit = null;
            // A null list hides the list, while an empty list is still shown and submitted.
            if (list != null) {
                this$0.showRewardList();
                this$0.submitRewards(list);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                this$0.hideRewardList();
                return;
            }
            return;
        }
        if (resource instanceof Resource.Error) {
            this$0.hideRewardList();
        } else {
            this$0.hideRewardList();
        }
    }

    public final void bindClickListener() {
        View view = getBinding().backButton;
        ViewUtils.setVisible(view, true);
        view.setOnClickListener(clickedView -> onBackClicked(this, clickedView));
    }

    public final LockRewardsBinding getBinding() {
        return (LockRewardsBinding) this.binding$delegate.getValue();
    }

    public final LockRewardsViewModel getViewModel() {
        return (LockRewardsViewModel) this.viewModel$delegate.getValue();
    }

    public final void hideOfferImage() {
        UrlImageView urlImageView = getBinding().offerImage;
        ViewUtils.setVisible(urlImageView, false);
    }

    public final void hideRewardList() {
        RecyclerView recyclerView = getBinding().rewardList;
        ViewUtils.setVisible(recyclerView, false);
    }

    public final void loadRightIcon(String str) {
        UrlImageView urlImageView = getBinding().rightIcon;
        // The Unit value records whether a URL was loaded; a null URL hides the icon.
        Unit unit = null;
        if (str == null) {
            unit = null;
        } else {
            ViewUtils.setVisible(urlImageView, true);
            urlImageView.loadUrl(urlImageView.getContext(), str);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            ViewUtils.setVisible(urlImageView, false);
        }
    }

    public final void navigateBack() {
        BaseActivity baseActivity;
        FragmentActivity activity = getActivity();
        // Does nothing when the host is not a BaseActivity.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            baseActivity.onBackPressed();
        }
    }

    public final void observeViewModel(LockRewardsViewModel lockRewardsViewModel) {
        lockRewardsViewModel.getOfferData().observe(getViewLifecycleOwner(), resource -> onOfferChanged(this, resource));
        lockRewardsViewModel.getRewardListData().observe(getViewLifecycleOwner(), resource -> onRewardListChanged(this, resource));
        lockRewardsViewModel.getLockButtonData().observe(getViewLifecycleOwner(), resource -> onLockButtonChanged(this, resource));
    }

    public final void setupRecycler() {
        RecyclerView view = getBinding().rewardList;
        // The adapter is created only when baseActivity is set; otherwise the check below throws
        // an uninitialized-property error.
        BaseActivity baseActivity = this.baseActivity;
        if (baseActivity != null) {
            this.adapter = new WidgetAdapter2(baseActivity);
        }
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.context");
        // Orientation 0 is horizontal and false means not reversed; 6 is a default-arguments mask.
        view.setLayoutManager(new LinearLayoutManagerWrapper(context, 0, false, 6, (DefaultConstructorMarker) null));
        WidgetAdapter2 widgetAdapter2 = this.adapter;
        if (widgetAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            widgetAdapter2 = null;
        }
        view.setAdapter(widgetAdapter2);
        // Removing the animator stops item change animations when widgets are resubmitted.
        view.setItemAnimator((RecyclerView.ItemAnimator) null);
    }

    public final void setupViews() {
        setupRecycler();
        bindClickListener();
    }

    public final void showOfferImage() {
        UrlImageView urlImageView = getBinding().offerImage;
        ViewUtils.setVisible(urlImageView, true);
    }

    public final void showRewardList() {
        RecyclerView recyclerView = getBinding().rewardList;
        ViewUtils.setVisible(recyclerView, true);
    }

    public final void submitRewards(List<? extends OyoWidgetConfig> list) {
        WidgetAdapter2 widgetAdapter2 = this.adapter;
        if (widgetAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            widgetAdapter2 = null;
        }
        widgetAdapter2.submitWidgets(list);
    }

    public final void bindOffer(OyoWidgetConfig oyoWidgetConfig) {
        Object imageUrl;
        OfferDescriptionConfig offerDescriptionConfig = (OfferDescriptionConfig) oyoWidgetConfig;
        Object boundView = null;
        if (offerDescriptionConfig != null) {
            SoftCheckInHeaderData data = offerDescriptionConfig.getData();
            Object noImageUrl = null;
            loadRightIcon(data == null ? null : data.getRightIconUrl());
            UrlImageView urlImageView = getBinding().offerImage;
            // The image is made visible before loading and hidden again by the failure callback,
            // so a failed load leaves no empty frame.
            showOfferImage();
            ImageRequestBuilder listener = ImageRequestBuilder.with(urlImageView.getContext()).imageView(urlImageView).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                        boolean isFirstResource) {
                    LockRewardsFragment.onImageLoaded(LockRewardsFragment.this);
                    // Returning false lets the library go on to set the drawable or error
                    // placeholder as usual.
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    LockRewardsFragment.onImageLoadFailed(LockRewardsFragment.this);
                    return false;
                }
            });
            SoftCheckInHeaderData data2 = offerDescriptionConfig.getData();
            if (data2 == null) {
                imageUrl = noImageUrl;
            } else {
                imageUrl = data2.getImageUrl();
            }
            listener.url((String) imageUrl).into();
            boundView = urlImageView;
        }
        // Reached only when the config was null, which hides the image.
        if (boundView == null) {
            hideOfferImage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Views and the adapter must exist before observing, because the observers submit into the
        // adapter right away.
        setupViews();
        getViewModel().trackScreen("Lock Rewards Screen");
        getViewModel().setScreenName(getScreenName());
        String theme = getViewModel().getTheme();
        // The dark theme fills the root black, rounds the list's top corners by 16dp and turns the
        // back icon white; -16777216 is opaque black and -1 is white.
        if (theme != null && Intrinsics.areEqual(theme, "black")) {
            LockRewardsBinding binding = getBinding();
            binding.rewardList.setBackground(DrawableUtils2.createRoundedRectDrawable(-16777216, 0, 0, AppUtils2.dpToPx(16.0f), AppUtils2.dpToPx(16.0f), 0, 0));
            binding.getRoot().setBackgroundColor(-16777216);
            binding.backButton.setIconColor(-1);
        }
        observeViewModel(getViewModel());
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "View Rewards";
    }
}

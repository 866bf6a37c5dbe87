/*
 * Shows the terms of a RewardsOfferItem in a horizontal RecyclerView. newInstance stores the item
 * in the arguments, and onCreate reads it back, leaving the screen if it is absent. onCreateView
 * returns the root of a lazily inflated binding, and onViewCreated sets up the list before
 * submitting the terms to it. The binding and the adapter are each created on first access and
 * kept in final fields for the life of this fragment instance.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.softcheckin.widgets.model.RewardsOfferItem;
import com.lormevan.consumer.ui.view.LinearLayoutManagerWrapper;

public final class ViewTermsFragment extends BaseFragment {
    /**
     * Lazy delegates; because they sit in final fields, a repeated onCreateView returns the same
     * root view.
     */
    public final Lazy binding$delegate;
    public final Lazy adapter$delegate;
    /**
     * Stays null until onCreate finds the offer in the arguments.
     */
    public RewardsOfferItem rewardsOffer;
    public static final Companion Companion = new Companion(null);

    public ViewTermsFragment() {
        // Inflates the binding lazily with this fragment's layout inflater
        final class BindingInitializer extends Lambda<RecyclerViewLayoutBinding> implements Function0<RecyclerViewLayoutBinding> {
            @Override
            public final RecyclerViewLayoutBinding invoke() {
                // Inflation waits until the first getBinding call, which onCreateView makes.
                RecyclerViewLayoutBinding binding = RecyclerViewLayoutBinding.inflate(getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
                return binding;
            }

            public BindingInitializer() {
                super(0);
            }
        }
        binding$delegate = LazyKt.lazy(new BindingInitializer());
        adapter$delegate = LazyKt.lazy(TermsAdapterFactory.INSTANCE);
    }

    public static final void onBackButtonClicked$lambda$3(ViewTermsFragment viewTermsFragment, View view) {
        viewTermsFragment.goBack();
    }

    public final void goBack() {
        FragmentActivity activity = getActivity();
        // Back is triggered only when the host is a BaseActivity; with any other host, nothing
        // happens.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            baseActivity.onBackPressed();
        }
    }

    public final RecyclerViewLayoutBinding getBinding() {
        return (RecyclerViewLayoutBinding) this.binding$delegate.getValue();
    }

    public final TermsAdapter getAdapter() {
        return (TermsAdapter) this.adapter$delegate.getValue();
    }

    public final void setupViews() {
        getBinding().getRoot().setBackground(ResourceUtils.getDrawable(R.drawable.rounded_dialog));
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setAdapter(getAdapter());
        // With the item animator removed, list updates show without animation.
        recyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Orientation 0 is horizontal and the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(context, 0, false, 6, null));
        getBinding().iconView.setOnClickListener(view -> onBackButtonClicked$lambda$3(this, view));
    }

    public final void loadTerms() {
        RewardsOfferItem rewardsOfferItem = this.rewardsOffer;
        // Terms are submitted only when an offer with a non-null terms list is present; otherwise
        // the list stays empty.
        if (rewardsOfferItem != null && rewardsOfferItem.getTermsList() != null) {
            TermsAdapter termsAdapter = getAdapter();
            RewardsOfferItem rewardsOfferItem2 = this.rewardsOffer;
            ViewExtensionsKt.submitListSafely(termsAdapter, rewardsOfferItem2 == null ? null : rewardsOfferItem2.getTermsList());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            // A missing offer leaves the screen through the host's back handling.
            goBack();
        } else {
            // The key must match the one newInstance writes.
            RewardsOfferItem rewardsOfferItem = arguments.getParcelable("view_terms_soft_checkin");
            if (rewardsOfferItem != null) {
                this.rewardsOffer = rewardsOfferItem;
            } else {
                goBack();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        view = root;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // setupViews attaches the adapter before loadTerms submits the list to it.
        setupViews();
        loadTerms();
    }

    @Override
    public boolean requiresLogin() {
        // This screen is shown only to logged-in users.
        return true;
    }

    @Override
    public String getScreenName() {
        return "View Terms";
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The required entry point: it puts the offer under the key that onCreate reads.
         */
        public final ViewTermsFragment newInstance(RewardsOfferItem rewardsOfferItem) {
            Intrinsics.checkNotNullParameter(rewardsOfferItem, "rewardsOfferItem");
            ViewTermsFragment viewTermsFragment = new ViewTermsFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("view_terms_soft_checkin", rewardsOfferItem);
            viewTermsFragment.setArguments(bundle);
            return viewTermsFragment;
        }
    }
}

/*
 * Shows the account-linking screen. newInstance packs a LinkingFragmentInitModel into the
 * arguments, and onCreateView inflates fragment_linking into a binding. onViewCreated hands the
 * model to a lazily built presenter, starts it, then styles the views and wires their clicks. The
 * presenter calls back through the LinkAccountView methods to show the existing-account message,
 * list matching accounts and toggle progress. The list shows at most three rows until the see-more
 * control flips the shared expanded flag, which both adapter and presenter are told about. All
 * view access goes through the binding field set in onCreateView.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.social_login.LinkingFragmentInitModel;
import com.lormevan.consumer.social_login.linking.presenter.LinkAccountPresenter;
import com.lormevan.consumer.social_login.models.UserDetails;
import com.lormevan.consumer.ui.view.IconTextView;

import java.util.List;

public final class LinkingFragment extends BaseFragment implements LinkAccountView {

    /**
     * Static holder, reached from Java as LinkingFragment.Companion, that carries the factory and
     * a screen title.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Null until onCreateView runs; every getter and view method below throws
     * UninitializedPropertyAccessException if called before that.
     */
    public AccountLinkSuccessBinding binding;
    /**
     * The two lazies below are created in the constructor but only resolved on first use.
     */
    public final Lazy presenterLazy;
    public final Lazy adapterLazy;

    /**
     * False at start, so the list opens collapsed; it is flipped on each see-more click and passed
     * to the adapter along with the visible count.
     */
    public boolean expanded;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getScreenTitle() {
            return "Link Account Screen";
        }

        /**
         * Stores the model under the init_config key, the same key onViewCreated reads back; a
         * fragment built without this factory has no model and never starts its presenter.
         */
        public final LinkingFragment newInstance(LinkingFragmentInitModel linkingFragmentInitModel) {
            Intrinsics.checkNotNullParameter(linkingFragmentInitModel, "linkingInitModel");
            Bundle bundle = new Bundle();
            bundle.putParcelable("init_config", linkingFragmentInitModel);
            LinkingFragment linkingFragment = new LinkingFragment();
            linkingFragment.setArguments(bundle);
            return linkingFragment;
        }
    }

    public LinkingFragment() {
        Lazy lazyPresenter;
        Lazy lazyAdapter;
        // Lazy fields are built here rather than eagerly because the activity does not exist yet
        // when the fragment is constructed.
        lazyPresenter = LazyKt.lazy(new PresenterInitializer());
        this.presenterLazy = lazyPresenter;
        lazyAdapter = LazyKt.lazy(new AdapterInitializer());
        this.adapterLazy = lazyAdapter;
    }

    /**
     * Clicking the create-new-account title forwards straight to the presenter, with no local
     * state change.
     */
    public static final void onCreateAccountClick(LinkingFragment linkingFragment, View view) {
        Intrinsics.checkNotNullParameter(linkingFragment, "this$0");
        linkingFragment.getPresenter().onCreateAccountClicked();
    }

    /**
     * The first call also resolves the presenter, because the adapter is built from the
     * presenter's link-account listener.
     */
    public final LinkAccountAdapter getAdapter() {
        return (LinkAccountAdapter) this.adapterLazy.getValue();
    }

    // At most three accounts are shown while the list is collapsed.
    public final int getVisibleCount(int size) {
        // For example, 5 accounts give 3 and 2 accounts give 2. The count is the same whether the
        // list is expanded or not; the expanded flag is sent alongside it.
        return size > 3 ? 3 : size;
    }

    /**
     * Bound in setupViews to the icon of the secondaryIcon view, not to the whole view.
     */
    public static final void onLinkAccountClick(LinkingFragment linkingFragment, View view) {
        Intrinsics.checkNotNullParameter(linkingFragment, "this$0");
        linkingFragment.getPresenter().onVerifyProfileClicked();
    }

    /**
     * Toggles expansion and tells the presenter the new state. It then swaps the see-more label
     * and trailing icon between the see_less and see_more pair and pushes the count and flag to
     * the adapter. items is the list captured when setupAdapter installed the listener.
     */
    public static final void onSeeMoreClick(LinkingFragment linkingFragment, List<? extends UserDetails> items, View view) {
        Intrinsics.checkNotNullParameter(linkingFragment, "this$0");
        Intrinsics.checkNotNullParameter(items, "$items");
        linkingFragment.expanded = !linkingFragment.expanded;
        linkingFragment.getPresenter().onAccountsToggled(linkingFragment.expanded);
        if (linkingFragment.expanded) {
            TextView seeMoreView = linkingFragment.getSeeMoreView();
            if (seeMoreView != null) {
                seeMoreView.setText(ResourceUtils.getString(R.string.see_less));
            }
            IconTextView seeMoreView2 = linkingFragment.getSeeMoreView();
            if (seeMoreView2 != null) {
                // Only the third of the four icon slots is set; the expanded and collapsed states
                // use different icon codes, and the other slots get null.
                seeMoreView2.setIcons(null, null, IconUtils.getIcon(1194), null);
            }
        } else {
            TextView seeMoreView3 = linkingFragment.getSeeMoreView();
            if (seeMoreView3 != null) {
                seeMoreView3.setText(ResourceUtils.getString(R.string.see_more));
            }
            IconTextView seeMoreView4 = linkingFragment.getSeeMoreView();
            if (seeMoreView4 != null) {
                seeMoreView4.setIcons(null, null, IconUtils.getIcon(1143), null);
            }
        }
        // The visible count does not change here; only the expanded flag differs from the previous
        // call.
        linkingFragment.getAdapter().setSelectedCount(linkingFragment.getVisibleCount(items.size()), linkingFragment.expanded);
    }

    public final LinkAccountContract getPresenter() {
        return (LinkAccountContract) this.presenterLazy.getValue();
    }

    public final RecyclerView getRecyclerView() {
        AccountLinkSuccessBinding accountLinkSuccessBinding = this.binding;
        if (accountLinkSuccessBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountLinkSuccessBinding = null;
        }
        // throwUninitializedPropertyAccessException always throws, so the null assignment above
        // never reaches this dereference.
        return accountLinkSuccessBinding.resultsList;
    }

    public final IconTextView getSeeMoreView() {
        AccountLinkSuccessBinding accountLinkSuccessBinding = this.binding;
        if (accountLinkSuccessBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountLinkSuccessBinding = null;
        }
        // The see-more control is the binding's primaryIcon view.
        return accountLinkSuccessBinding.primaryIcon;
    }

    /**
     * Configures the shared adapter for a new user list and returns it for showAccounts to attach.
     * For example, 4 users show the see-more control, while 3 or fewer hide it, matching the cap
     * of 3 in getVisibleCount.
     */
    public final RecyclerView.Adapter<?> setupAdapter(List<UserDetails> items, int selectedUserIndex) {
        if (items.size() > 3) {
            getSeeMoreView().setVisibility(View.VISIBLE);
        } else {
            getSeeMoreView().setVisibility(View.GONE);
        }
        // The same adapter instance is reused across calls, so each call overwrites the selected
        // position, users and count set by the previous one.
        getAdapter().setSelectedPosition(selectedUserIndex);
        getAdapter().setUsers(items);
        getAdapter().setSelectedCount(getVisibleCount(items.size()), this.expanded);
        TextView seeMoreView = getSeeMoreView();
        if (seeMoreView != null) {
            // A new listener replaces any earlier one, capturing this call's items so that later
            // toggles recount against the current list.
            seeMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    LinkingFragment.onSeeMoreClick(LinkingFragment.this, items, view);
                }
            });
        }
        return getAdapter();
    }

    /**
     * Must run after onCreateView because it reads binding repeatedly. It sets the link-account
     * and create-account labels and clicks, the rounded backgrounds, and the list's layout and
     * spacing.
     */
    public final void setupViews() {
        AccountLinkSuccessBinding accountLinkSuccessBinding = this.binding;
        if (accountLinkSuccessBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountLinkSuccessBinding = null;
        }
        accountLinkSuccessBinding.secondaryIcon.setText(ResourceUtils.getString(R.string.link_account));
        AccountLinkSuccessBinding accountLinkSuccessBinding2 = this.binding;
        if (accountLinkSuccessBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountLinkSuccessBinding2 = null;
        }
        accountLinkSuccessBinding2.secondaryIcon.setTypeface(FontManager.semiBoldTypeface);
        AccountLinkSuccessBinding accountLinkSuccessBinding3 = this.binding;
        if (accountLinkSuccessBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountLinkSuccessBinding3 = null;
        }
        accountLinkSuccessBinding3.secondaryIcon.setOnIconClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LinkingFragment.onLinkAccountClick(LinkingFragment.this, view);
            }
        });
        AccountLinkSuccessBinding accountLinkSuccessBinding4 = this.binding;
        if (accountLinkSuccessBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountLinkSuccessBinding4 = null;
        }
        accountLinkSuccessBinding4.titleView.setText(ResourceUtils.getString(R.string.create_new_account));
        AccountLinkSuccessBinding accountLinkSuccessBinding5 = this.binding;
        if (accountLinkSuccessBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountLinkSuccessBinding5 = null;
        }
        accountLinkSuccessBinding5.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LinkingFragment.onCreateAccountClick(LinkingFragment.this, view);
            }
        });
        AccountLinkSuccessBinding accountLinkSuccessBinding6 = this.binding;
        if (accountLinkSuccessBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountLinkSuccessBinding6 = null;
        }
        // The title and the root layout get the same rounded-drawable arguments except for the
        // fill color: transparent here, white for the root.
        accountLinkSuccessBinding6.titleView.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.transparent), AppUtils2.dpToPx(1.0F), ResourceUtils.getColor(R.color.black_with_opacity_8), AppUtils2.dpToPx(4.0F)));
        AccountLinkSuccessBinding accountLinkSuccessBinding7 = this.binding;
        if (accountLinkSuccessBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountLinkSuccessBinding7 = null;
        }
        accountLinkSuccessBinding7.rootLayout.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.white), AppUtils2.dpToPx(1.0F), ResourceUtils.getColor(R.color.black_with_opacity_8), AppUtils2.dpToPx(4.0F)));
        // Orientation 1 is RecyclerView.VERTICAL and reverseLayout is false, so accounts stack top
        // to bottom.
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        ListDividerDecoration dividerItemDecoration = new ListDividerDecoration(getContext(), 1, 0);
        // The divider drawable is built with the value 8 and a transparent color, so rows are
        // spaced apart without a visible line.
        dividerItemDecoration.setDivider(DrawableUtils.createDividerDrawable(getContext(), 8, R.color.transparent));
        // addItemDecoration adds rather than replaces, so running setupViews twice on the same
        // view would stack two dividers.
        getRecyclerView().addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void showAccounts(List<UserDetails> users, int selectedUserIndex) {
        // A null list leaves whatever adapter the RecyclerView already has.
        if (users == null) {
            return;
        }
        getRecyclerView().setAdapter(setupAdapter(users, selectedUserIndex));
    }

    @Override
    public void showExistingAccount(String type, String value, boolean hasMultipleAccounts) {
        Intrinsics.checkNotNullParameter(type, "type");
        StringBuilder sb = new StringBuilder();
        if (hasMultipleAccounts) {
            sb.append(ResourceUtils.getString(R.string.you_already_have_multiple_accounts_with));
        } else {
            sb.append(ResourceUtils.getString(R.string.you_already_have_an_account_with));
        }
        sb.append(" ").append(type).append(" : ").append(value);
        AccountLinkSuccessBinding accountLinkSuccessBinding = this.binding;
        if (accountLinkSuccessBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountLinkSuccessBinding = null;
        }
        accountLinkSuccessBinding.subtitleView.setText(sb.toString());
        AccountLinkSuccessBinding accountLinkSuccessBinding2 = this.binding;
        if (accountLinkSuccessBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountLinkSuccessBinding2 = null;
        }
        accountLinkSuccessBinding2.subtitleView.setTypeface(FontManager.semiBoldTypeface);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent false, so the fragment returns the root for the framework
        // to attach.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_linking, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…inking, container, false)");
        AccountLinkSuccessBinding accountLinkSuccessBinding = (AccountLinkSuccessBinding) inflate;
        // This must be stored before onViewCreated runs, because setupViews and the view getters
        // dereference it.
        this.binding = accountLinkSuccessBinding;
        // The binding was assigned on the line above, so this check cannot fire here.
        if (accountLinkSuccessBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountLinkSuccessBinding = null;
        }
        return accountLinkSuccessBinding.getRoot();
    }

    @Override
    public String getScreenName() {
        return "Link Screen 1";
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // If the arguments or the init_config model are missing, the presenter is neither given a
        // model nor started, but the views are still set up.
        if (arguments != null) {
            LinkingFragmentInitModel linkingFragmentInitModel = (LinkingFragmentInitModel) arguments.getParcelable("init_config");
            if (linkingFragmentInitModel != null) {
                getPresenter().setInitModel(linkingFragmentInitModel);
                // start runs before setupViews, so the layout manager and divider decoration are
                // added only after the presenter has started.
                getPresenter().start();
            }
        }
        setupViews();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        AccountLinkSuccessBinding accountLinkSuccessBinding = this.binding;
        if (accountLinkSuccessBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accountLinkSuccessBinding = null;
        }
        // Uses GONE rather than INVISIBLE, so the hidden progress view takes no space.
        accountLinkSuccessBinding.accountLinkSuccessView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the presenter with this fragment as its view and an AuthDialogPresenter on
     * baseActivity; it throws if baseActivity is still null on the first getPresenter call.
     */
    public final class PresenterInitializer extends Lambda<LinkAccountPresenter> implements Function0<LinkAccountPresenter> {
        public PresenterInitializer() {
            super(0);
        }

        @Override
        public final LinkAccountPresenter invoke() {
            LinkingFragment linkingFragment = LinkingFragment.this;
            BaseActivity baseActivity = linkingFragment.baseActivity;
            Intrinsics.checkNotNullExpressionValue(baseActivity, "mActivity");
            return new LinkAccountPresenter(linkingFragment, new AuthDialogPresenter(baseActivity));
        }
    }

    public final class AdapterInitializer extends Lambda<LinkAccountAdapter> implements Function0<LinkAccountAdapter> {
        public AdapterInitializer() {
            super(0);
        }

        @Override
        public final LinkAccountAdapter invoke() {
            // Resolves the presenter lazy first, so the adapter receives the listener of the same
            // presenter the fragment uses.
            return new LinkAccountAdapter(LinkingFragment.this.getPresenter().getLinkAccountListener());
        }
    }
}

package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.oyocash.view.OyoWalletCardView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Data binding for the fragment_oyocash_details layout: the collapsing-tabs views (tags binding_1 to
 * binding_15, the included header at 3) and the views it binds by id; it has no variables, so a
 * rebind only clears the dirty flags.
 */
public class FragmentOyocashDetailsBinding extends CollapsingTabsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(25);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final androidx.viewpager.widget.ViewPager viewpagerOyocash;
    public final com.google.android.material.tabs.TabLayout tablayoutOyocash;
    public final com.lormevan.consumer.oyocash.view.OyoWalletCardView oyowalletcardview;
    public final com.lormevan.consumer.ui.view.OyoTextView tvOyocashWalletName;
    public final com.lormevan.consumer.ui.view.OyoTextView inviteEarnTv;
    public final com.lormevan.consumer.ui.view.OyoTextView inviteEarnCta;
    public final com.lormevan.consumer.ui.view.SimpleIconView ivOyocashBack;
    public final View ivOyocashInfobtn;
    public final com.lormevan.consumer.ui.view.OyoTextView tvOyocashTransactiontitle;

    static {
        sIncludes.setIncludes(0, new String[]{"hotel_widget_view"}, new int[]{3}, new int[]{R.layout.hotel_widget_view});
        sViewsWithIds.put(R.id.viewpager_oyocash, 16);
        sViewsWithIds.put(R.id.tablayout_oyocash, 17);
        sViewsWithIds.put(R.id.oyowalletcardview, 18);
        sViewsWithIds.put(R.id.tv_oyocash_wallet_name, 19);
        sViewsWithIds.put(R.id.invite_earn_tv, 20);
        sViewsWithIds.put(R.id.invite_earn_cta, 21);
        sViewsWithIds.put(R.id.iv_oyocash_back, 22);
        sViewsWithIds.put(R.id.iv_oyocash_infobtn, 23);
        sViewsWithIds.put(R.id.tv_oyocash_transactiontitle, 24);
    }

    public FragmentOyocashDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public FragmentOyocashDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (CollapsingToolbarLayout) bindings[2],
                (IncludedLayoutBinding) bindings[3], (ImageView) bindings[4], (OyoTextView) bindings[5],
                (OyoTextView) bindings[6], (SimpleIconView) bindings[7], (SimpleIconView) bindings[8],
                (LinearLayout) bindings[9], (OyoWalletCardView) bindings[10], (TabLayout) bindings[11],
                (Toolbar) bindings[12], (Toolbar) bindings[13], (OyoTextView) bindings[14], (ViewPager) bindings[15]);
        this.viewpagerOyocash = (androidx.viewpager.widget.ViewPager) bindings[16];
        this.tablayoutOyocash = (com.google.android.material.tabs.TabLayout) bindings[17];
        this.oyowalletcardview = (com.lormevan.consumer.oyocash.view.OyoWalletCardView) bindings[18];
        this.tvOyocashWalletName = (com.lormevan.consumer.ui.view.OyoTextView) bindings[19];
        this.inviteEarnTv = (com.lormevan.consumer.ui.view.OyoTextView) bindings[20];
        this.inviteEarnCta = (com.lormevan.consumer.ui.view.OyoTextView) bindings[21];
        this.ivOyocashBack = (com.lormevan.consumer.ui.view.SimpleIconView) bindings[22];
        this.ivOyocashInfobtn = (View) bindings[23];
        this.tvOyocashTransactiontitle = (com.lormevan.consumer.ui.view.OyoTextView) bindings[24];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

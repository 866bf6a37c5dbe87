package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lormevan.consumer.R;
import com.lormevan.consumer.oyocash.model.OyoCashWalletInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the cash wallet's transaction tabs: all, earned (credits, type 2) and spent (debits,
 * type 1). As the details presenter's wallet view it hands the loaded wallet, or the load error, to
 * every tab.
 */
public final class CashPagerAdapter extends FragmentPagerAdapter implements WalletView {
    public final List<TransactionsFragment2> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    /** The wallet failed to load: tabs whose views come later show the error then. */
    public boolean failed;

    public CashPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        addTab(0, R.string.all);
        addTab(2, R.string.earned);
        addTab(1, R.string.spent);
    }

    private void addTab(int transactionType, int titleRes) {
        TransactionsFragment2 fragment = new TransactionsFragment2();
        Bundle args = new Bundle();
        args.putInt("transactionType", transactionType);
        fragment.setArguments(args);
        fragments.add(fragment);
        titles.add(ResourceUtils.getString(titleRes));
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        if (failed) {
            showError();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void showWallet(OyoCashWalletInfo wallet) {
        failed = false;
        for (TransactionsFragment2 fragment : fragments) {
            fragment.setWalletInfo(wallet);
        }
    }

    @Override
    public void showError() {
        failed = true;
        // Tabs whose views are not made yet show it from finishUpdate, once the pager has made them.
        for (TransactionsFragment2 fragment : fragments) {
            if (fragment.getView() != null) {
                fragment.showMessage("ERROR");
            }
        }
    }
}

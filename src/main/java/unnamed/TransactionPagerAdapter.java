/*
 * A FragmentPagerAdapter that builds three TransactionsFragment pages up front, given
 * transactionType arguments 0, 2 and 1 in that order, and titled from the all, earned and spent
 * string resources. One shared listener is created before any page so that each page receives it.
 * It takes a TransactionData result and routes each widget by its type string: "all" goes to page
 * 0, "credit" to page 1 and "debit" to page 2. A page shows its list when its widget has entries
 * and a no-transactions message otherwise. When the result or its data list is null or empty,
 * every page shows an error message.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lormevan.consumer.R;
import com.lormevan.consumer.oyocoin.model.TransactionData;
import com.lormevan.consumer.oyocoin.model.TransactionWidgets;

import java.util.ArrayList;
import java.util.List;

public final class TransactionPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    /**
     * Order is fixed by the constructor, and the listener reaches pages by index, so reordering
     * the addFragment calls changes which page gets which data.
     */
    public final List<TransactionsFragment> fragments = new ArrayList<>();

    public TransactionListener listener;

    public final ArrayList<String> titles;

    public TransactionPagerAdapter(FragmentManager fm) {
        // 1 is the androidx behavior flag that resumes only the current page.
        super(fm, 1);
        // Must run before addFragment, which copies this.listener into each page; run later, the
        // pages would all receive null.
        initListener();
        addFragment(0);
        addFragment(2);
        addFragment(1);
        // getPageTitle indexes the titles by the same position as the pages, so the two lists must
        // stay in the same order.
        this.titles = new ArrayList<>();
        this.titles.add(ResourceUtils.getString(R.string.all));
        this.titles.add(ResourceUtils.getString(R.string.earned));
        this.titles.add(ResourceUtils.getString(R.string.spent));
    }

    /**
     * Static accessor the listener uses to reach the page list.
     */
    public static final List getFragments(TransactionPagerAdapter adapter) {
        return adapter.fragments;
    }

    @Override
    public int getCount() {
        // 3 after construction.
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 2 throws IndexOutOfBoundsException.
        return this.titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same prebuilt instance each time instead of creating a new fragment.
        return this.fragments.get(position);
    }

    public final void addFragment(int type) {
        TransactionsFragment fragment = new TransactionsFragment();
        Bundle bundle = new Bundle();
        // The fragment receives its page's type code under the "transactionType" key.
        bundle.putInt("transactionType", type);
        fragment.setArguments(bundle);
        TransactionListener transactionListener = this.listener;
        fragment.setListener(transactionListener);
        this.fragments.add(fragment);
    }

    public final void initListener() {
        this.listener = new TransactionListener() {
            @Override
            public void onTransactionsLoaded(TransactionData data) {
                // A null result, a null data list or an empty list all fall through to the error
                // messages below.
                if ((data == null ? null : data.getData()) != null && !AppUtils2.isNullOrEmptyCollection(data.getData())) {
                    int size = data.getData().size();
                    for (int i = 0; i < size; i++) {
                        TransactionWidgets widgets = data.getData().get(i);
                        String type = widgets == null ? null : widgets.getType();
                        if (type == null) {
                            // Null widgets and widgets with no type are skipped, and unknown types
                            // hit the default case, so all three are ignored.
                            continue;
                        }
                        switch (type) {
                            // Example: a result holding only a "credit" widget with two entries
                            // shows them on page 1, while pages 0 and 2 keep whatever they showed
                            // before.
                            case "credit":
                                if (!AppUtils2.isNullOrEmptyCollection(widgets.getData())) {
                                    ((TransactionsFragment) TransactionPagerAdapter.getFragments(
                                        TransactionPagerAdapter.this).get(1)).showTransactions(widgets.getData());
                                } else {
                                    ((TransactionsFragment) TransactionPagerAdapter.getFragments(
                                        TransactionPagerAdapter.this).get(1)).showMessage("NO_TRANSACTIONS");
                                }
                                break;
                            case "all":
                                if (!AppUtils2.isNullOrEmptyCollection(widgets.getData())) {
                                    ((TransactionsFragment) TransactionPagerAdapter.getFragments(
                                        TransactionPagerAdapter.this).get(0)).showTransactions(widgets.getData());
                                } else {
                                    ((TransactionsFragment) TransactionPagerAdapter.getFragments(
                                        TransactionPagerAdapter.this).get(0)).showMessage("NO_TRANSACTIONS");
                                }
                                break;
                            case "debit":
                                if (!AppUtils2.isNullOrEmptyCollection(widgets.getData())) {
                                    ((TransactionsFragment) TransactionPagerAdapter.getFragments(
                                        TransactionPagerAdapter.this).get(2)).showTransactions(widgets.getData());
                                } else {
                                    ((TransactionsFragment) TransactionPagerAdapter.getFragments(
                                        TransactionPagerAdapter.this).get(2)).showMessage("NO_TRANSACTIONS");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // Returning here keeps the error messages for the case where no data arrived
                    // at all.
                    return;
                }
                ((TransactionsFragment) TransactionPagerAdapter.getFragments(
                    TransactionPagerAdapter.this).get(0)).showMessage("ERROR");
                ((TransactionsFragment) TransactionPagerAdapter.getFragments(
                    TransactionPagerAdapter.this).get(1)).showMessage("ERROR");
                ((TransactionsFragment) TransactionPagerAdapter.getFragments(
                    TransactionPagerAdapter.this).get(2)).showMessage("ERROR");
            }
        };
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so every page is treated as changed and refreshed on
        // notifyDataSetChanged.
        return -2;
    }

    public interface TransactionListener {
        void onTransactionsLoaded(TransactionData data);
    }
}

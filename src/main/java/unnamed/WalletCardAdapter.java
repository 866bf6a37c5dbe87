package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lormevan.consumer.home.ui.WalletCardView;
import com.lormevan.consumer.home.vm.WalletCardVm;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the wallets section, one WalletCardView each, as wide as the given fraction of the
 * pager; tapping a card applies that wallet through the section's presenter.
 */
public class WalletCardAdapter extends PagerAdapter {
    public final List<WalletCardVm> items = new ArrayList<>();
    public final WalletsContract listener;
    public float cardWidth = 1f;

    public WalletCardAdapter(List<WalletCardVm> items, WalletsContract listener) {
        if (items != null) {
            this.items.addAll(items);
        }
        this.listener = listener;
    }

    public void setCardWidth(float cardWidth) {
        this.cardWidth = cardWidth;
    }

    public void setItems(List<WalletCardVm> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public float getPageWidth(int position) {
        return cardWidth;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WalletCardVm item = items.get(position);
        WalletCardView view = new WalletCardView(container.getContext());
        view.setData(item);
        if (listener != null) {
            view.setOnClickListener(v -> listener.onWalletActionClicked(position, item.type, null));
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

/*
 * Builds a fixed seven-row account menu for a RecyclerView and passes taps to a MenuListener. The
 * constructor fills the item list once. Each bind puts the row's MenuItem on its view as a tag and
 * makes this adapter the click listener, so a tap can recover its item. onClick wraps the adapter,
 * the view and a join point in a closure for ClickThrottle.aroundClick, and onClickBody then picks
 * the listener call. The loggedIn and badgeCount fields are read during binding, and loggedIn is
 * read again at click time; their setters rebind every row.
 */
package com.symerel.module.utility.adpter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.symerel.module.utility.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import q.rorbin.badgeview.QBadgeView;

import unnamed.Badge;
import unnamed.ClickThrottle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.MenuListener;
import unnamed.MineMenuClosure;

@NBSInstrumented
public class MineMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Static join-point descriptor for onClick, filled once by the static initializer before any
     * instance exists, then passed to Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart onClickSignature = null;

    private Context context;
    /**
     * Unread-count shown on the coupon row only; zero means no badge.
     */
    private int badgeCount = 0;

    private MenuListener menuListener;
    private ArrayList<MenuItem> items = new ArrayList<>();
    private boolean loggedIn;

    /**
     * Static and given the adapter explicitly, so it can run from the closure handed to
     * ClickThrottle. The item comes from the view tag set in onBindViewHolder. Matching is on
     * titleRes, not on position, so reordering addMenuItems does not change which action a row
     * fires. Without a listener the click is only tracked.
     */
    public static final void onClickBody(MineMenuAdapter adapter, View view, JoinPoint joinPoint) {
        MenuItem menuItem = (MenuItem) view.getTag();


        if (adapter.menuListener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // User info, coupons and feedback need a session: while loggedIn is false a tap on any of
        // them calls login() instead, e.g. tapping coupons when logged out opens login, not
        // openCoupon.
        if (menuItem.titleRes == R.string.mine_menu_user_info) {
            if (!adapter.loggedIn) {
                adapter.menuListener.login();
            } else {
                adapter.menuListener.openUserInfo();
            }
        } else if (menuItem.titleRes == R.string.mine_menu_coupon) {
            if (!adapter.loggedIn) {
                adapter.menuListener.login();
            } else {
                adapter.menuListener.openCoupon();
            }
        } else if (menuItem.titleRes == R.string.mine_menu_invite_friend) {
            adapter.menuListener.inviteFriend();
        } else if (menuItem.titleRes == R.string.mine_menu_contact_us) {
            adapter.menuListener.contactUs();
        } else if (menuItem.titleRes == R.string.mine_menu_feedback) {
            if (!adapter.loggedIn) {
                adapter.menuListener.login();
            } else {
                adapter.menuListener.openFeedback();
            }
        } else if (menuItem.titleRes == R.string.mine_menu_about_oyo) {
            adapter.menuListener.openAbout();
        }else if (menuItem.titleRes == R.string.welfare_menu) {
            adapter.menuListener.openWelfare();
        }
        // Reached for every titleRes, including unmatched ones, so each click with a listener
        // present is tracked once, after the dispatch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // Runs onClickBody through the ClickThrottle aspect.
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Any Throwable from the instrumentation or the aspect skips onClickEventExit and is
        // rethrown unchanged through sneakyThrow, so checked exceptions leave onClick without
        // being declared.
        try {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
            ClickThrottle clickThrottle = ClickThrottle.aspectOf();
            Object[] args = {this, view, joinPoint};
            clickThrottle.aroundClick(new MineMenuClosure(args).linkClosureAndJoinPoint(69648));
            NBSActionInstrumentation.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown as is. The
     * RuntimeException return type only lets callers write "throw sneakyThrow(...)"; the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MineMenuAdapter.java", MineMenuAdapter.class);
        // Describes this class's public void onClick(View) as a method-execution join point for
        // the aspect runtime.
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.symerel.module.utility.adpter.MineMenuAdapter", "android.view.View", "view", "", "void"), 88);
    }

    static {
        initJoinPoints();
    }

    public MineMenuAdapter(Context context, MenuListener listener, boolean loggedIn) {
        this.menuListener = listener;
        this.context = context;
        this.loggedIn = loggedIn;
        // Must run after context is assigned, because each MenuItem constructor resolves its title
        // through context.getResources().
        addMenuItems();
    }

    /**
     * Insertion order fixes row positions. The coupon entry must stay at index 1, because
     * onBindViewHolder attaches the badge by position, not by titleRes.
     */
    private void addMenuItems() {
        items.add(new MenuItem(R.drawable.ic_user_info, R.string.mine_menu_user_info));
        items.add(new MenuItem(R.drawable.ic_coupon, R.string.mine_menu_coupon));
        items.add(new MenuItem(R.drawable.ic_invite_friend, R.string.mine_menu_invite_friend));
        items.add(new MenuItem(R.mipmap.ic_wechat_care, R.string.welfare_menu));
        items.add(new MenuItem(R.drawable.ic_feedback, R.string.mine_menu_feedback));
        items.add(new MenuItem(R.drawable.ic_contact_us, R.string.mine_menu_contact_us));
        items.add(new MenuItem(R.drawable.ic_about_oyo, R.string.mine_menu_about_oyo));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_mine_menu, parent, false);
        return new MenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates MenuViewHolder, so this guard returns early only
        // for a holder of some other type.
        if (!(holder instanceof MenuViewHolder)) {
            return;
        }

        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        MenuItem menuItem = items.get(position);
        menuViewHolder.icon.setImageResource(menuItem.iconRes);
        menuViewHolder.titleView.setText(menuItem.title);
        menuViewHolder.badgeView
            .setBadgeNumber(loggedIn && position == 1 && badgeCount != 0 ? badgeCount : 0);

        // One listener instance is shared by all rows, so the tag is what tells onClickBody which
        // item was tapped. It is reset on every bind because holders are recycled.
        menuViewHolder.itemView.setTag(menuItem);
        menuViewHolder.itemView.setOnClickListener(this);

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * notifyDataSetChanged rebinds all rows, since the badge row is chosen by position inside
     * onBindViewHolder.
     */
    public void setBadgeCount(int count) {
        this.badgeCount = count;
        notifyDataSetChanged();
    }

    /**
     * Rebinding refreshes the badge. Click routing picks up the new value without a rebind because
     * onClickBody reads loggedIn directly.
     */
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        notifyDataSetChanged();
    }

    /**
     * Inner, not static, so it can reach the adapter's context to create and style the QBadgeView
     * bound to the title text.
     */
    class MenuViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView titleView;
        private Badge badgeView;

        private MenuViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            titleView = (TextView) itemView.findViewById(R.id.tv_name);
            badgeView = new QBadgeView(context).bindTarget(titleView);
            badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
            badgeView.setGravityOffset(0f, 5f, true);
            badgeView.setBadgeTextSize(10f, true);
            badgeView.setBadgePadding(3f, true);
            badgeView.setBadgeTextColor(context.getResources().getColor(R.color.white));
            badgeView.setBadgeBackground(context.getResources().getDrawable(R.drawable.btn_round_corner_red_normal));
        }
    }

    /**
     * Inner so that it can resolve the title through the adapter's context. The title string is
     * fixed at construction, while titleRes stays as the key onClickBody matches against.
     */
    class MenuItem {

        int iconRes;
        int titleRes;
        String title;

        MenuItem(int iconRes, int titleRes) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.title = context.getResources().getString(titleRes);
        }
    }
}

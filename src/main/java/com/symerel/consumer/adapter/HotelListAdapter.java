/*
 * Recycler adapter that shows hotel list items as HotelItemView rows and turns row clicks into
 * HotelClickListener callbacks. bindHotel stores each holder, with its position, as the row's tag
 * and sets the adapter as the row's click listener. onClick brackets the event with NBS enter and
 * exit calls, builds an AspectJ join point from the static part made in the static block, and
 * passes it to onClickAdvice. onClickAdvice drops clicks too close to the previous one and
 * otherwise calls dispatchClick, which reads the tag back, caches the row thumbnail and calls
 * onHotelClick. Enter animations slide rows up from a 140 dp offset.
 */
package com.symerel.consumer.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListItem;
import com.lormevan.consumer.api.model.HotelListMessage;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.ui.view.HotelItemView;
import com.symerel.consumer.ui.view.SearchHotelItemView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

import unnamed.BaseRecyclerAdapter;
import unnamed.ClickThrottle;
import unnamed.CollectionUtils;
import unnamed.ItemClickRegistry;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.ProceedingJoinPoint;
import unnamed.TranslationInterpolator;

/**
 * A recycler adapter for displaying a list of hotels
 */
@NBSInstrumented
public class HotelListAdapter extends BaseRecyclerAdapter<HotelListItem> implements
        BaseRecyclerAdapter.ItemAnimationCallback, View.OnClickListener {
    /**
     * Describes the onClick method once; each click builds its JoinPoint from this shared static
     * part.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private static final Interpolator translationInterpolator;

    static {
        initJoinPoints();
        // One interpolator instance is shared by every enter animator this class creates.
        translationInterpolator = new TranslationInterpolator();
    }

    private static void initJoinPoints() {
        // The signature strings name onClick(View v), returning void, in this class, which is the
        // method that uses onClickStaticPart.
        Factory factory = new Factory("HotelListAdapter.java", HotelListAdapter.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.symerel.consumer.adapter.HotelListAdapter",
                        "android.view.View", "v", "", "void"), 45);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The enter and exit calls bracket the whole handling, throttling and dispatch included,
        // so on a normal return the exit comes after onHotelClick.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        // The same joinPoint object is passed both as a JoinPoint and cast to ProceedingJoinPoint;
        // the advice forwards the cast form to dispatchClick.
        onClickAdvice(this, v, joinPoint, ClickThrottle.create(), (ProceedingJoinPoint) joinPoint);
        NBSActionInstrumentation.onClickEventExit();
    }

    // Ignores clicks that arrive within 500 ms of the previous one
    private static final void onClickAdvice(HotelListAdapter adapter, View v, JoinPoint joinPoint,
                                            ClickThrottle throttle, ProceedingJoinPoint args) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // Math.abs counts a clock that moved backwards the same as one that moved forwards.
        // Example: with the last click at 1000 ms, a click at 1300 ms gives 300 and is dropped;
        // one at 1600 ms gives 600, so it is recorded and dispatched.
        if (Math.abs(timeInMillis - ClickThrottle.getLastClickTime(throttle)) >= 500L) {
            Log.i("kmarlowe", "click listener");
            // Only dispatched clicks update the stored time, so dropped clicks do not extend the
            // quiet period.
            ClickThrottle.setLastClickTime(throttle, timeInMillis);
            dispatchClick(adapter, v, args);
        } else {
            Log.i("kmarlowe", "return double click");
        }
    }

    private static final void dispatchClick(HotelListAdapter adapter, View v, JoinPoint joinPoint) {
        // With no listener set nothing is dispatched, but the click is still tracked at the end.
        if (adapter.hotelClickListener != null) {
            // The tag is the holder that bindHotel attached, and slot is the position that holder
            // had when it was bound.
            if (v.getTag() instanceof HotelItemView.ItemDelegate) {
                HotelItemView.ItemDelegate delegate = (HotelItemView.ItemDelegate) v.getTag();
                // Items that are not Hotel, such as HotelListMessage entries, and holders without
                // a view are ignored. The thumbnail is cached before the listener runs.
                if (adapter.getItem(delegate.slot) instanceof Hotel && delegate.view != null) {
                    HotelItemView.cacheThumbImage(delegate.view.getImageView(), (Hotel) adapter.getItem(delegate.slot));
                    adapter.hotelClickListener.onHotelClick((Hotel) adapter.getItem(delegate.slot), delegate.slot);
                }

            } else if (v.getTag() instanceof SearchHotelItemView.ItemDelegate) {
                SearchHotelItemView.ItemDelegate item = (SearchHotelItemView.ItemDelegate) v.getTag();
                if (adapter.getItem(item.slot) instanceof Hotel && item.view != null) {
                    SearchHotelItemView.cacheThumbImage(item.view.getImageView(), (Hotel) adapter.getItem(item.slot));
                    adapter.hotelClickListener.onHotelClick((Hotel) adapter.getItem(item.slot), item.slot);
                }
            }
        }
        // Runs for every click that passed the throttle, whether or not a listener was called.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface HotelClickListener {
        void onHotelClick(Hotel hotel, int position);
    }

    /**
     * Created empty in bindHotel if it was never set, so holders always receive a non-null value.
     */
    private SearchParams searchParams;
    /**
     * selectedIndex and compact are passed to every bind. setSelection does not refresh rows, so
     * new values appear only as rows are rebound.
     */
    private int selectedIndex;
    private boolean compact;

    /**
     * 140 dp is converted to pixels once, at construction, and used as the starting Y offset of
     * the enter animation.
     */
    private int translationOffset = CollectionUtils.dpToPx(140.0F);
    private HotelClickListener hotelClickListener;

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    public HotelListAdapter(Context context) {
        super(context);
    }

    public void setSelection(int index, boolean compact) {
        this.selectedIndex = index;
        this.compact = compact;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolders(ViewGroup parent, int viewType) {
        switch (viewType) {
            default:
                // Every view type gets a HotelItemView holder, including type 3 for
                // HotelListMessage items.
                return new HotelItemView.ItemDelegate(new HotelItemView(parent.getContext()));
        }
    }

    @Override
    public void onBindViewHolders(RecyclerView.ViewHolder holder,
                                  int position) {
        // Only type 0 is bound; type 3 rows are left unbound.
        switch (getItemType(position)) {
            case 0:
                bindHotel((HotelItemView.ItemDelegate) holder, (Hotel) mList
                        .get(position), position);
               break;
        }

    }

    private void bindHotel(HotelItemView.ItemDelegate holder, Hotel hotel, int slot) {
        if(this.searchParams == null){
            this.searchParams = new SearchParams();
        }
        holder.setListener(hotelClickListener);
        holder.bind(hotel, selectedIndex, compact, searchParams, null);
        // slot and the tag must be set for dispatchClick to map a click back to its item.
        holder.slot = slot;
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(this);
    }

    public void setSearchParams(SearchParams params){
        this.searchParams = params;
    }

    @Override
    public int getItemType(int position) {
        // 3 marks HotelListMessage entries; every other item is treated as a hotel row.
        return getItem(position) instanceof HotelListMessage ? 3 : 0;
    }

    @Override
    public void setItemClickListener(ItemClickRegistry.OnItemClickListener
                                             onItemClickListener) {
        // Generic item clicks are refused; callers must use setHotelClickListener instead.
        throw new UnsupportedOperationException("Use HotelListItemsListener");
    }

    public void setHotelClickListener(HotelClickListener hotelClickListener) {
        this.hotelClickListener = hotelClickListener;
    }

    @Override
    public Animator createEnterAnimator(BaseRecyclerAdapter.BaseViewHolder holder) {
        // Slides the row from translationOffset pixels below its place back to 0 over 600 ms.
        ObjectAnimator translation = ObjectAnimator.ofFloat(holder.itemView, View.TRANSLATION_Y,
                translationOffset, 0);
        translation.setDuration(600);
        translation.setInterpolator(translationInterpolator);

        return translation;

    }

    @Override
    public void resetItemView(BaseRecyclerAdapter.BaseViewHolder holder) {
        // Clears translation and X rotation so a recycled or interrupted row is not left offset.
        holder.itemView.setTranslationY(0);
        holder.itemView.setRotationX(0);
    }
}

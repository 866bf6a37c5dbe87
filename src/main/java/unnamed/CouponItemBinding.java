/*
 * Binds one Coupon onto a data-binding layout of ten mapped views. The constructor maps the views
 * and clears their tags. setCoupon or invalidateAll then mark dirty bits and request a rebind, and
 * executeBindings copies the coupon's code, title, description and call-to-action fields into the
 * views. The dirtyFlags word is shared between the setters and executeBindings and is only touched
 * under the binding's own lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class CouponItemBinding extends AbstractCouponItemBinding {

    /**
     * There are no included layouts, so mapBindings gets null for this argument.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views with ids but no binding expression, at slots 6 to 9 of the ten bound views.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Bit 1 means the coupon changed and bit 2 means everything must be rebound; either bit makes
     * executeBindings update all six views.
     */
    public long dirtyFlags;

    public final LinearLayout container;

    /** The coupon's icon, which CouponAdapter loads from the coupon's shortIcons URL. */
    public final ImageView image;

    static {
        viewsWithIds.put(R.id.cancel_icon, 6);
        viewsWithIds.put(R.id.left_margin, 7);
        viewsWithIds.put(R.id.left_right, 8);
        viewsWithIds.put(R.id.image, 9);
    }

    public static CouponItemBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no parent-derived layout
        // params; the default DataBindingComponent is used.
        return new CouponItemBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.offers_bottom_sheet, null, false));
    }

    public CouponItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, includes, viewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending coupon bit; bit 2 alone still passes
            // the dirty & 3 test in executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setCoupon(Coupon coupon) {
        // Stored before the dirty bit is set, so an executeBindings pass that takes the lock after
        // this block reads the new coupon.
        this.mCoupon = coupon;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public CouponItemBinding(DataBindingComponent component, View view, Object[] boundViews) {
        // The indices refer to slots in the ten-entry bound views array. Slot 0 is the root
        // container.
        super(component, view, 0, (OyoTextView) boundViews[5], (SimpleIconView) boundViews[6], (OyoTextView) boundViews[4], (LinearLayout) boundViews[3], (View) boundViews[7], (View) boundViews[8], (OyoTextView) boundViews[2], (OyoTextView) boundViews[1]);
        // All bits are set here, and invalidateAll at the end of the constructor then narrows the
        // mask to 2.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate each bound view.
        this.ctaTitleView.setTag(null);
        this.couponCodeView.setTag(null);
        this.ctaContainer.setTag(null);
        LinearLayout linearLayout = (LinearLayout) boundViews[0];
        this.container = linearLayout;
        linearLayout.setTag(null);
        this.image = (ImageView) boundViews[9];
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        String ctaTitle;
        String title;
        String description;
        String couponCode;
        String ctaTitleColor;
        boolean showCta;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so a setCoupon arriving while views
            // are being updated sets a fresh bit and schedules another pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Coupon coupon = this.mCoupon;
        long couponDirty = dirty & 3;
        if (couponDirty != 0) {
            CTA actionCta;
            if (coupon != null) {
                couponCode = coupon.getCouponCode();
                actionCta = coupon.getActionCta();
                title = coupon.getTitle();
                description = coupon.getDescription();
            } else {
                couponCode = null;
                actionCta = null;
                title = null;
                description = null;
            }
            // CTA container visibility follows the coupon code, not the CTA object. For example, a
            // coupon with code "SAVE10" and no actionCta shows the container with a null CTA
            // title.
            showCta = !StringUtils4.isEmpty(couponCode);
            if (actionCta != null) {
                ctaTitleColor = actionCta.getTitleColor();
                ctaTitle = actionCta.getTitle();
            } else {
                ctaTitle = null;
                ctaTitleColor = null;
            }
        } else {
            // These are placeholder values only; the second check below uses the same condition,
            // so they are never written to views.
            ctaTitle = null;
            title = null;
            description = null;
            couponCode = null;
            ctaTitleColor = null;
            showCta = false;
        }
        if (couponDirty != 0) {
            TextViewUtils.setTextIfChanged(this.ctaTitleView, ctaTitle);
            ViewExtensionsKt.setTextColorSafe(this.ctaTitleView, ctaTitleColor);
            TextViewUtils.setTextIfChanged(this.couponCodeView, couponCode);
            ViewExtensionsKt.setVisible(this.ctaContainer, showCta);
            TextViewUtils.setTextIfChanged(this.descriptionView, description);
            TextViewUtils.setTextIfChanged(this.titleView, title);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the superclass gets 0 local fields), so a field change
        // never triggers a rebind.
        return false;
    }
}

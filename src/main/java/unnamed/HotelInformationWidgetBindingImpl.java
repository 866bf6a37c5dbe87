package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelInformationBindingModel;
import com.lormevan.consumer.hotel_v2.view.custom.AutoAdjustLayout;
import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of the view_hotel_information_widget layout over HotelInformationWidgetBinding,
 * which holds its views; the setters keep their variables there, and a rebind shows the model's
 * texts (tag line, name, address, distance, wizard text, rating and its count) and hands the click
 * listener to the views the widget's onClick tells apart (rating, review, location).
 */
public class HotelInformationWidgetBindingImpl extends HotelInformationWidgetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.barrier_start, 1);
        sViewsWithIds.put(R.id.barrier_end, 2);
        sViewsWithIds.put(R.id.root_layout, 3);
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.icon_image, 5);
        sViewsWithIds.put(R.id.amenities_layout, 6);
        sViewsWithIds.put(R.id.smart_icon, 7);
        sViewsWithIds.put(R.id.divider_view, 8);
        sViewsWithIds.put(R.id.auto_adjust_layout, 9);
        sViewsWithIds.put(R.id.bottom_divider, 10);
        sViewsWithIds.put(R.id.icon_text_first, 11);
        sViewsWithIds.put(R.id.title_text, 12);
        sViewsWithIds.put(R.id.subtitle_text, 13);
        sViewsWithIds.put(R.id.icon_text_second, 14);
        sViewsWithIds.put(R.id.description_text, 15);
        sViewsWithIds.put(R.id.icon_text_third, 16);
        sViewsWithIds.put(R.id.optional_text, 17);
        sViewsWithIds.put(R.id.footer_text, 18);
        sViewsWithIds.put(R.id.icon_text_fourth, 19);
        sViewsWithIds.put(R.id.footer_text_second, 20);
        sViewsWithIds.put(R.id.footer_text_third, 21);
        sViewsWithIds.put(R.id.label_one, 22);
        sViewsWithIds.put(R.id.label_two, 23);
        sViewsWithIds.put(R.id.keep_in_mind_layout, 24);
        sViewsWithIds.put(R.id.find_oyos_layout, 25);
    }

    public HotelInformationWidgetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public HotelInformationWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Barrier) bindings[1], (Barrier) bindings[2], (ConstraintLayout) bindings[3], (OyoLinearLayout) bindings[4], (AppCompatImageView) bindings[5], (LinearLayout) bindings[6], (SmartIconView) bindings[7], (View) bindings[8], (AutoAdjustLayout) bindings[9], (View) bindings[10], (IconTextView) bindings[11], (OyoTextView) bindings[12], (TextView) bindings[13], (IconTextView) bindings[14], (OyoTextView) bindings[15], (IconTextView) bindings[16], (OyoTextView) bindings[17], (OyoTextView) bindings[18], (IconTextView) bindings[19], (OyoTextView) bindings[20], (OyoTextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (LinearLayout) bindings[24], (LinearLayout) bindings[25]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBindingModel(HotelInformationBindingModel bindingModel) {
        this.bindingModel = bindingModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
        HotelInformationBindingModel model = bindingModel;
        if (model != null) {
            TextViewUtils.setTextIfChanged(titleText, model.getTagLineText());
            TextViewUtils.setTextIfChanged(subtitleText, model.getName());
            TextViewUtils.setTextIfChanged(descriptionText, model.getAddress());
            TextViewUtils.setTextIfChanged(optionalText, model.getDistance());
            TextViewUtils.setTextIfChanged(labelTwo, model.getWizardText());
            TextViewUtils.setTextIfChanged(footerText, model.getRatingText());
            TextViewUtils.setTextIfChanged(footerTextSecond, model.getRatingCount());
        }
        footerText.setOnClickListener(clickListener);
        rootLayout.setOnClickListener(clickListener);
        amenitiesLayout.setOnClickListener(clickListener);
    }
}

package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.DottedLine;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.widgets.memberdetails.MemberDetailWidgetData;
import com.lormevan.consumer.widgets.shared.configs.Tag;
import com.lormevan.consumer.widgets.shared.configs.TextItemConfig;

/**
 * Binding of the member_widget_view layout over MemberWidgetViewBinding,
 * which holds its views; the setters keep their variables there, and a rebind shows the member's
 * title and tag.
 */
public class MemberWidgetViewBindingImpl extends MemberWidgetViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.container_layout, 1);
        sViewsWithIds.put(R.id.dotted_line, 2);
        sViewsWithIds.put(R.id.details_layout, 3);
        sViewsWithIds.put(R.id.icon_view, 4);
        sViewsWithIds.put(R.id.tags_layout, 5);
        sViewsWithIds.put(R.id.tags_scroll_view, 6);
        sViewsWithIds.put(R.id.title_view, 7);
        sViewsWithIds.put(R.id.subtitle_view, 8);
    }

    public MemberWidgetViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public MemberWidgetViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (DottedLine) bindings[2], (LinearLayout) bindings[3], (SimpleIconView) bindings[4], (LinearLayout) bindings[5], (HorizontalScrollView) bindings[6], (OyoTextView) bindings[7], (OyoTextView) bindings[8]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMemberDetailData(MemberDetailWidgetData memberDetailWidgetData) {
        this.mMemberDetailData = memberDetailWidgetData;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setTag(Tag tag) {
        this.mTag = tag;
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

    /** The member's title (its colour and size) and the first tag's title over the tag's colour. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        MemberDetailWidgetData data = mMemberDetailData;
        TextItemConfig tagTitle = mTag == null ? null : mTag.getTitle();
        TextViewUtils.setTextIfChanged(titleView, data == null ? null : data.getTitleText());
        ViewExtensionsKt.setTextColorSafe(titleView, data == null ? null : data.getTitleColor());
        ViewExtensionsKt2.setTextSizeSp(titleView, data == null ? 0 : data.getTitleSize());
        TextViewUtils.setTextIfChanged(subtitleView, tagTitle == null ? null : tagTitle.getText());
        ViewExtensionsKt.setTextColorSafe(subtitleView, tagTitle == null ? null : tagTitle.getColor());
        if (mTag != null) {
            ViewExtensionsKt2.setBackgroundColorOrGradient(subtitleView, mTag.getBgColor(), 5);
        }
    }
}

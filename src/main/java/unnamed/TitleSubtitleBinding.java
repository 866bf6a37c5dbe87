/*
 * Binds a title, subtitle, image and clickable container from a
 * TitleSubtitleImageInlineBindingModel and a click listener. Setters record a dirty bit and
 * request a rebind; executeBindings takes and clears the bits under the lock and updates only the
 * views those bits cover. Bit 1 marks the listener, bit 2 the model and bit 4 a full invalidation,
 * so mask 5 covers the listener and mask 6 the model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.TitleSubtitleImageInlineBindingModel;

public class TitleSubtitleBinding extends TitleSubtitleImageBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout containerLayout;
    // Listener Stub Implementations
    public ClickListenerDelegate cachedListener;
    // dirty flag
    public long mDirtyFlags = -1L;

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
        // The four slots hold the container at 0, the title at 1, the subtitle at 2 and the image
        // at 3, as the casts below read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lormevan.consumer.ui.view.UrlImageView) bindings[3]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[1]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[2]
            );
        this.image.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Starts with bit 4 set, so the first executeBindings fills every view and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 alone makes both masks 5 and 6 match; it replaces the -1 the field starts
                // with.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Only bit 1 is set, so the next pass rebinds the container listener and leaves the
            // model views as they are.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setModel(TitleSubtitleImageInlineBindingModel Model) {
        this.model = Model;
        synchronized(this) {
            // Example: dirty 2 gives 2 & 6 = 2 and 2 & 5 = 0, so only the model views are rebound.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a setter running during the pass
        // sets a new bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSubtitleColor = null;
        java.lang.Integer modelTitleSize = null;
        android.text.Spanned modelTitleJavaLangObjectNull = null;
        java.lang.String modelTitleColor = null;
        java.lang.Integer modelSubtitleSize = null;
        java.lang.String modelSubtitle = null;
        java.lang.Integer modelImageSize = null;
        int modelImageSizeInt = 0;
        View.OnClickListener clickListener = this.clickListener;
        java.lang.String modelTitle = null;
        int modelSubtitleSize1 = 0;
        int modelTitleSize1 = 0;
        int modelImageSize12 = 0;
        int modelSubtitleSize12 = 0;
        int modelTitleSize12 = 0;
        TitleSubtitleImageInlineBindingModel model = this.model;
        int modelSubtitleColorViewCom = 0;
        int modelTitleColorViewComOyoBi = 0;
        ClickListenerDelegate clickListenerJavaLangObjectNullOnC = null;

        if ((dirtyFlags & 5) != 0) {
            // A null listener leaves the wrapper null, so the container loses its click listener;
            // otherwise the one cached ClickListenerDelegate is reused with the new delegate.
            if (clickListener != null) {
                // read clickListener::null or clickListener
                clickListenerJavaLangObjectNullOnC = (((cachedListener == null) ? (cachedListener = new ClickListenerDelegate()) : cachedListener)).setDelegate(clickListener);
            }
        }
        if ((dirtyFlags & 6) != 0) {


            // With a null model every read stays null; safeUnbox then gives 0 for the sizes, and
            // the color and size helpers get their fallback arguments.
            if (model != null) {
                // read model.imageSize
                modelImageSize = model.getImageSize();
                // read model.title
                modelTitle = model.getTitle();
                // read model.subtitleColor
                modelSubtitleColor = model.getSubtitleColor();
                // read model.subtitle
                modelSubtitle = model.getSubtitle();
                // read model.titleColor
                modelTitleColor = model.getTitleColor();
                // read model.subtitleSize
                modelSubtitleSize = model.getSubtitleSize();
                // read model.titleSize
                modelTitleSize = model.getTitleSize();
            }


            // read safeUnbox(model.imageSize)
            modelImageSizeInt = ViewDataBinding.safeUnbox(modelImageSize);
            // read AppUtils2.fromHtmlCompat(model.title)
            modelTitleJavaLangObjectNull = AppUtils2.fromHtmlCompat(modelTitle);
            // read AppUtils2.parseColorOrDefault(model.subtitleColor,ResourceUtils.getColor(R.color.text_darkest))
            modelSubtitleColorViewCom = AppUtils2.parseColorOrDefault(modelSubtitleColor, ResourceUtils.getColor(R.color.text_darkest));
            // read AppUtils2.parseColorOrDefault(model.titleColor,ResourceUtils.getColor(R.color.text_darkest))
            modelTitleColorViewComOyoBi = AppUtils2.parseColorOrDefault(modelTitleColor, ResourceUtils.getColor(R.color.text_darkest));
            // read safeUnbox(model.subtitleSize)
            modelSubtitleSize1 = ViewDataBinding.safeUnbox(modelSubtitleSize);
            // read safeUnbox(model.titleSize)
            modelTitleSize1 = ViewDataBinding.safeUnbox(modelTitleSize);


            // read AppUtils2.dpOrFloat(safeUnbox(model.imageSize),ResourceUtils.getDimen(R.dimen.dimen_30dp))
            modelImageSize12 = AppUtils2.dpOrFloat(modelImageSizeInt, ResourceUtils.getDimen(R.dimen.dimen_30dp));
            // read AppUtils2.dpFirstPositive(safeUnbox(model.subtitleSize),14f)
            modelSubtitleSize12 = AppUtils2.dpFirstPositive(modelSubtitleSize1, 14f);
            // read AppUtils2.dpFirstPositive(safeUnbox(model.titleSize),18f)
            modelTitleSize12 = AppUtils2.dpFirstPositive(modelTitleSize1, 18f);
        }
        // The image gets the same value for width and height, so it stays square.
        if ((dirtyFlags & 6) != 0) {

            ViewExtensionsKt.setWidth(this.image, modelImageSize12);
            ViewExtensionsKt.setHeight(this.image, modelImageSize12);
            // The title is converted from HTML by fromHtmlCompat, while the subtitle is set as
            // plain text.
            TextViewUtils.setTextIfChanged(this.titleView, modelTitleJavaLangObjectNull);
            this.titleView.setTextColor(modelTitleColorViewComOyoBi);
            // Sizes are applied in pixels from the dpFirstPositive results, with 18f and 14f as
            // the fallback arguments for title and subtitle.
            TextViewUtils.setTextSizePx(this.titleView, modelTitleSize12);
            TextViewUtils.setTextIfChanged(this.subtitleView, modelSubtitle);
            this.subtitleView.setTextColor(modelSubtitleColorViewCom);
            TextViewUtils.setTextSizePx(this.subtitleView, modelSubtitleSize12);
        }
        if ((dirtyFlags & 5) != 0) {

            // Passing null here removes any earlier listener.
            this.containerLayout.setOnClickListener(clickListenerJavaLangObjectNullOnC);
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerDelegate implements android.view.View.OnClickListener {
        /**
         * The one listener the container forwards to; it is replaced on each rebind of bit 1 or 4.
         */
        public android.view.View.OnClickListener delegate;

        public ClickListenerDelegate setDelegate(android.view.View.OnClickListener delegate) {
            this.delegate = delegate;
            // Returning null for a null delegate lets the caller clear the view's listener instead
            // of installing a forwarder with nothing to call.
            return (delegate == null) ? null : this;
        }

        public void onClick(android.view.View arg0) {
            // Only reached while installed, which needs a non-null delegate.
            this.delegate.onClick(arg0);
        }
    }
}

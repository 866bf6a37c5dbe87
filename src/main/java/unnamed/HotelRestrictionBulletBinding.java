/*
 * Data-binding holder for a single-text bullet layout; the inflate methods create it unattached to
 * any parent and expose the bullet text view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class HotelRestrictionBulletBinding extends ViewDataBinding
{
    public final OyoTextView bulletText;

    public HotelRestrictionBulletBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView bulletText)
    {
        super(bindingComponent, root, localFieldCount);
        this.bulletText = bulletText;
    }

    public static HotelRestrictionBulletBinding inflate(LayoutInflater layoutInflater)
    {
        // Uses the process-wide default binding component kept by DataBindingUtil, which is null
        // unless one was set.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotelRestrictionBulletBinding inflate(LayoutInflater layoutInflater, Object component)
    {
        // The returned root is not attached, so the caller adds it to a parent.
        return (HotelRestrictionBulletBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.hotel_restriction_bullet_view, null, false, component);
    }
}

package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.widgets.expandablecontentwidget.BulletListItem;

/**
 * Binding base of a bullet row (bullet_text_item): the bullet, the row and its text, bound from a
 * BulletListItem.
 */
public abstract class BulletItemBinding2 extends ViewDataBinding {
    public final View bulletPoint;
    public final LinearLayout bulletContainer;
    public final OyoTextView bulletText;
    public BulletListItem bulletItem;

    public BulletItemBinding2(Object component, View root, int localFieldCount, View bulletPoint,
            LinearLayout bulletContainer, OyoTextView bulletText) {
        super(component, root, localFieldCount);
        this.bulletPoint = bulletPoint;
        this.bulletContainer = bulletContainer;
        this.bulletText = bulletText;
    }

    public abstract void setBulletItem(BulletListItem bulletItem);
}

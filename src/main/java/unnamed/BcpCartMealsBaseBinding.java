package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lormevan.consumer.bookingconfirmation.fragments.meals.BcpCartHeaderView;

/**
 * Binding base of the booking confirmation meals cart: its header, the line under it and the cart list.
 */
public abstract class BcpCartMealsBaseBinding extends ViewDataBinding {
    public final BcpCartHeaderView bcpCartHeader;
    public final View bcpCartHeaderBottomLine;
    public final LinearLayout bcpCartMealsRootLayout;
    public final RecyclerView rvBcpMealsMealsCartList;

    public BcpCartMealsBaseBinding(Object component, View root, int localFieldCount,
            BcpCartHeaderView bcpCartHeader, View bcpCartHeaderBottomLine, LinearLayout bcpCartMealsRootLayout, RecyclerView rvBcpMealsMealsCartList) {
        super(component, root, localFieldCount);
        this.bcpCartHeader = bcpCartHeader;
        this.bcpCartHeaderBottomLine = bcpCartHeaderBottomLine;
        this.bcpCartMealsRootLayout = bcpCartMealsRootLayout;
        this.rvBcpMealsMealsCartList = rvBcpMealsMealsCartList;
    }
}

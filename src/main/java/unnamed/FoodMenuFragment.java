/*
 * Shows one food category's items in a vertical list. newInstance packs the category's items,
 * availability, the currency symbol and the flags into arguments, and onCreateView reads them back
 * under the same keys to build a FoodMenuAdapter. The hosting activity is cast to
 * FoodMenuListener, so it must implement that interface.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.FoodCategory;
import com.lormevan.consumer.ui.view.SuperRecyclerView;

import java.util.ArrayList;

public class FoodMenuFragment extends BaseFragment {

    /**
     * category must be non-null, since its menuItems and isAvailable are read here.
     */
    public static FoodMenuFragment newInstance(int categoryPosition,
                                               boolean isComplementaryMenu,
                                               FoodCategory category, String currencySymbol, boolean isViewOnly) {
        FoodMenuFragment fragment = new FoodMenuFragment();

        Bundle arguments = new Bundle();
        arguments.putInt("category_position", categoryPosition);
        arguments.putParcelableArrayList("ARG_FOOD_ITEMS", category.menuItems);
        arguments.putBoolean("is_complementary_menu", isComplementaryMenu);
        arguments.putString("currency_symbol", currencySymbol);
        arguments.putBoolean("is_available", category.isAvailable);
        arguments.putBoolean("is_view_only", isViewOnly);
        fragment.setArguments(arguments);

        return fragment;
    }

    public FoodMenuFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_food_menu, container, false);


        // The position is read but its value is discarded.
        getArguments().getInt("category_position");

        ArrayList foodItemList = getArguments().getParcelableArrayList("ARG_FOOD_ITEMS");

        // Both booleans default to false when the argument is missing.
        boolean isComplementary = getArguments().getBoolean("is_complementary_menu", false);
        String currencySymbol = getArguments().getString("currency_symbol");
        boolean isAvailable = getArguments().getBoolean("is_available", false);
        SuperRecyclerView foodItemsList = (SuperRecyclerView) rootView.findViewById(R.id.foodItemsList);

        boolean isViewOnly = getArguments().getBoolean("is_view_only");

        foodItemsList.setLayoutManager(new LinearLayoutManager(getActivity()));

        ArrayList foodItems = new ArrayList<>();
        // Gives the adapter its own list, separate from the one held in the arguments.
        foodItems.addAll(foodItemList);

        // The activity cast throws ClassCastException if the host does not implement
        // FoodMenuListener.
        FoodMenuAdapter adapter = new FoodMenuAdapter(getContext(), isComplementary,
                foodItems, (FoodMenuListener) getActivity(),
                currencySymbol, isAvailable, isViewOnly);

        foodItemsList.setAdapter(adapter);
        return rootView;
    }

    @Override
    public String getScreenName() {
        return "FoodItemsFragment";
    }

    @Override
    public boolean requiresLogin() {
        // Reports to the base fragment that this screen does not need a login.
        return false;
    }

}

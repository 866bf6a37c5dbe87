/*
 * Shows a titled, horizontally scrolling row of city items for a search page widget, and reports
 * views and taps through an optional logger and an optional callback. The constructor inflates the
 * layout, builds the adapter once and hides the view. Each bind stores the config and derives the
 * widget key and page name from it. It then either hides the whole view or submits the cities and
 * logs a view. A tap goes from a row's root view through the adapter's position function to the
 * click listener built in setupRecycler, which reads the config, page name and widget key left by
 * the last bind.
 */
package com.lormevan.consumer.search_v2.sp1.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1City;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1CityData;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1DealCityConfig;
import com.lormevan.consumer.ui.view.LinearLayoutManagerWrapper;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.BooleanUtils;
import unnamed.CollectionUtils3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;
import unnamed.SearchPage1Logger;
import unnamed.SearchWidgetHelper;
import unnamed.ItemSp1DealCityViewBinding;
import unnamed.Sp1DealCityBinding;
import unnamed.StringUtils4;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;

public final class SearchPage1DealCityView extends OyoConstraintLayout implements BindableView<SearchPage1DealCityConfig> {
   /**
    * Created once in setupRecycler and kept for the life of the view; bind only feeds it new
    * lists.
    */
   public SearchPage1DealCityView.CityAdapter adapter;
   /**
    * Last config passed to bind; the tap listener reads it, so taps are logged against the most
    * recent bind.
    */
   public SearchPage1DealCityConfig config;
   /**
    * Built in bind as type, underscore and id, and handed to the tap callback so the owner can
    * tell widgets apart.
    */
   public String widgetKey;
   /**
    * Either the exact text "Search Page 1" or null; the logger receives whichever it is.
    */
   public String pageName;
   /**
    * Optional owner hook for taps; while it is null, clicks are still logged but are not
    * forwarded.
    */
   public SearchPage1DealCityView.CityTapCallback callback;
   /**
    * Optional; when null, neither views nor taps are logged.
    */
   public SearchPage1Logger logger;
   /**
    * Inflated in the constructor before setupRecycler, which reads its dealsList.
    */
   public final Sp1DealCityBinding binding;

   // Default-argument constructor: bit 2 defaults attrs to null, bit 4 defaults defStyleAttr to 0.
   public SearchPage1DealCityView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * Static readers that the nested click listener uses to reach the fields bind sets.
    */
   public static final String access$getWidgetKey$p(SearchPage1DealCityView view) {
      return view.widgetKey;
   }

   public static final SearchPage1DealCityConfig access$getConfig$p(SearchPage1DealCityView view) {
      return view.config;
   }

   public static final String access$getPageName$p(SearchPage1DealCityView view) {
      return view.pageName;
   }

   /**
    * Toggles the whole widget, not just the list.
    */
   private final void setView(boolean visible) {
      ViewExtensionsKt.setVisible(this, visible);
   }

   /**
    * Only a null title hides the title view; any other value, even an empty string, shows it.
    */
   public final void setTitle(String title) {
      TextView titleView = this.binding.cityNameText;
      if (title != null) {
         ViewExtensionsKt.setVisible(titleView, true);
         titleView.setText(title);
      } else {
         ViewExtensionsKt.setVisible(titleView, false);
      }
   }

   public final void setupRecycler() {
      // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row spans its parent and
      // is as tall as its items.
      this.setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));
      // Runs on each tap: it logs first and then forwards. The two steps are independent, so a
      // missing logger does not stop the callback.
      SearchPage1DealCityView.CityClickListener clickListener = new SearchPage1DealCityView.CityClickListener() {
         @Override
         public void onItemClicked(int index, SearchPage1City city) {
            SearchPage1Logger cityLogger = SearchPage1DealCityView.this.getLogger();
            String actionUrl = null;
            if (cityLogger != null) {
               SearchPage1DealCityConfig widgetConfig = SearchPage1DealCityView.access$getConfig$p(SearchPage1DealCityView.this);
               // Each config field falls back to null when no bind has happened yet; index is the
               // adapter position of the tapped city.
               cityLogger.trackCitySearch(
                     SearchPage1DealCityView.access$getPageName$p(SearchPage1DealCityView.this),
                     widgetConfig == null ? null : Integer.valueOf(widgetConfig.getId()),
                     widgetConfig == null ? null : widgetConfig.getTitle(),
                     widgetConfig == null ? null : widgetConfig.getType(),
                     city == null ? null : city.getCityId(),
                     city == null ? null : city.getCityName(),
                     Integer.valueOf(index),
                     widgetConfig == null ? null : Integer.valueOf(widgetConfig.getPosition()));
            }

            SearchPage1DealCityView.CityTapCallback tapCallback = SearchPage1DealCityView.this.getCallback();
            if (tapCallback != null) {
               // A null city sends a null action URL, but the callback still fires with the widget
               // key.
               if (city != null) {
                  actionUrl = city.getActionUrl();
               }

               tapCallback.onCityTapped(actionUrl, SearchPage1DealCityView.access$getWidgetKey$p(SearchPage1DealCityView.this));
            }
         }
      };
      this.adapter = new SearchPage1DealCityView.CityAdapter(clickListener);
      RecyclerView recyclerView = this.binding.dealsList;
      Context recyclerContext = recyclerView.getContext();
      // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the cities scroll sideways.
      recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(recyclerContext, 0, false, 6, null));
      recyclerView.setAdapter(this.adapter);
      // The inner list does not take part in nested scrolling with its parents.
      recyclerView.setNestedScrollingEnabled(false);
      // With no item animator, resubmitted lists swap in without change animations.
      recyclerView.setItemAnimator(null);
   }

   public final SearchPage1DealCityView.CityTapCallback getCallback() {
      return this.callback;
   }

   public final SearchPage1Logger getLogger() {
      return this.logger;
   }

   @Override
   public void bind(SearchPage1DealCityConfig config) {
      this.config = config;
      // Example: type "deal_city" and id 7 give "deal_city_7". A null config gives "null_null",
      // because string concatenation prints null.
      this.widgetKey = (config == null ? null : config.getType()) + "_"
            + String.valueOf(config == null ? null : Integer.valueOf(config.getId()));
      // Any page name other than exactly "Search Page 1" becomes null.
      this.pageName = Intrinsics.areEqual("Search Page 1", config == null ? null : config.getPageName()) ? "Search Page 1" : null;
      List<SearchPage1City> cityList = null;
      SearchPage1CityData data;
      List<SearchPage1City> cities;
      // Any link in config, data or cities may be null; a null anywhere leaves cityList null,
      // which hides the widget below.
      if (config != null && (data = config.getData()) != null && (cities = data.getCities()) != null) {
         cityList = CollectionUtils3.toList(cities);
      }

      // Null and empty lists both hide the widget and skip the view log, so a widget with no
      // cities is never logged as viewed.
      if (!AppUtils2.isNullOrEmptyCollection(cityList)) {
         this.setView(true);
         this.setTitle(config == null ? null : config.getTitle());
         SearchPage1DealCityView.CityAdapter cityAdapter = this.adapter;
         if (cityAdapter != null) {
            cityAdapter.submitCities(cityList);
         }

         // Logged on every bind that shows cities, including each bindWithPayload, so repeated
         // binds log repeated views.
         SearchPage1Logger widgetLogger = this.logger;
         if (widgetLogger != null) {
            widgetLogger.trackWidgetViewed(this.pageName,
                  config == null ? null : Integer.valueOf(config.getId()),
                  config == null ? null : config.getTitle(),
                  config == null ? null : Integer.valueOf(config.getPosition()));
         }
      } else {
         this.setView(false);
      }
   }

   @Override
   public void bindWithPayload(SearchPage1DealCityConfig config, Object payload) {
      // The payload is ignored; a partial update does the same full rebind.
      this.bind(config);
   }

   public final void setCallback(SearchPage1DealCityView.CityTapCallback callback) {
      this.callback = callback;
   }

   public final void setLogger(SearchPage1Logger logger) {
      this.logger = logger;
   }

   public SearchPage1DealCityView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // attachToRoot true adds the inflated layout as a child of this view. It must run before
      // setupRecycler, which reads binding.dealsList.
      this.binding = Sp1DealCityBinding.inflate(LayoutInflater.from(context), this, true);
      this.setupRecycler();
      // Starts hidden until a bind supplies at least one city.
      this.setView(false);
   }

   /**
    * Implemented by the owner to act on a city's action URL; widgetKey tells which widget the tap
    * came from.
    */
   public interface CityTapCallback {
      void onCityTapped(String actionUrl, String widgetKey);
   }

   /**
    * ListAdapter diffs each submitted list off the main thread using DIFF_CALLBACK; every row gets
    * the same click function.
    */
   public static final class CityAdapter extends ListAdapter<SearchPage1City, SearchPage1DealCityView.CityAdapter.CityViewHolder> {
      public static final SearchPage1DealCityView.CityAdapter.CityDiffCallback DIFF_CALLBACK = new SearchPage1DealCityView.CityAdapter.CityDiffCallback();
      public final SearchPage1DealCityView.CityClickListener clickListener;
      /**
       * Shared by every view holder; it turns a row position into a city through getItem and
       * passes both to clickListener.
       */
      public final Function1<Integer, Unit> onCityClicked;

      public CityAdapter(SearchPage1DealCityView.CityClickListener clickListener) {
         super(DIFF_CALLBACK);
         this.clickListener = clickListener;
         this.onCityClicked = new Function1() {
            @Override
            public Object invoke(Object position) {
               this.invoke(((Number) position).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(int position) {
               // A negative position means the holder is no longer bound
               if (position >= 0) {
                  SearchPage1DealCityView.CityClickListener listener = SearchPage1DealCityView.CityAdapter.access$getClickListener$p(SearchPage1DealCityView.CityAdapter.this);
                  if (listener != null) {
                     // getItem reads the adapter's current list, so the position must match that
                     // list at tap time.
                     listener.onItemClicked(position, SearchPage1DealCityView.CityAdapter.access$getItem(SearchPage1DealCityView.CityAdapter.this, position));
                  }
               }
            }
         };
      }

      public static final SearchPage1DealCityView.CityClickListener access$getClickListener$p(SearchPage1DealCityView.CityAdapter adapter) {
         return adapter.clickListener;
      }

      public static final SearchPage1City access$getItem(SearchPage1DealCityView.CityAdapter adapter, int position) {
         return adapter.getItem(position);
      }

      @Override
      public void onBindViewHolder(SearchPage1DealCityView.CityAdapter.CityViewHolder holder, int position) {
         SearchPage1City city = this.getItem(position);
         holder.bind(city);
      }

      @Override
      public SearchPage1DealCityView.CityAdapter.CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // attachToRoot false, because RecyclerView attaches the row itself.
         ItemSp1DealCityViewBinding itemBinding = ItemSp1DealCityViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Function1<Integer, Unit> clickHandler = this.onCityClicked;
         return new SearchPage1DealCityView.CityAdapter.CityViewHolder(itemBinding, clickHandler);
      }

      public final void submitCities(List<SearchPage1City> cities) {
         ViewExtensionsKt.submitListSafely(this, cities);
      }

      public static final class CityDiffCallback extends DiffUtil.ItemCallback<SearchPage1City> {
         public CityDiffCallback() {
         }

         @Override
         public boolean areContentsTheSame(SearchPage1City oldItem, SearchPage1City newItem) {
            return AppUtils2.objectsEqual(oldItem, newItem);
         }

         @Override
         public boolean areItemsTheSame(SearchPage1City oldItem, SearchPage1City newItem) {
            // Reference identity: only the same instance counts as the same item. A list of newly
            // built but equal cities is diffed as removals and inserts.
            return oldItem == newItem;
         }
      }

      public static final class CityViewHolder extends RecyclerView.ViewHolder {
         public final ItemSp1DealCityViewBinding binding;

         public CityViewHolder(ItemSp1DealCityViewBinding binding, Function1<? super Integer, Unit> onCityClicked) {
            super(binding.getRoot());
            this.binding = binding;
            View root = binding.getRoot();
            // getAdapterPosition gives -1 (NO_POSITION) while a row has no position, and that
            // value is passed on unfiltered to onCityClicked.
            root.setOnClickListener(clicked -> onCityClicked.invoke(this.getAdapterPosition()));
            ViewExtensionsKt.setSelectableBackground(root);
         }

         public final void bind(SearchPage1City city) {
            ItemSp1DealCityViewBinding itemBinding = this.binding;
            // The same 24dp size is used for both the width and the height of the icon.
            float iconSize = ResourceUtils.getDimension(R.dimen.dimen_24dp);
            SearchWidgetHelper helper = SearchWidgetHelper.INSTANCE;
            UrlImageView icon = itemBinding.icon;
            String imageUrl = city.getImageUrl();
            int initialColor = ResourceUtils.getColor(R.color.white);
            float initialTextSize = ResourceUtils.getDimension(R.dimen.text_size_xxx_small);
            float stroke = ResourceUtils.getDimension(R.dimen.line_thickness);
            String initial;
            // The placeholder letter is the first character of a non-blank city name, so "Goa"
            // gives "G"; otherwise no letter is drawn.
            if (!StringUtils4.isBlank(city.getCityName())) {
               String cityName = city.getCityName();
               initial = String.valueOf(cityName == null ? null : Character.valueOf(cityName.charAt(0)));
            } else {
               initial = "";
            }

            // Loads the city image into the icon. The white initial, the stroke and the faded_red
            // colour set up the text placeholder.
            SearchWidgetHelper.bindImageWithTextPlaceholderDefault(helper, icon, imageUrl, true, iconSize, iconSize, initialColor, initialTextSize, stroke, initial, ResourceUtils.getColor(R.color.faded_red), null, null, 1536, null);
            OyoTextView cityNameView = itemBinding.cityName;
            String name = city.getCityName();
            // A null name shows as empty text.
            cityNameView.setText(name == null ? "" : name);
            cityNameView.setTextColor(AppUtils2.parseColorOrNegative(city.getTextColor()));
            TextView infoView = itemBinding.infoText;
            String infoText = city.getInfoText();
            // Rows are recycled, so the else branch must hide an info line that an earlier city
            // had shown.
            if (infoText != null) {
               ViewExtensionsKt.setVisible(infoView, true);
               infoView.setText(infoText);
            } else {
               ViewExtensionsKt.setVisible(infoView, false);
            }

            // Arrow visibility follows the city's showArrow flag, and orFalse covers a missing
            // value.
            ViewExtensionsKt.setVisible(itemBinding.arrow, BooleanUtils.orFalse(city.getShowArrow()));
         }
      }
   }

   /**
    * Bridge from the adapter to the widget: index is the adapter position, and city is the item at
    * that position.
    */
   public interface CityClickListener {
      void onItemClicked(int index, SearchPage1City city);
   }
}

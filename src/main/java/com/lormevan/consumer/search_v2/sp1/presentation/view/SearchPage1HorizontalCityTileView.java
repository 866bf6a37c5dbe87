/*
 * Shows a titled, horizontal strip of city name tiles for a search page widget. Views and taps are
 * logged through an optional logger, and taps are forwarded to an optional callback. The
 * constructor inflates the layout, builds the adapter once and hides the view. Each bind stores
 * the config and derives the widget key and page name, then either hides the view or shows the
 * title, submits the cities and logs a view. A tap goes from a tile's root click listener, which
 * drops taps with no position, through the adapter's function to the listener built in
 * setupRecycler, which reads what the last bind stored.
 */
package com.lormevan.consumer.search_v2.sp1.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1City;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1CityData;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1HorizontalCityTileConfig;
import com.lormevan.consumer.ui.view.LinearLayoutManagerWrapper;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.BooleanUtils;
import unnamed.CollectionUtils3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SearchPage1Logger;
import unnamed.ItemSp1HorizontalCityTileViewBinding;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;
import unnamed.ViewSp1HorizontalCityTileBinding;

public final class SearchPage1HorizontalCityTileView extends OyoConstraintLayout implements BindableView<SearchPage1HorizontalCityTileConfig> {
   /**
    * Built once in setupRecycler; bind only submits lists to it.
    */
   public SearchPage1HorizontalCityTileView.CityAdapter adapter;
   /**
    * Last bound config, read both by the tap listener and by the view log in bind.
    */
   public SearchPage1HorizontalCityTileConfig config;
   /**
    * Type, underscore and id of the last config, passed to the tap callback so the owner knows the
    * source widget.
    */
   public String widgetKey;
   /**
    * Kept only when the config's page name is exactly "Search Page 1"; otherwise it is null.
    */
   public String pageName;
   /**
    * Optional; while it is null, taps are logged but not forwarded.
    */
   public SearchPage1HorizontalCityTileView.CityTapCallback callback;
   /**
    * Optional; when null, neither views nor taps are logged.
    */
   public SearchPage1Logger logger;
   /**
    * Inflated in the constructor; setupRecycler needs its recyclerView.
    */
   public final ViewSp1HorizontalCityTileBinding binding;

   // Default-argument constructor: bit 2 defaults attrs to null, bit 4 defaults defStyleAttr to 0.
   public SearchPage1HorizontalCityTileView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * Static readers that the nested click listener uses to reach the fields bind sets.
    */
   public static final String access$getWidgetKey$p(SearchPage1HorizontalCityTileView view) {
      return view.widgetKey;
   }

   public static final SearchPage1HorizontalCityTileConfig access$getConfig$p(SearchPage1HorizontalCityTileView view) {
      return view.config;
   }

   public static final String access$getPageName$p(SearchPage1HorizontalCityTileView view) {
      return view.pageName;
   }

   /**
    * Toggles the whole widget, title included.
    */
   private final void setView(boolean visible) {
      ViewExtensionsKt.setVisible(this, visible);
   }

   public final void setupRecycler() {
      // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
      this.setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));
      // On each tap it logs first and then forwards; a missing logger does not stop the callback.
      SearchPage1HorizontalCityTileView.CityClickListener clickListener = new SearchPage1HorizontalCityTileView.CityClickListener() {
         @Override
         public void onItemClicked(int index, SearchPage1City city) {
            SearchPage1Logger cityLogger = SearchPage1HorizontalCityTileView.this.getLogger();
            String actionUrl = null;
            if (cityLogger != null) {
               SearchPage1HorizontalCityTileConfig widgetConfig = SearchPage1HorizontalCityTileView.access$getConfig$p(SearchPage1HorizontalCityTileView.this);
               // Each config field falls back to null before the first bind; index is the tapped
               // adapter position.
               cityLogger.trackCitySearch(
                     SearchPage1HorizontalCityTileView.access$getPageName$p(SearchPage1HorizontalCityTileView.this),
                     widgetConfig == null ? null : Integer.valueOf(widgetConfig.getId()),
                     widgetConfig == null ? null : widgetConfig.getTitle(),
                     widgetConfig == null ? null : widgetConfig.getType(),
                     city == null ? null : city.getCityId(),
                     city == null ? null : city.getCityName(),
                     Integer.valueOf(index),
                     widgetConfig == null ? null : Integer.valueOf(widgetConfig.getPosition()));
            }

            SearchPage1HorizontalCityTileView.CityTapCallback tapCallback = SearchPage1HorizontalCityTileView.this.getCallback();
            if (tapCallback != null) {
               // A null city sends a null action URL, but the callback still fires.
               if (city != null) {
                  actionUrl = city.getActionUrl();
               }

               tapCallback.onCityTapped(actionUrl, SearchPage1HorizontalCityTileView.access$getWidgetKey$p(SearchPage1HorizontalCityTileView.this));
            }
         }
      };
      this.adapter = new SearchPage1HorizontalCityTileView.CityAdapter(clickListener);
      RecyclerView recyclerView = this.binding.recyclerView;
      Context recyclerContext = recyclerView.getContext();
      // Orientation 0 is LinearLayoutManager.HORIZONTAL.
      recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(recyclerContext, 0, false, 6, null));
      recyclerView.setAdapter(this.adapter);
      // The inner list does not take part in nested scrolling with its parents, and without an
      // item animator new lists appear without change animations.
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.setItemAnimator(null);
   }

   @Override
   public void bind(SearchPage1HorizontalCityTileConfig config) {
      this.config = config;
      // Example: type "city_tile" and id 3 give "city_tile_3"; a null config gives "null_null".
      this.widgetKey = (config == null ? null : config.getType()) + "_"
            + String.valueOf(config == null ? null : Integer.valueOf(config.getId()));
      this.pageName = Intrinsics.areEqual("Search Page 1", config == null ? null : config.getPageName()) ? "Search Page 1" : null;
      List<SearchPage1City> cityList = null;
      SearchPage1CityData data;
      List<SearchPage1City> cities;
      // Any null along config, data and cities leaves cityList null and hides the widget.
      if (config != null && (data = config.getData()) != null && (cities = data.getCities()) != null) {
         cityList = CollectionUtils3.toList(cities);
      }

      // Null and empty lists hide the widget and skip the view log.
      if (!AppUtils2.isNullOrEmptyCollection(cityList)) {
         this.setView(true);
         // The title view is never hidden here; a null title shows as empty text through
         // orDefault.
         this.binding.titleText.setText(BooleanUtils.orDefault(config == null ? null : config.getTitle(), ""));
         SearchPage1HorizontalCityTileView.CityAdapter cityAdapter = this.adapter;
         if (cityAdapter != null) {
            cityAdapter.submitCities(cityList);
         }

         SearchPage1Logger widgetLogger = this.logger;
         if (widgetLogger != null) {
            // Reads the field set at the top of bind, so it is the same object as the parameter.
            SearchPage1HorizontalCityTileConfig currentConfig = this.config;
            widgetLogger.trackWidgetViewed(this.pageName,
                  currentConfig == null ? null : Integer.valueOf(currentConfig.getId()),
                  currentConfig == null ? null : currentConfig.getTitle(),
                  currentConfig == null ? null : Integer.valueOf(currentConfig.getPosition()));
         }
      } else {
         this.setView(false);
      }
   }

   public final SearchPage1HorizontalCityTileView.CityTapCallback getCallback() {
      return this.callback;
   }

   public final SearchPage1Logger getLogger() {
      return this.logger;
   }

   @Override
   public void bindWithPayload(SearchPage1HorizontalCityTileConfig config, Object payload) {
      // The payload is ignored; a partial update does a full rebind.
      this.bind(config);
   }

   public final void setCallback(SearchPage1HorizontalCityTileView.CityTapCallback callback) {
      this.callback = callback;
   }

   public final void setLogger(SearchPage1Logger logger) {
      this.logger = logger;
   }

   public SearchPage1HorizontalCityTileView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // attachToRoot true makes the layout a child of this view. It must come before
      // setupRecycler, which reads binding.recyclerView.
      this.binding = ViewSp1HorizontalCityTileBinding.inflate(LayoutInflater.from(context), this, true);
      this.setupRecycler();
      // Starts hidden until a bind supplies at least one city.
      this.setView(false);
   }

   /**
    * Implemented by the owner; it receives the city's action URL and the key of the widget tapped.
    */
   public interface CityTapCallback {
      void onCityTapped(String actionUrl, String widgetKey);
   }

   /**
    * ListAdapter diffs each submitted list off the main thread with DIFF_CALLBACK; every tile
    * shares one click function.
    */
   public static final class CityAdapter extends ListAdapter<SearchPage1City, SearchPage1HorizontalCityTileView.CityAdapter.CityViewHolder> {
      public static final SearchPage1HorizontalCityTileView.CityAdapter.CityDiffCallback DIFF_CALLBACK = new SearchPage1HorizontalCityTileView.CityAdapter.CityDiffCallback();
      public final SearchPage1HorizontalCityTileView.CityClickListener clickListener;
      /**
       * Shared by every view holder; it maps a tile position to its city and calls clickListener.
       */
      public final Function1<Integer, Unit> onCityClicked;

      public CityAdapter(SearchPage1HorizontalCityTileView.CityClickListener clickListener) {
         super(DIFF_CALLBACK);
         this.clickListener = clickListener;
         this.onCityClicked = new Function1() {
            @Override
            public Object invoke(Object position) {
               // Unboxes the position and returns whatever the int overload returns.
               return this.invoke(((Number) position).intValue());
            }

            // This path has no position check. The view holder drops taps that have no adapter position.
            public final Unit invoke(int position) {
               SearchPage1HorizontalCityTileView.CityClickListener listener = SearchPage1HorizontalCityTileView.CityAdapter.access$getClickListener$p(SearchPage1HorizontalCityTileView.CityAdapter.this);
               Unit result;
               // With no listener the result is null rather than Unit; the view holder ignores the
               // return value.
               if (listener == null) {
                  result = null;
               } else {
                  // getItem reads the current list, so the position must match it at tap time.
                  listener.onItemClicked(position, SearchPage1HorizontalCityTileView.CityAdapter.access$getItem(SearchPage1HorizontalCityTileView.CityAdapter.this, position));
                  result = Unit.INSTANCE;
               }

               return result;
            }
         };
      }

      public static final SearchPage1HorizontalCityTileView.CityClickListener access$getClickListener$p(SearchPage1HorizontalCityTileView.CityAdapter adapter) {
         return adapter.clickListener;
      }

      public static final SearchPage1City access$getItem(SearchPage1HorizontalCityTileView.CityAdapter adapter, int position) {
         return adapter.getItem(position);
      }

      @Override
      public void onBindViewHolder(SearchPage1HorizontalCityTileView.CityAdapter.CityViewHolder holder, int position) {
         SearchPage1City city = this.getItem(position);
         holder.bind(city);
      }

      @Override
      public SearchPage1HorizontalCityTileView.CityAdapter.CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // attachToRoot false, because RecyclerView attaches the tile itself.
         ItemSp1HorizontalCityTileViewBinding tileBinding = ItemSp1HorizontalCityTileViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Function1<Integer, Unit> clickHandler = this.onCityClicked;
         return new SearchPage1HorizontalCityTileView.CityAdapter.CityViewHolder(tileBinding, clickHandler);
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
            // Reference identity: only the same instance is the same item, so newly built but
            // equal cities are diffed as removals and inserts.
            return oldItem == newItem;
         }
      }

      public static final class CityViewHolder extends RecyclerView.ViewHolder {
         public final ItemSp1HorizontalCityTileViewBinding binding;

         public CityViewHolder(ItemSp1HorizontalCityTileViewBinding binding, Function1<? super Integer, Unit> onCityClicked) {
            super(binding.getRoot());
            this.binding = binding;
            View root = binding.getRoot();
            root.setOnClickListener(clicked -> {
               int position = this.getAdapterPosition();
               // getAdapterPosition returns NO_POSITION (-1) while a tile has no position in the
               // adapter, for example while it is being removed.
               if (position != RecyclerView.NO_POSITION) {
                  onCityClicked.invoke(position);
               }
            });
            ViewExtensionsKt.setSelectableBackground(root);
         }

         public final void bind(SearchPage1City city) {
            // Only the name is bound; a null name shows as empty, since TextView treats null text
            // as empty.
            this.binding.cityName.setText(city.getCityName());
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

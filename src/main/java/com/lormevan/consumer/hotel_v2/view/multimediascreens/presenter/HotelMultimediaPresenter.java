/*
 * Opens one hotel media item described by launch-intent extras: handleIntent copies the extras
 * into the fields, and start then calls openMedia, which picks a view call by media type. A video
 * passes its URL, thumbnail and seek position to logEvent, a 360 image passes its URL to
 * setUserId, and an image hands the item list to loadGallery. loadGallery filters the image URLs
 * as a BackgroundExecutor task and then calls showGallery, with a KeyCountRef carrying the
 * selected index between the two steps. handleIntent must have returned true before start, or
 * openMedia throws on the unset mediaType.
 */
package com.lormevan.consumer.hotel_v2.view.multimediascreens.presenter;

import android.content.Intent;

import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.hotel_v2.model.hotelmedia.HotelMediaItemVm;

import java.util.ArrayList;

import unnamed.AnalyticsSink;
import unnamed.BackgroundExecutor;
import unnamed.HotelPageNavigator;
import unnamed.IntentAwareLifecycle;
import kotlin.jvm.internal.Intrinsics;
import unnamed.KeyCountRef;
import unnamed.StringUtils;

public final class HotelMultimediaPresenter extends BasePresenter implements IntentAwareLifecycle {
   public final AnalyticsSink view;
   public final HotelPageNavigator navigator;
   public String mediaUrl;
   public String mediaType;
   public String thumbnailUrl;
   public ArrayList<HotelMediaItemVm> mediaItems;
   /**
    * Both default to zero and are overwritten by handleIntent, which also falls back to zero for
    * missing extras.
    */
   public Integer selectedPosition = 0;
   public Long videoSeekTo = 0L;
   public int hotelId;

   public HotelMultimediaPresenter(AnalyticsSink view, HotelPageNavigator navigator) {
      super();
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(navigator, "navigator");
      this.view = view;
      this.navigator = navigator;
   }

   /**
    * Any type other than the three handled ones falls through to view.close(). That includes the
    * empty string stored when the intent has no media_type extra.
    */
   public final void openMedia() {
      String type = this.mediaType;
      String url = null;
      if (type == null) {
         // Throws UninitializedPropertyAccessException when handleIntent has not set mediaType.
         Intrinsics.throwUninitializedPropertyAccessException("mediaType");
         type = null;
      }

      // hash codes of "image-360", "image" and "video"
      int hash = type.hashCode();
      if (hash != -879378757) {
         if (hash != 100313435) {
            if (hash == 112202875 && type.equals("video")) {
               AnalyticsSink mediaView = this.view;
               String currentUrl = this.mediaUrl;
               if (currentUrl == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mediaUrl");
               } else {
                  url = currentUrl;
               }

               mediaView.logEvent(url, this.thumbnailUrl, this.videoSeekTo);
               return;
            }
         } else if (type.equals("image")) {
            // Tracking is switched on before the gallery work starts and switched off again on
            // both exits of loadGallery.
            this.view.setTrackingEnabled(true);
            this.loadGallery(this.mediaItems, this.selectedPosition);
            return;
         }
      } else if (type.equals("image-360")) {
         AnalyticsSink mediaView = this.view;
         String currentUrl = this.mediaUrl;
         if (currentUrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaUrl");
         } else {
            url = currentUrl;
         }

         mediaView.setUserId(url);
         return;
      }

      this.view.close();
   }

   public final void loadGallery(ArrayList<HotelMediaItemVm> items, Integer position) {
      // With a null or empty list there is nothing to show, so the screen closes.
      if (items == null || items.isEmpty()) {
         this.view.setTrackingEnabled(false);
         this.view.close();
      } else {
         ArrayList<String> imageUrls = new ArrayList<>();
         KeyCountRef selection = new KeyCountRef();
         HotelMultimediaPresenter presenter = this;
         BackgroundExecutor.getInstance().newTask().doInBackground(() -> collectImageUrls(items, position, selection, imageUrls)).onPostExecute(() -> showGallery(presenter, imageUrls, selection)).execute();
      }
   }

   /**
    * Keeps only items whose media type is image, and turns selectedPosition from an index in the
    * full list into an index in the filtered list. For items [video, image, image] and position 2,
    * index 2 is reached when imageUrls holds one URL, so selection.value becomes 1. A position
    * that points at a non-image item leaves selection.value unchanged.
    */
   public static final void collectImageUrls(ArrayList<HotelMediaItemVm> items, Integer position, KeyCountRef selection, ArrayList<String> imageUrls) {
      Intrinsics.checkNotNullParameter(selection, "$gallerySelectionPos");
      Intrinsics.checkNotNullParameter(imageUrls, "$imagesStringList");
      int size = items.size();

      for (int index = 0; index < size; ++index) {
         Object item = items.get(index);
         Intrinsics.checkNotNullExpressionValue(item, "mediaItems[i]");
         HotelMediaItemVm mediaItem = (HotelMediaItemVm) item;
         if (StringUtils.equalsDefault(mediaItem.getMediaType(), "image", false, 2, null)) {
            if (position != null && position.intValue() == index) {
               selection.value = imageUrls.size();
            }

            String url = mediaItem.getUrl();
            if (url == null) {
               // A null URL is stored as an empty string so that later entries keep their
               // positions relative to the selection.
               url = "";
            }

            imageUrls.add(url);
         }
      }
   }

   /**
    * Runs after collectImageUrls has finished, so imageUrls and selection.value are complete when
    * logBatch reads them.
    */
   public static final void showGallery(HotelMultimediaPresenter presenter, ArrayList<String> imageUrls, KeyCountRef selection) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      Intrinsics.checkNotNullParameter(imageUrls, "$imagesStringList");
      Intrinsics.checkNotNullParameter(selection, "$gallerySelectionPos");
      presenter.view.logBatch(imageUrls, selection.value, presenter.hotelId);
      presenter.view.setTrackingEnabled(false);
   }

   @Override
   public boolean handleIntent(Intent intent) {
      // The media_url extra is the gate: without it nothing is read, mediaUrl and mediaType stay
      // unset and false is returned. thumbnail_url and media_items may be null, while URL and type
      // fall back to empty strings.
      if (intent != null && intent.hasExtra("media_url")) {
         String extra = intent.getStringExtra("media_url");
         String value = extra;
         if (extra == null) {
            value = "";
         }

         this.mediaUrl = value;
         extra = intent.getStringExtra("media_type");
         value = extra;
         if (extra == null) {
            value = "";
         }

         this.mediaType = value;
         this.thumbnailUrl = intent.getStringExtra("thumbnail_url");
         this.mediaItems = intent.getParcelableArrayListExtra("media_items");
         this.selectedPosition = intent.getIntExtra("selected_position", 0);
         this.videoSeekTo = intent.getLongExtra("video_seek_to", 0L);
         this.hotelId = intent.getIntExtra("hotel_id", 0);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void start() {
      super.start();
      this.openMedia();
   }
}

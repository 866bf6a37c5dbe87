/*
 * Runnable that loads the local placeholder again, using the header view, image view and resource
 * id held by its GlideImageListener.
 */
package com.lormevan.consumer.home.v2.view;

public final class RetryPlaceholderTask implements Runnable {
   public final GlideImageListener listener;

   public RetryPlaceholderTask(GlideImageListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      GlideImageListener imageListener = this.listener;
      HomeHeaderViewV2.loadImageUrl$reloadImage(imageListener.headerView, imageListener.imageView, imageListener.placeholderRes);
   }
}

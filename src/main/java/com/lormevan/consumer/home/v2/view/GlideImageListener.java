/*
 * Glide request listener for HomeHeaderViewV2 image loads. When a load fails, it posts a
 * RetryPlaceholderTask to the header view's message queue. That task loads the local placeholder
 * after the failed request's callback returns.
 */
package com.lormevan.consumer.home.v2.view;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.ui.view.UrlImageView;

public final class GlideImageListener implements RequestListener<Object> {
   public final HomeHeaderViewV2 headerView;
   public final UrlImageView imageView;
   public final int placeholderRes;

   public GlideImageListener(HomeHeaderViewV2 headerView, UrlImageView imageView, int placeholderRes) {
      this.headerView = headerView;
      this.imageView = imageView;
      this.placeholderRes = placeholderRes;
   }

   @Override
   public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
      // Fall back to the local placeholder when the remote image fails
      this.headerView.post(new RetryPlaceholderTask(this));
      // Returning true tells Glide the failure is handled here.
      return true;
   }

   @Override
   public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
      // Returning false lets Glide put the loaded resource on the target as usual.
      return false;
   }
}

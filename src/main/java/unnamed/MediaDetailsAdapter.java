/*
 * Shows hotel media items in a RecyclerView. ListAdapter diffs submitted lists with
 * HotelMediaItemVm's callback, onCreateViewHolder inflates one card layout, and each
 * MediaViewHolder looks up its views once and fills them in bind for the item at its position.
 * Clicks go through the holder to the optional MediaItemClickListener, with the item at the
 * current adapter position. Images load through ImageRequestBuilder; the item's media type picks
 * the image source and overlay icon. The adapter also records the highest position bound so far.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.hotelmedia.HotelMediaItemVm;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public final class MediaDetailsAdapter extends ListAdapter<HotelMediaItemVm, MediaDetailsAdapter.MediaViewHolder> {
    public final Context context;
    /**
     * Highest position passed to onBindViewHolder so far; it only grows, even when the list
     * shrinks, and is read through getMaxPosition.
     */
    public int maxPosition;

    /**
     * Null means clicks are ignored; it is read at click time, so setting it after binding still
     * takes effect.
     */
    public MediaItemClickListener listener;

    public MediaDetailsAdapter(final Context context) {
        super(HotelMediaItemVm.Companion.getDIFF_CALLBACK());
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final MediaItemClickListener getListener() {
        return this.listener;
    }

    public final void setListener(final MediaDetailsAdapter.MediaItemClickListener listener) {
        this.listener = listener;
    }

    public final int getMaxPosition() {
        return this.maxPosition;
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params and RecyclerView attaches
     * the view itself.
     */
    @Override
    public MediaViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        final View view =inflater.inflate(R.layout.item_hotel_media_details, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MediaDetailsAdapter.MediaViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Example: binding positions 0, 1, 2 and then 1 leaves maxPosition at 2.
        if (this.maxPosition < position) {
            this.maxPosition = position;
        }
        final HotelMediaItemVm viewModel = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(viewModel, "getItem(position)");
        holder.bind(viewModel);
    }

    public final class MediaViewHolder extends RecyclerView.ViewHolder {
        public final TextView tagView;
        public final TextView tagDescView;
        public final CardView mediaCard;
        public final UrlImageView mediaImage;
        public final UrlImageView multimediaTagIcon;
        public final OyoTextView roomCategoryView;


        /**
         * Each lookup is checked for non-null, so a layout missing one of the six ids fails here
         * rather than in bind.
         */
        public MediaViewHolder(final View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(MediaDetailsAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(R.id.tv_mediadetailsitem_tag);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.\u2026.tv_mediadetailsitem_tag)");
            this.tagView = (TextView) view;
            view = itemView.findViewById(R.id.tv_mediadetailsitem_tag_desc);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.\u2026ediadetailsitem_tag_desc)");
            this.tagDescView = (TextView) view;
            view = itemView.findViewById(R.id.container_mediadetailsitem_media);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.\u2026r_mediadetailsitem_media)");
            this.mediaCard = (CardView) view;
            view = itemView.findViewById(R.id.image_mediadetailsitem_media);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.\u2026e_mediadetailsitem_media)");
            this.mediaImage = (UrlImageView) view;
            view = itemView.findViewById(R.id.iv_mediadetailsitem_multimedia_tag);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.\u2026tailsitem_multimedia_tag)");
            this.multimediaTagIcon = (UrlImageView) view;
            view = itemView.findViewById(R.id.tv_category_name);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_category_name)");
            this.roomCategoryView = (OyoTextView) view;
            FontManager.applyBoldTypeface(this.tagView);
            // One listener serves this holder for its whole lifetime; the item it reports is
            // decided when the click happens.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View p0) {
                    MediaViewHolder.onItemClick(MediaDetailsAdapter.this, MediaViewHolder.this, p0);
                }

            });
        }

        /**
         * Reads the adapter position at click time, so after list changes the item now shown is
         * reported. NO_POSITION, which RecyclerView returns when the holder's position cannot be
         * resolved, ends the click with no callback.
         */
        public static final void onItemClick(final MediaDetailsAdapter this$0, final MediaViewHolder this$1, final View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(this$1, "this$1");
            final int position = this$1.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            final HotelMediaItemVm item = this$0.getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(adapterPosition)");
            final MediaItemClickListener clickListener = this$0.getListener();
            if (clickListener != null) {
                clickListener.onMediaItemClicked(item, position);
            }
        }

        public final void bind(final HotelMediaItemVm mediaItem) {
            Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
            this.tagView.setText(mediaItem.getTagText());
            final CharSequence tagText = mediaItem.getTagText();
            // Null or empty text hides the view.
            this.tagView.setVisibility(tagText == null || tagText.length() == 0 ? View.GONE : View.VISIBLE);
            this.tagDescView.setText(mediaItem.getTagDescText());
            final CharSequence tagDescText = mediaItem.getTagDescText();
            this.tagDescView.setVisibility(tagDescText == null || tagDescText.length() == 0 ? View.GONE : View.VISIBLE);
            // Room category: null or blank hides the view, and non-blank shows the text. unit only
            // marks that the non-null branch ran, so a null name reaches the hide below.
            final String it = mediaItem.getRoomCategoryName();
            final Unit unit;
            if (it != null) {
                if (StringUtils.isBlank(it)) {
                    this.roomCategoryView.setVisibility(View.GONE);
                } else {
                    this.roomCategoryView.setVisibility(View.VISIBLE);
                    this.roomCategoryView.setText(it);
                }
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                this.roomCategoryView.setVisibility(View.GONE);
            }
            // Every path sets multimediaTagIcon's visibility because holders are recycled;
            // otherwise a play icon from a video item would stay on an image bound later. Each
            // case confirms the exact string with equals before acting, and null or any other type
            // uses the plain image path below.
            final String mediaType = mediaItem.getMediaType();
            if (mediaType != null) {
                switch (mediaType.hashCode()) {
                    case -879378757: {
                        // "image-360" shows the thumbnail rather than the full url, with the 360
                        // tag icon.
                        if (!mediaType.equals("image-360")) {
                            break;
                        }
                        this.loadImageUrl(this.mediaImage, mediaItem.getThumbnailUrl());
                        this.multimediaTagIcon.setVisibility(View.VISIBLE);
                        this.loadResourceImage(this.multimediaTagIcon, R.drawable.ic_360_tag);
                        return;
                    }
                    case 100313435: {
                        if (!mediaType.equals("image")) {
                            break;
                        }
                        this.loadImageUrl(this.mediaImage, mediaItem.getUrl());
                        this.multimediaTagIcon.setVisibility(View.GONE);
                        return;
                    }
                    case 112202875: {
                        if (!mediaType.equals("video")) {
                            break;
                        }
                        // For video, loadVideoThumbnail chooses between the thumbnail and the
                        // fallback, and the play icon is shown.
                        this.loadVideoThumbnail(this.mediaImage, mediaItem);
                        this.multimediaTagIcon.setVisibility(View.VISIBLE);
                        this.loadResourceImage(this.multimediaTagIcon, R.drawable.ic_play);
                        return;
                    }
                }
            }
            this.loadImageUrl(this.mediaImage, mediaItem.getUrl());
            this.multimediaTagIcon.setVisibility(View.GONE);
        }

        /**
         * With a null or empty thumbnail, loads the small-sized form of the main url, with a 3000
         * ms delay and the hotel placeholder; otherwise loads the thumbnail at large size through
         * loadImageUrl.
         */
        public final void loadVideoThumbnail(final UrlImageView view, final HotelMediaItemVm mediaItem) {

            CharSequence thumbnailUrl = mediaItem.getThumbnailUrl();
            if (thumbnailUrl == null || thumbnailUrl.length() == 0) {
                ImageRequestBuilder.with(view.getContext()).url(UrlImageView.toSizedUrl(mediaItem.getUrl(), "small")).placeholderRes(R.drawable.img_hotel_placeholder).imageView(view).delay(3000L).into();
            }
            else {
                this.loadImageUrl(view, mediaItem.getThumbnailUrl());
            }
        }

        /**
         * Requests the large-sized form of imageUrl into view with the hotel placeholder, using
         * the item view's context.
         */
        public final void loadImageUrl(final UrlImageView view, final String imageUrl) {
            ImageRequestBuilder.with(itemView.getContext()).url(UrlImageView.toSizedUrl(imageUrl, "large")).placeholderRes(R.drawable.img_hotel_placeholder).imageView(view).into();
        }

        /**
         * Sets no url, only dRes as the fallback drawable and the hotel placeholder.
         */
        public final void loadResourceImage(final UrlImageView view, final int dRes) {
            ImageRequestBuilder.with(itemView.getContext()).fallbackRes(dRes).placeholderRes(R.drawable.img_hotel_placeholder).imageView(view).into();
        }
    }

    /**
     * Receives the clicked item and its adapter position at click time.
     */
    public interface MediaItemClickListener {
        void onMediaItemClicked(final HotelMediaItemVm item, final int position);
    }
}

/*
 * Models one user review, which Gson fills from JSON and which passes between Android components
 * as a Parcelable. It nests a RatingsData for the rating and a list of ReviewImageItem for images.
 * Both are parceled with writeParcelable, so the reader rebuilds them through readParcelable using
 * this class's loader. writeToParcel and Creator.createFromParcel must handle fields in the same
 * sequence, and each nullable Integer and the image list carries a leading 0/1 presence flag.
 * initialImageDisplayPosition is the only mutable field and is not filled from JSON.
 */
package com.lormevan.consumer.hotel_v2.model.rating_review;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ReviewData implements Parcelable {
    public static final Parcelable.Creator<ReviewData> CREATOR = new Creator();

    @SerializedName("review_id")
    private final Integer reviewId;

    @SerializedName("user_name")
    private final String userName;

    @SerializedName("user_image")
    private final String userImage;

    @SerializedName("date")
    private final String date;

    @SerializedName("rating")
    private final RatingsData rating;

    @SerializedName("review_text")
    private final String reviewText;

    /**
     * Primitive, so when the key is missing Gson leaves the value the no-argument constructor set,
     * which is 2.
     */
    @SerializedName("wrap_after_lines")
    private final int wrapAfterLines;

    @SerializedName("title")
    private final String reviewTitle;

    /**
     * Primitive as well; when the key is missing it keeps the no-argument default of 1229.
     */
    @SerializedName("title_icon")
    private final int titleIcon;

    @SerializedName("reviewed_on")
    private final String reviewedOnText;

    @SerializedName("source")
    private final String reviewSource;

    @SerializedName("tags")
    private final List<String> filterTags;

    @SerializedName("user_image_feedback_list")
    private final List<ReviewImageItem> images;
    /**
     * Transient, so Gson's default configuration neither reads nor writes it, but it is still
     * carried through the parcel, last.
     */
    private transient Integer initialImageDisplayPosition;

    /**
     * The unchecked cast only changes the element type for storage; the field holds the caller's
     * list object itself, so later changes to that list show through getImages.
     */
    @SuppressWarnings("unchecked")
    public ReviewData(Integer reviewId, String userName, String userImage, String date, RatingsData rating, String reviewText, int wrapAfterLines, String reviewTitle, int titleIcon, String reviewedOnText, String reviewSource, List<String> filterTags, List<? extends ReviewImageItem> images, Integer initialImageDisplayPosition) {
        this.reviewId = reviewId;
        this.userName = userName;
        this.userImage = userImage;
        this.date = date;
        this.rating = rating;
        this.reviewText = reviewText;
        this.wrapAfterLines = wrapAfterLines;
        this.reviewTitle = reviewTitle;
        this.titleIcon = titleIcon;
        this.reviewedOnText = reviewedOnText;
        this.reviewSource = reviewSource;
        this.filterTags = filterTags;
        this.images = (List<ReviewImageItem>) images;
        this.initialImageDisplayPosition = initialImageDisplayPosition;
    }

    public final String getDate() {
        return this.date;
    }

    public final List<String> getFilterTags() {
        return this.filterTags;
    }

    public final List<ReviewImageItem> getImages() {
        return this.images;
    }

    public final Integer getInitialImageDisplayPosition() {
        return this.initialImageDisplayPosition;
    }

    public final RatingsData getRating() {
        return this.rating;
    }

    public final Integer getReviewId() {
        return this.reviewId;
    }

    public final String getReviewSource() {
        return this.reviewSource;
    }

    public final String getReviewText() {
        return this.reviewText;
    }

    public final String getReviewTitle() {
        return this.reviewTitle;
    }

    public final String getReviewedOnText() {
        return this.reviewedOnText;
    }

    public final int getTitleIcon() {
        return this.titleIcon;
    }

    public final String getUserImage() {
        return this.userImage;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final int getWrapAfterLines() {
        return this.wrapAfterLines;
    }

    /**
     * The only setter, so this is the one field that can change after construction.
     */
    public final void setInitialImageDisplayPosition(Integer initialImageDisplayPosition) {
        this.initialImageDisplayPosition = initialImageDisplayPosition;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default
    public ReviewData(Integer reviewId, String userName, String userImage, String date, RatingsData rating, String reviewText, int wrapAfterLines, String reviewTitle, int titleIcon, String reviewedOnText, String reviewSource, List filterTags, List images, Integer initialImageDisplayPosition, int mask, DefaultConstructorMarker marker) {
        // Two defaults here are not null: bit 64 sets wrapAfterLines to 2 and bit 256 sets
        // titleIcon to 1229. With mask 320 (64 + 256), only those two ints are replaced and every
        // reference argument is kept. The last test is written as == 0 but works like the others:
        // bit 8192 nulls initialImageDisplayPosition.
        this((mask & 1) != 0 ? null : reviewId, (mask & 2) != 0 ? null : userName, (mask & 4) != 0 ? null : userImage, (mask & 8) != 0 ? null : date, (mask & 16) != 0 ? null : rating, (mask & 32) != 0 ? null : reviewText, (mask & 64) != 0 ? 2 : wrapAfterLines, (mask & 128) != 0 ? null : reviewTitle, (mask & 256) != 0 ? 1229 : titleIcon, (mask & 512) != 0 ? null : reviewedOnText, (mask & 1024) != 0 ? null : reviewSource, (mask & 2048) != 0 ? null : filterTags, (mask & 4096) != 0 ? null : images, (mask & 8192) == 0 ? initialImageDisplayPosition : null);
    }

    public ReviewData() {
        // 16383 is 2^14 - 1, so all fourteen bits are set and the 0s passed here are replaced:
        // wrapAfterLines becomes 2, titleIcon becomes 1229, and every other field is null.
        this((Integer) null, (String) null, (String) null, (String) null, (RatingsData) null, (String) null, 0, (String) null, 0, (String) null, (String) null, (List) null, (List) null, (Integer) null, 16383, (DefaultConstructorMarker) null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        Integer reviewId = this.reviewId;
        if (reviewId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(reviewId.intValue());
        }
        parcel.writeString(this.userName);
        parcel.writeString(this.userImage);
        parcel.writeString(this.date);
        // writeParcelable records the class name before the content and handles a null rating, so
        // unlike RatingsData's nested object this needs no presence flag.
        parcel.writeParcelable(this.rating, flags);
        parcel.writeString(this.reviewText);
        parcel.writeInt(this.wrapAfterLines);
        parcel.writeString(this.reviewTitle);
        parcel.writeInt(this.titleIcon);
        parcel.writeString(this.reviewedOnText);
        parcel.writeString(this.reviewSource);
        // A null list is written as length -1 and comes back as null from createStringArrayList.
        parcel.writeStringList(this.filterTags);
        List<ReviewImageItem> images = this.images;
        // Writes the flag, then the count, then each image with its class name. An empty list
        // writes flag 1 and count 0 and reads back as an empty list, distinct from null.
        if (images == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(images.size());
            for (ReviewImageItem item : images) {
                parcel.writeParcelable(item, flags);
            }
        }
        // Parceled even though JSON never fills it, so a value set through
        // setInitialImageDisplayPosition survives the round trip.
        Integer initialImageDisplayPosition = this.initialImageDisplayPosition;
        if (initialImageDisplayPosition == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(initialImageDisplayPosition.intValue());
        }
    }

    private static final class Creator implements Parcelable.Creator<ReviewData> {
        @Override
        public final ReviewData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Integer reviewId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String userName = parcel.readString();
            String userImage = parcel.readString();
            String date = parcel.readString();
            // Passes this class's loader so the framework can locate RatingsData and call its
            // CREATOR.
            RatingsData rating = (RatingsData) parcel.readParcelable(ReviewData.class.getClassLoader());
            String reviewText = parcel.readString();
            int wrapAfterLines = parcel.readInt();
            String reviewTitle = parcel.readString();
            int titleIcon = parcel.readInt();
            String reviewedOnText = parcel.readString();
            String reviewSource = parcel.readString();
            List<String> filterTags = parcel.createStringArrayList();
            List images = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                images = new ArrayList(size);
                // The loop stops when i equals size; a count of 0 skips it and yields an empty
                // list.
                for (int i = 0; i != size; i++) {
                    images.add(parcel.readParcelable(ReviewData.class.getClassLoader()));
                }
            }
            // The final flag and position are read while the arguments are built, after every
            // earlier field, which matches their place at the end of writeToParcel.
            return new ReviewData(reviewId, userName, userImage, date, rating, reviewText, wrapAfterLines, reviewTitle, titleIcon, reviewedOnText, reviewSource, filterTags, images, parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }

        @Override
        public final ReviewData[] newArray(int size) {
            return new ReviewData[size];
        }
    }
}

package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Holds the items of one upload batch, the count already uploaded and the image limit.
 */
public final class UploadImageBatch {
    public final List<UploadImageItem> uploadImageItems;
    public final int uploadedCount;
    public final int imageLimit;

    public UploadImageBatch(List<? extends UploadImageItem> uploadImageItemList, int uploadedCount, int imageLimit) {
        Intrinsics.checkNotNullParameter(uploadImageItemList, "uploadImageItemList");
        // The list is kept as passed, not copied.
        this.uploadImageItems = (List<UploadImageItem>) uploadImageItemList;
        this.uploadedCount = uploadedCount;
        this.imageLimit = imageLimit;
    }

    public final int getImageLimit() {
        return this.imageLimit;
    }

    public final List<UploadImageItem> getUploadImageItems() {
        return this.uploadImageItems;
    }

    public final int getUploadedCount() {
        return this.uploadedCount;
    }
}

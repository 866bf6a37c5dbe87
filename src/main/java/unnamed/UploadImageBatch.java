/*
 * Immutable holder for a batch of uploadable items, plus the number already uploaded and the image
 * limit. It only stores these values and does not check them against each other.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UploadImageBatch {
    public final List<UploadableItem> uploadImageItems;
    public final int uploadedCount;
    public final int imageLimit;

    public UploadImageBatch(List<? extends UploadableItem> uploadImageItemList, int uploadedCount, int imageLimit) {
        Intrinsics.checkNotNullParameter(uploadImageItemList, "uploadImageItemList");
        // The cast keeps the caller's list object rather than a copy, so later changes to that
        // list show up here.
        this.uploadImageItems = (List<UploadableItem>) uploadImageItemList;
        this.uploadedCount = uploadedCount;
        this.imageLimit = imageLimit;
    }

    public final int getImageLimit() {
        return this.imageLimit;
    }

    public final List<UploadableItem> getUploadImageItems() {
        return this.uploadImageItems;
    }

    public final int getUploadedCount() {
        return this.uploadedCount;
    }
}

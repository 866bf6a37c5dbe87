package unnamed;

/** A picked file that the feedback upload sends; its URI is null until there is a file to send. */
public interface UploadableItem {
    String getUploadFileUri();
}

package unnamed;

/**
 * Told which state a page's content is in: loading, failed (with the phone number it was for),
 * or shown.
 */
public interface ContentStateCallback {
    void onShowLoading();

    void onShowError(String phone);

    void onShowContent();
}

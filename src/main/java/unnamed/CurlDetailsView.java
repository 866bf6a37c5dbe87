package unnamed;

/**
 * The developer options page that shows one part of a logged request as text.
 */
public interface CurlDetailsView {

    void showCurlDetails(String text);

    default void showText(String text) {
        showCurlDetails(text);
    }
}

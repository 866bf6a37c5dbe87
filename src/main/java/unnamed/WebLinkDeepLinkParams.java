package unnamed;

/** Deep link parameters that open a web page inside the app. */
public final class WebLinkDeepLinkParams extends DeepLinkParams {
    private final String url;

    public WebLinkDeepLinkParams(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int getType() {
        return 10003;
    }
}

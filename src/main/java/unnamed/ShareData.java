package unnamed;

/** Text the results screen shares: a hotel's name and link. */
public final class ShareData {
    private final String title;
    private final String url;

    public ShareData(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}

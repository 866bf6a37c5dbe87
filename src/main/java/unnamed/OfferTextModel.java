package unnamed;

/**
 * Mutable holder for four pieces of offer text plus a visibility flag. heading can be set but has
 * no getter here.
 */
public class OfferTextModel {

    public boolean visible;

    public String title;
    public String subtitle;
    public String caption;
    public String heading;

    {
        // Every new instance starts visible, and stays so until setVisible(false) is called.
        visible = true;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCaption() {
        return caption;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return this.visible;
    }
}

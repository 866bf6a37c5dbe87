package unnamed;

/** A pager page that gives its tab's title, and a flag that the switcher reads from the first such page. */
public interface TabContentProvider {
    String getTabTitle();

    Boolean getTabFlag();
}

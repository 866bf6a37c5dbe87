package unnamed;

/** What the results screen's use cases share: the store of the search's widgets. */
public interface ResultsHelper {

    SearchWidgetsStore getStore();
}

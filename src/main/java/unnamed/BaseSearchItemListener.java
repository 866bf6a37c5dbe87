package unnamed;

/**
 * What search list rows are bound to. Each row casts it to the listener it reports to
 * (SearchView3, SearchEventListener).
 */
public interface BaseSearchItemListener {
}

package unnamed;

/**
 * What a landing screen hands its presenter to start a search with: a SearchSubmitter takes a
 * request, a SearchResultsNavigator the built init data.
 */
public interface SearchLauncher {
}

/*
 * Supplies the lambda the dialog wraps in ViewModelFactory to build SearchResultsViewModel.
 */
package unnamed

internal val RelationshipViewModelCreator: (() -> SearchResultsViewModel)? = { SearchResultsViewModel() }

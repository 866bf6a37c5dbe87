package unnamed;

public interface SelectionKeyProvider {
    androidx.recyclerview.selection.ItemDetailsLookup.ItemDetails<Long> createKeyProvider();
}

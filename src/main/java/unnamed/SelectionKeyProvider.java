package unnamed;

public interface SelectionKeyProvider {
    androidx.recyclerview.selection.i.a<Long> createKeyProvider();
}

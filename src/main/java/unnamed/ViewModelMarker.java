package unnamed;

/** Marks the view-state models that payment screens hand to their views. */
public interface ViewModelMarker {
}

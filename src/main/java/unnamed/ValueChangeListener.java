package unnamed;

public interface ValueChangeListener {
    void onValueChanged(int value);
}

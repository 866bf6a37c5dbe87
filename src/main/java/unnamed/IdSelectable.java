package unnamed;

/**
 * Interface for an object with an "id" that may or
 * may not be selected
 */
public interface IdSelectable {
    /**
     * @return This object's ID
     */
    long getId();

    /**
     * @param id - an id
     * @return true, if the object with this id exists
     */
    boolean containsId(long id);

    /**
     * @return currently selected objects ID
     */
    long getSelectedId();

    /**
     * Sets currently selected object.
     *
     * @param id - id of selected object
     */
    void selectId(long id);

    /**
     * Interface for a simple callback that is used to
     * notify that a particular IdSelectable instance has
     * been selected.
     *
     * @param <T> - type of the implementing object
     */
    interface Callback<T extends IdSelectable> {
        /**
         * Invoked when a particular object is selected
         * @param idSelectable - instance that's been selected
         */
        void onSelected(T idSelectable);
    }
}

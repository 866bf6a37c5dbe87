package unnamed;

/**
 * The user that a secondary auth modal verifies.
 */
public class ModalUserObject {
}

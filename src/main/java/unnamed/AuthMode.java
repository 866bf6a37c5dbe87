/*
 * Two authentication modes, AUTHORIZATION and PANDA, with no attached data.
 */
package unnamed;

public enum AuthMode {
    AUTHORIZATION,
    PANDA
}

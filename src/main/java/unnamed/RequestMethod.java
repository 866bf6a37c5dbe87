package unnamed;

/**
 * HTTP method of a network request.
 */
public enum RequestMethod {
    GET,
    POST
}

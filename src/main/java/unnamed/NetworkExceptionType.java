/*
 * Five constants naming kinds of network-related exceptions.
 */
package unnamed;

public enum NetworkExceptionType {

    PROTOCOL_EXCEPTION, MALFORMED_URL_EXCEPTION, SOCKET_TIMEOUT_EXCEPTION, IO_EXCEPTION, EXCEPTION

}

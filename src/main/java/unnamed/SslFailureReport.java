package unnamed;

import java.util.List;
import java.util.Set;

/** What a failed certificate pin check reports: the host and path, the pins and both chains. */
public interface SslFailureReport {
    Set<String> getKnownPins();

    int getValidationResult();

    String getHostAndPath();

    String getOsExceptionMsg();

    List<String> getValidatedServerChain();

    List<String> getServedServerChain();

    String getHostname();
}

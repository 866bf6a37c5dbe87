package unnamed;

/**
 * Whether the referral reader takes QR reads: off once a typed code is accepted, paused while a
 * read is checked, and ended when the reader is left.
 */
public class QrScanner {

    private boolean scanEnabled = true;
    private boolean scanning = true;

    public void setScanEnabled(boolean enabled) {
        scanEnabled = enabled;
    }

    /** A read is being checked; no further read is taken until scanning resumes. */
    public void stopScanning() {
        scanning = false;
    }

    public void cancelScan() {
        scanEnabled = false;
        scanning = false;
    }
}

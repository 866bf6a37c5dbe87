package unnamed;

public final class EnvironmentNameProvider {
    /**
     * Debug builds report the debug environment name, others the release name.
     */
    public final String getEnvironmentName() {
        return AppConfig2.INSTANCE.isDebug()
                ? ApiUrls.getDebugEnvironmentName() : ApiUrls.getReleaseEnvironmentName();
    }
}

package unnamed;

public final class EnvironmentNameProvider {
    /**
     * The analytics upload endpoint: debug builds use the plain one, others the gzip one.
     */
    public final String getEnvironmentName() {
        return AppConfig2.INSTANCE.isDebug()
                ? ApiQueryBuilder.analyticsQuery() : ApiQueryBuilder.gzipAnalyticsQuery();
    }
}

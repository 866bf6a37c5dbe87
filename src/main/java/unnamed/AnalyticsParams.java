package unnamed;

public class AnalyticsParams extends BaseEventActivity {
    public AnalyticsParams() {
        MoeWrapper.INSTANCE.getMoeEngageEnv().getComponent().inject(this);
    }
}

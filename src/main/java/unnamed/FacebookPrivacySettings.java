package unnamed;

public class FacebookPrivacySettings {

    public static void applyPrivacySettings() {
        // Nothing is registered unless com.facebook.b.i() returns true.
        if (!com.facebook.b.i()) {
            return;
        }
        // Each callback acts only when its feature is reported enabled; the three are independent.
        xi1.a(xi1.d.AAM, new xi1.c() {
            @Override
            public void a(boolean enabled) {
                if (enabled) {
                    b34.c();
                }
            }
        });
        xi1.a(xi1.d.RestrictiveDataFiltering, new xi1.c() {
            @Override
            public void a(boolean enabled) {
                if (enabled) {
                    ip5.a();
                }
            }
        });
        xi1.a(xi1.d.PrivacyProtection, new xi1.c() {
            @Override
            public void a(boolean enabled) {
                if (enabled) {
                    k44.g();
                }
            }
        });
    }

}

package unnamed;

import com.lormevan.consumer.R;
import com.lormevan.consumer.utils.AppKeyStore;

public final class AppKeyStoreConfig implements AppKeyStoreProvider {

    @Override
    public String getAppKey() {
        // Keys are read from the shared store on every call and never cached here.
        return AppKeyStore.INSTANCE.getAppKey();
    }

    @Override
    public String getSecretKey() {
        return AppKeyStore.INSTANCE.getSecretKey();
    }

    @Override
    public String getMapKey() {
        return AppKeyStore.INSTANCE.getMapKey();
    }

    @Override
    public String getAuthKey() {
        return AppKeyStore.INSTANCE.getAuthKey();
    }

    @Override
    public int getLauncherIconRes() {
        // Icons are resource ids fixed at build time.
        return R.drawable.ic_launcher;
    }

    @Override
    public int getSmallIconRes() {
        return R.drawable.ic_oyo_small;
    }
}

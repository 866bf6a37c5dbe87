/*
 * Repository for phone-book referrals. It forwards network calls to a data source, keeps contact
 * lists in a local cache and reads device contacts through a helper. The coroutine-style methods
 * take a Continuation. fetchContacts, fetchPhoneBookReferralData and syncContacts hand the
 * continuation to the data source and return whatever it returns. The cache methods return at once
 * without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.api.model.ContactItem;
import com.lormevan.consumer.referral.phonebook.domain.configs.PhoneBookShareConfig;
import com.lormevan.consumer.referral.phonebook.domain.repo.cache.PBReferralCache;
import com.lormevan.consumer.referral.phonebook.domain.responses.ReferralPageResponse;
import com.lormevan.consumer.referral.phonebook.domain.responses.SyncContactsResponse;

import java.util.List;

public final class PhoneBookReferralRepository implements PhoneBookRepository {
    private final PhoneBookDataSource dataSource;
    private final CoroutineDispatcher ioDispatcher;
    private final PBReferralCache pbCache;

    public PhoneBookReferralRepository(PhoneBookDataSource dataSource, CoroutineDispatcher ioDispatcher, PBReferralCache pbCache) {
        this.dataSource = dataSource;
        this.ioDispatcher = ioDispatcher;
        this.pbCache = pbCache;
    }

    @Override
    public Object cacheContactRequestData(List<? extends ContactItem> list, Continuation<? super Unit> continuation) {
        // Stores the list in the cache and returns Unit right away, so the caller never suspends
        // here.
        this.pbCache.pushContactsConfigs(list);
        return Unit.INSTANCE;
    }

    @Override
    public Object fetchContacts(int page, Continuation<? super Resource<PhoneBookShareConfig>> continuation) {
        // Page and continuation are forwarded unchanged, and the data source's result, which may
        // be the coroutine suspension marker, is passed back as is.
        return this.dataSource.fetchContacts(page, continuation);
    }

    @Override
    public Object fetchPhoneBookReferralData(boolean refresh, Continuation<? super Resource<ReferralPageResponse>> continuation) {
        return this.dataSource.fetchPhoneBookReferralData(refresh, continuation);
    }

    @Override
    public List<ContactItem> getAllDeviceContacts(long lastSyncTimestamp, long limit, long[] maxLastUpdateTimestamp) {
        // The limit argument is passed through to the helper; maxLastUpdateTimestamp
        // is an out array filled by the helper.
        return ContactsUtils.fetchUpdatedContacts(AppController.getInstance(), lastSyncTimestamp, limit, maxLastUpdateTimestamp);
    }

    @Override
    public int getCacheRecordsCount() {
        // Delegates to the cache's own count of available records.
        return this.pbCache.getAvailableRecordsCount();
    }

    @Override
    public Object popContactDataFromCache(Continuation<? super List<? extends ContactItem>> continuation) {
        // Returns the cache's oldest entry directly, without suspending and without touching the
        // continuation.
        return this.pbCache.getOldestContactConfig();
    }

    @Override
    public Object syncContacts(List<? extends ContactItem> list, Continuation<? super Resource<SyncContactsResponse>> continuation) {
        // Forwards the list and the continuation unchanged; the data source's result is returned
        // as is.
        return this.dataSource.syncContacts(list, continuation);
    }

    // Default-arguments constructor: bit 2 picks the IO dispatcher, bit 4 the shared cache.
    public PhoneBookReferralRepository(PhoneBookDataSource dataSource, CoroutineDispatcher ioDispatcher, PBReferralCache pbCache, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 6 (2 | 4) replaces both arguments, mask 2 keeps the cache that was passed
        // in, and mask 0 keeps both. dataSource is used as given in every case.
        this(dataSource, (defaultsMask & 2) != 0 ? Dispatchers.getIO() : ioDispatcher,
                (defaultsMask & 4) != 0 ? PBReferralCache.Companion.get(new CacheStorage(AppController.getInstance())) : pbCache);
    }

}

/*
 * Implements the phone book data source as suspend functions written out by hand. Each method
 * wraps the caller's continuation, after ContinuationIntrinsics.intercepted, in a
 * CancellableContinuation. It then builds a request whose callback resumes that continuation with
 * a Resource2 and starts the request. Finally it returns either an immediate result or the
 * suspended marker. Every request carries this interactor's request tag.
 */
package unnamed;

import com.lormevan.consumer.api.model.ContactItem;
import com.lormevan.consumer.api.model.ContactItemsModelV2;
import com.lormevan.consumer.api.model.PostCheckoutReferralData;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.referral.phonebook.domain.configs.PhoneBookShareConfig;
import com.lormevan.consumer.referral.phonebook.domain.responses.ReferralPageResponse;
import com.lormevan.consumer.referral.phonebook.domain.responses.SyncContactsResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class ReferralInteractor
    extends Interactor
    implements PhoneBookDataSource {

  @Override
  public Object fetchContacts(
      int page,
      Continuation<? super Resource2<PhoneBookShareConfig>> $completion
  ) {
    CancellableContinuation cancellableContinuation = new CancellableContinuation(
        ContinuationIntrinsics.intercepted($completion));
    // The query string comes from ApiQueryBuilder for the given page; the callback holds the same
    // continuation that getResult reads.
    String query = ApiQueryBuilder.fetchPhonebookQuery(page);
    RequestInfo request = new RequestBuilder()
        .d(PhoneBookShareConfig.class)
        .r(query)
        .g(ApiHeaders.getDefaultHeaders())
        .p(getRequestTag())
        .i(new PhoneBookShareCallback(cancellableContinuation))
        .b();

    // The request starts before getResult is read, so a result that was already delivered is
    // returned at once instead of suspending.
    startRequest(request);
    Object result = cancellableContinuation.getResult();
    // While the call is still suspended, the caller's completion goes to
    // ContinuationCancelHelper.cancelIfSuspended, and the suspended marker is returned as the
    // coroutine calling convention expects.
    if (result == CoroutineUtils.getCoroutineSuspended()) {
      ContinuationCancelHelper.cancelIfSuspended($completion);
    }

    return result;
  }

  @Override
  public Object fetchPhoneBookReferralData(
      boolean fetchSubsequentPages,
      Continuation<? super Resource2<ReferralPageResponse>> $completion
  ) {
    CancellableContinuation cancellableContinuation = new CancellableContinuation(
        ContinuationIntrinsics.intercepted($completion));
    // The query changes with whether subsequent pages are requested.
    String query = ApiQueryBuilder.phonebookReferralQuery(fetchSubsequentPages);
    RequestInfo request = new RequestBuilder()
        .d(ReferralPageResponse.class)
        .r(query)
        .g(ApiHeaders.getDefaultHeaders())
        .p(getRequestTag())
        .i(new ReferralPageCallback(cancellableContinuation))
        .b();

    startRequest(request);
    Object result = cancellableContinuation.getResult();
    if (result == CoroutineUtils.getCoroutineSuspended()) {
      ContinuationCancelHelper.cancelIfSuspended($completion);
    }

    return result;
  }

  @Override
  public Object getReferralData(
      String pageId,
      Continuation<? super Resource2<PostCheckoutReferralData>> $completion
  ) {
    CancellableContinuation cancellableContinuation = new CancellableContinuation(
        ContinuationIntrinsics.intercepted($completion));
    String query = ApiQueryBuilder.postCheckoutReferralQuery(pageId);
    // Unlike the other three calls, this request sets no headers.
    RequestInfo request = new RequestBuilder()
        .d(PostCheckoutReferralData.class)
        .r(query)
        .i(new PostCheckoutReferralCallback(cancellableContinuation))
        .p(getRequestTag())
        .b();

    startRequest(request);
    Object result = cancellableContinuation.getResult();
    if (result == CoroutineUtils.getCoroutineSuspended()) {
      ContinuationCancelHelper.cancelIfSuspended($completion);
    }

    return result;
  }

  @Override
  public Object syncContacts(
      List<? extends ContactItem> contactList,
      Continuation<? super Resource2<SyncContactsResponse>> $completion
  ) {
    CancellableContinuation cancellableContinuation = new CancellableContinuation(
        ContinuationIntrinsics.intercepted($completion));
    String query = ApiQueryBuilder.syncPhonebookQuery();
    // The contacts are wrapped in a ContactItemsModelV2 and serialized with toJson for the
    // request. This request uses the accept headers, not the default ones.
    ContactItemsModelV2 sync = new ContactItemsModelV2();
    sync.setContacts(contactList);
    RequestInfo request = new RequestBuilder()
        .k(SyncContactsResponse.class)
        .r(query)
        .g(ApiHeaders.getAcceptHeaders())
        .a(sync.toJson())
        .n(0, 3)
        .p(getRequestTag())
        .i(new SyncContactsCallback(cancellableContinuation))
        .b();

    startRequest(request);
    Object result = cancellableContinuation.getResult();
    if (result == CoroutineUtils.getCoroutineSuspended()) {
      ContinuationCancelHelper.cancelIfSuspended($completion);
    }

    return result;
  }
}

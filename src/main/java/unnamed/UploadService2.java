/*
 * Suspending upload of a file path with size and context; resumes with an UploadResultResponse.
 */
package unnamed;

import com.lormevan.consumer.api.model.UploadResultResponse;

import kotlin.coroutines.Continuation;

public interface UploadService2 {
  Object upload(
      String filePath,
      int fileSize,
      int uploadContext,
      Continuation<? super UploadResultResponse> $completion);
}

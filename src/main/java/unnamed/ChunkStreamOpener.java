/*
 * Opens one chunk of a session as an InputStream by asking the chunk service for a
 * ParcelFileDescriptor and blocking until that task finishes. Every failure path, whether a
 * missing descriptor, a failed task or an interrupted wait, ends in a ChunkException that carries
 * the session number.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public final class ChunkStreamOpener {
    public final ExecutorHandle<ChunkService> chunkService;

    public ChunkStreamOpener(ExecutorHandle<ChunkService> chunkService) {
        this.chunkService = chunkService;
    }

    /**
     * Blocks the calling thread until the task completes. The returned stream closes its
     * descriptor when it is closed, so the caller owns the stream and must close it.
     */
    public final InputStream openChunkStream(int session, String packageName, String sliceId, int chunkNumber) {
        Task<ParcelFileDescriptor> task =
                this.chunkService.get().openChunk(session, packageName, sliceId, chunkNumber);
        try {
            ParcelFileDescriptor parcelFileDescriptor = TaskUtils.awaitResult(task);
            if ((parcelFileDescriptor != null) && (parcelFileDescriptor.getFileDescriptor() != null)) {
                return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
            }
            throw new ChunkException(String.format("Corrupted ParcelFileDescriptor, session %s packName %s sliceId %s, chunkNumber %s", new Object[]{Integer.valueOf(session),packageName,sliceId, Integer.valueOf(chunkNumber)}), session);
        } catch (ExecutionException executionException) {
            throw new ChunkException(String.format("Error opening chunk file, session %s packName %s sliceId %s, chunkNumber %s", new Object[]{Integer.valueOf(session), packageName, sliceId, Integer.valueOf(chunkNumber)}), executionException, session);
        } catch (InterruptedException interruptedException) {
            throw new ChunkException("Extractor was interrupted while waiting for chunk file.", interruptedException, session);
        }
    }

}

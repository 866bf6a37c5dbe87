/*
 * Interface pairing a Handler with an int/long/long callback, plus a long getter and a
 * TransferListener accessor.
 */
package unnamed;
import com.google.android.exoplayer2.upstream.TransferListener;

import android.os.Handler;

public interface uk {
    interface a {
        void h(int i, long j, long j2);
    }

    void g(Handler handler, a listener);

    long d();

    TransferListener c();

    void h(a listener);
}

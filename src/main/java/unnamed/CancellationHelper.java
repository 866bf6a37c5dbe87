/*
 * Holds the cancel state for one operation and, on API 16 and up, a lazily created platform
 * CancellationSignal. cancel2 sets the flag once, then runs the listener and cancels the signal
 * outside the lock. cancelInProgress marks that window, and setOnCancelListener waits for it to
 * close before it swaps listeners. A listener or signal attached after cancellation is fired or
 * cancelled at once.
 */
package unnamed;

import android.os.Build;
import android.os.CancellationSignal;

import androidx.core.os.OperationCanceledException;

public final class CancellationHelper
{
    public Object cancellationSignal;
    public boolean cancelInProgress;
    public boolean isCanceled;
    public OnCancelListener onCancelListener;

    public final void waitForCancelComplete()
    {
        // Must be called while holding this object's lock, because wait() releases it and lets the
        // finally block in cancel2 clear the flag and notify.
        while (cancelInProgress)
            try
            {
                wait();
            } catch (InterruptedException e)
            {
            }
    }

    public void cancel2()
    {
        while (true)
        {
            OnCancelListener listener;
            Object signal;
            synchronized (this)
            {
                // Only the first call does any work; later calls return here.
                if (isCanceled)
                    return;
                isCanceled = true;
                cancelInProgress = true;
                listener = onCancelListener;
                signal = cancellationSignal;
            }
            // Callbacks run without the lock held, and finally clears cancelInProgress and wakes
            // waiters even if the listener throws.
            try
            {
                if (listener != null)
                    listener.onCancel();
                if (signal != null && Build.VERSION.SDK_INT >= 16)
                    ((CancellationSignal)signal).cancel();
                return;
            }
            finally
            {
                synchronized (this)
                {
                    cancelInProgress = false;
                    notifyAll();
                }
            }
        }
    }

    public Object getCancellationSignal()
    {
    	if (Build.VERSION.SDK_INT < 16)
    		return null;
    	
        synchronized (this)
        {
            if (cancellationSignal == null)
            {
                cancellationSignal = new CancellationSignal();
                // A signal created after cancel2 has run is cancelled here, because cancel2 only
                // cancels a signal that already existed at that time.
                if (isCanceled)
                    ((CancellationSignal)cancellationSignal).cancel();
            }
            return cancellationSignal;
        }
    }

    public boolean isCanceled()
    {
        synchronized (this)
        {
            return isCanceled;
        }
    }

    public void setOnCancelListener(OnCancelListener onCancelListener)
    {
        boolean flag;
        synchronized (this)
        {
            waitForCancelComplete();
            if (this.onCancelListener != onCancelListener)
            {
                this.onCancelListener = onCancelListener;
                if (isCanceled && onCancelListener != null)
                    flag = true;
                else
                    flag = false;
            } else
            {
                return;
            }
        }
        // The new listener is called after the lock is released; setting the same listener again
        // returns early without calling it.
        if (flag)
            onCancelListener.onCancel();
        return;
    }

    public void throwIfCanceled()
    {
        if (isCanceled())
            throw new OperationCanceledException();
        else
            return;
    }

    public interface OnCancelListener
    {

        public abstract void onCancel();
    }
}

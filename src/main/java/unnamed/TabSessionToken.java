/*
 * Identifies a browser tab session by a remote session interface, a PendingIntent, or both. When a
 * session is present, callback forwards each event to it and swallows RemoteException, with
 * onRequest returning null on failure. Equality and hashing use the PendingIntent when there is
 * one and the session binder otherwise, so two tokens can match only if they use the same kind of
 * key.
 */
package unnamed;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public class TabSessionToken {
    public final NavigationCallbacks callback;
    public final PendingIntent pendingIntent;
    public final SessionInterface session;

    public TabSessionToken(SessionInterface session, PendingIntent pendingIntent) {
        // Since this rule holds, a token without a PendingIntent always has a session, so
        // getBinderOrThrow in equals and hashCode does not throw for tokens built here.
        if (session == null && pendingIntent == null) {
            throw new IllegalStateException("CustomTabsSessionToken must have either a session id or a callback (or both).");
        }
        this.session = session;
        this.pendingIntent = pendingIntent;
        // callback is null when the token holds only a PendingIntent.
        this.callback = session == null ? null : new NavigationCallbacks() {
            @Override
            public void onEvent(String eventName, Bundle args) {
                try {
                    // A failed remote call is dropped and the event is lost; the same holds for
                    // the other void callbacks.
                    TabSessionToken.this.session.sendEvent(eventName, args);
                } catch (RemoteException e) {
                }
            }

            @Override
            public Bundle onRequest(String action, Bundle args) {
                try {
                    return TabSessionToken.this.session.sendRequest(action, args);
                } catch (RemoteException e) {
                    // null tells the caller that no reply came back.
                    return null;
                }
            }

            @Override
            public void onState(Bundle args) {
                try {
                    TabSessionToken.this.session.sendState(args);
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onResult(int webResourceId, Bundle args) {
                try {
                    TabSessionToken.this.session.sendResult(webResourceId, args);
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onAction(String action, Bundle args) {
                try {
                    TabSessionToken.this.session.sendAction(action, args);
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onNavigate(int navigationEvent, Uri uri, boolean isPrimary, Bundle extras) {
                try {
                    TabSessionToken.this.session.sendNavigate(navigationEvent, uri, isPrimary, extras);
                } catch (RemoteException e) {
                }
            }
        };
    }

    /**
     * Returns null for a token that holds only a PendingIntent.
     */
    public IBinder getBinder() {
        SessionInterface sessionInterface = this.session;
        if (sessionInterface == null) {
            return null;
        }
        return sessionInterface.asBinder();
    }

    public final IBinder getBinderOrThrow() {
        SessionInterface sessionInterface = this.session;
        if (sessionInterface != null) {
            return sessionInterface.asBinder();
        }
        throw new IllegalStateException("CustomTabSessionToken must have valid binder or pending session");
    }

    public PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TabSessionToken)) {
            return false;
        }
        TabSessionToken other = (TabSessionToken) obj;
        PendingIntent otherPendingIntent = other.getPendingIntent();
        PendingIntent ownPendingIntent = this.pendingIntent;
        boolean hasPendingIntent = ownPendingIntent != null;
        // A token with a PendingIntent never equals one without.
        if (hasPendingIntent != (otherPendingIntent != null)) {
            return false;
        }
        if (hasPendingIntent) {
            return ownPendingIntent.equals(otherPendingIntent);
        }
        // Neither token has a PendingIntent here, so both have sessions and are compared by
        // binder.
        return getBinderOrThrow().equals(other.getBinderOrThrow());
    }

    @Override
    public int hashCode() {
        // Uses the same key as equals, so equal tokens always hash alike.
        PendingIntent ownPendingIntent = this.pendingIntent;
        if (ownPendingIntent != null) {
            return ownPendingIntent.hashCode();
        }
        return getBinderOrThrow().hashCode();
    }
}

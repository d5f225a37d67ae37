package com.google.android.gms.cast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.view.Display;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

/**
 * Stand-in for Cast's remote display service (a remote display on a Cast device, which is not
 * rebuilt here): only what StopRemoteDisplayCallback uses of it.
 */
public class CastRemoteDisplayLocalService extends Service {
    public interface Callbacks {
        void onRemoteDisplaySessionError(Status errorReason);
    }

    /** The session's callbacks. */
    WeakReference<Callbacks> zzeuw = new WeakReference<>(null);
    /** The display that the session presents on; null when there is none. */
    Display display;

    /** Writes a message to the log. */
    void zzeb(String message) {
        Log.d("CastRemoteDisplayLocalService", message);
    }

    /** Sets the display that the session presents on; null resets it. */
    void zza(Display display) {
        this.display = display;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

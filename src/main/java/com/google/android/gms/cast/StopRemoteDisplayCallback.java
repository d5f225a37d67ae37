package com.google.android.gms.cast;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener for stopping the remote display: it logs the outcome, reports failures and
 * always clears the service's state.
 */
final class StopRemoteDisplayCallback implements OnCompleteListener<Void> {
    private CastRemoteDisplayLocalService service;

    /**
     * Constructor that binds this callback instance to an instance of {@link
     * CastRemoteDisplayLocalService}
     */
    StopRemoteDisplayCallback(CastRemoteDisplayLocalService service) {
        this.service = service;
    }

    /**
     * Called when the stopRemoteDisplay task is complete. Notifies the local service
     * of the task's completion.
     */
    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        if (!task.isSuccessful()) {
            service.zzeb("Unable to stop the remote display, result unsuccessful");
            // The callbacks reference can be empty, so it is checked before the error is
            // delivered.
            if (service.zzeuw.get() != null) {
                CastRemoteDisplayLocalService.Callbacks callbacks = service.zzeuw.get();
                callbacks.onRemoteDisplaySessionError(new Status(2202));
            }
        } else {
            service.zzeb("remote display stopped");
        }
        // This runs on both success and failure, so the service is reset even when the stop did
        // not succeed.
        service.zza(null);
    }
}

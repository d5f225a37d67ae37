/*
 * Checks how a StopRemoteDisplayCallback reacts when the stop task it listens on completes. Setup
 * gives the service a display. Each test then completes a task through stop() and reads three
 * results: the service's newest log line, the statuses collected by the callbacks, and whether the
 * display was reset.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StopRemoteDisplayCallbackTest {
    private final List<Status> errors = new ArrayList<>();
    /**
     * Every reported Status goes into errors, so a test can count and inspect them.
     */
    private final CastRemoteDisplayLocalService.Callbacks callbacks = errors::add;
    private CastRemoteDisplayLocalService service;

    @Before
    public void presentOnTheDefaultDisplay() {
        service = Robolectric.setupService(CastRemoteDisplayLocalService.class);
        // zza sets the display, so a later reset to null shows that the callback ran.
        service.zza(ShadowDisplay.getDefaultDisplay());
    }

    /** Completes the stop task as the Cast library does, with the callback listening. */
    private void stop(boolean successful) {
        TaskCompletionSource<Void> stop = new TaskCompletionSource<>();
        stop.getTask().addOnCompleteListener(new StopRemoteDisplayCallback(service));
        if (successful) {
            stop.setResult(null);
        } else {
            stop.setException(new IllegalStateException("stop failed"));
        }
        // Listeners added without an executor run on the main thread, so the looper is drained
        // before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CastRemoteDisplayLocalService");
        // Takes the newest entry; with nothing logged under the tag this throws
        // IndexOutOfBoundsException.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void failedStopIsReportedAndResetsTheDisplay() {
        // The reference is weak, and the test's callbacks field keeps its target reachable for the
        // whole test.
        service.zzeuw = new WeakReference<>(callbacks);
        stop(false);

        assertEquals("Unable to stop the remote display, result unsuccessful", lastLog());
        assertEquals(1, errors.size());
        assertEquals(2202, errors.get(0).getStatusCode());
        assertNull(service.display);
    }

    @Test
    public void failedStopWithoutCallbacksResetsTheDisplay() {
        // zzeuw keeps the service's empty reference here, so this checks a failed stop that has no
        // callbacks to report to.
        stop(false);

        assertEquals("Unable to stop the remote display, result unsuccessful", lastLog());
        assertNull(service.display);
    }

    @Test
    public void goodStopIsLoggedAndResetsTheDisplay() {
        service.zzeuw = new WeakReference<>(callbacks);
        stop(true);

        assertEquals("remote display stopped", lastLog());
        assertEquals(List.of(), errors);
        assertNull(service.display);
    }
}

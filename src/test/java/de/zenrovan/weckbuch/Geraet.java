/*
 * Drives the app's whole wake-up path in one run and prints what the screen ends up showing: a
 * boot broadcast, firing the alarm that boot scheduled, running the service that alarm starts,
 * then opening the activity the service launches.
 */
package de.zenrovan.weckbuch;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device's stand-in and the app's start, not a test: boot, alarm, service and screen on Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class Geraet {
    @Test
    public void start() throws Exception {
        var app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Runs the queued boot receiver so the alarm exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Sends the alarm's PendingIntent at once instead of waiting for its trigger time.
        shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
        var dienst = Robolectric.buildService(Hintergrundservice.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        if (shadowOf(dienst.get()).isStoppedBySelf()) dienst.destroy();
        Intent i;
        while ((i = shadowOf(app).getNextStartedActivity()) == null) Thread.sleep(10);
        TextView anzeige = Robolectric.buildActivity(MainActivity.class, i).setup().get().findViewById(R.id.anzeige);
        System.out.println("Bildschirm: " + anzeige.getText());
    }
}

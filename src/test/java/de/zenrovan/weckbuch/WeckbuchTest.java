/*
 * Checks each step of the wake-up chain on its own under Robolectric: the alarm a boot broadcast
 * schedules, the activity start the service requests, and the text the activity shows with and
 * without the wake flag.
 */
package de.zenrovan.weckbuch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeckbuchTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bootSetztEinenAlarm() {
        // Taken before the broadcast so it bounds the trigger time from below.
        long jetzt = System.currentTimeMillis();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // A second boot must not add a second alarm; the size check below expects exactly one.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        var alarme = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(1, alarme.size());
        assertEquals(AlarmManager.RTC_WAKEUP, alarme.get(0).type);
        long t = alarme.get(0).triggerAtTime;
        // The alarm must fire 15 s after the broadcasts: with jetzt at 1000 ms, t must lie between
        // 16000 and the current time plus 15000.
        assertTrue(t >= jetzt + 15000 && t <= System.currentTimeMillis() + 15000);
        assertEquals(Hintergrundservice.class.getName(), shadowOf(alarme.get(0).operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void serviceOeffnetMainActivityZumWecken() throws Exception {
        assertTrue(shadowOf(Robolectric.buildService(Hintergrundservice.class).create().startCommand(0, 1).get()).isStoppedBySelf());
        Intent i = null;
        // Polls up to 500 times at 10 ms, about 5 s, for the activity the service starts.
        for (int n = 0; n < 500 && (i = shadowOf(app).getNextStartedActivity()) == null; n++) Thread.sleep(10);
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getBooleanExtra("Wecken", false));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, i.getFlags());
    }

    @Test
    public void mainActivityZeigtWeckenOderNamen() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // The launcher intent carries no wake flag, so the app name is shown.
        assertEquals("Weckbuch", anzeige(launcher));
        assertEquals(app.getString(R.string.wecken), anzeige(new Intent(app, MainActivity.class).putExtra("Wecken", true)));
    }

    String anzeige(Intent i) {
        return ((TextView) Robolectric.buildActivity(MainActivity.class, i).setup().get().findViewById(R.id.anzeige)).getText().toString();
    }
}

/*
 * Schedules Hintergrundservice to start 15 seconds after any broadcast this receiver gets, through
 * an RTC_WAKEUP alarm; a boot-completed action is only logged in addition.
 */
package de.zenrovan.weckbuch;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Servicestarter extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	    if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) System.out.println("HS-Starter: Boot komplett.");     

	    // Startet den Dienst. Es wird nur ein Dienst, auch bei mehr Startmeldungen, gestartet.
	    Intent SIntent = new Intent(context, Hintergrundservice.class);
	    // With the same request code and intent, repeated broadcasts yield a matching
	    // PendingIntent.
	    PendingIntent PIntent = PendingIntent.getService(context, 0, SIntent, 0);

	    // Nach 15 Sekunden starten
	    long interval = 1000 * 15 ;
	    long firstStart = System.currentTimeMillis() + interval;
	 
	    //Setzt den Alarm-Manager
	    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	    // So a later call replaces the pending alarm rather than adding one.
	    am.set(AlarmManager.RTC_WAKEUP, firstStart, PIntent);
	    System.out.println("HS-Starter: AlarmManager gesetzt");	
	}

}

package de.zenrovan.weckbuch;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class Hintergrundservice extends Service {
    /** Binden an den Service wird nicht unterstützt. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Hat keinen Bundle-Parameter in Service.onCreate(), wird daher vom System nicht aufgerufen. */
    public void onCreate(Bundle savedInstanceState) {
        System.out.println ("HS:Hintergrundservice erstellt...");
    }

    /** Wird aufgerufen, wenn der Service gestartet wird. */
    public int onStartCommand(Intent intent, int flags, int startId) {
        System.out.println ("HS:Hintergrundservice gestartet...");

        // Eigenen Thread starten mit der Programmfunktion.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                Programm();
            }
        });
        // The work runs on its own thread because onStartCommand runs on the main thread and
        // should return quickly.
        t.start();

        // Service beenden, d.h. auf Alarm warten
        stopSelf();

        // stopSelf() was already called above, so the started thread keeps running only as part of
        // the process, not under a running service.
        return START_STICKY;
    }

    /** Wird aufgerufen, wenn der Service beendet wird. */
    public void onDestroy() {
        System.out.println ("HS:Hintergrundservice beendet.");
    }

    /** Das Hauptprogramm des Dienstes */
    public void Programm() {
        System.out.println ("HS: Hintergrundservice aktiv, beginne mit dem Programm");

        Intent myIntent = new Intent(Hintergrundservice.this, MainActivity.class);

        // A Service is not an Activity, so starting an activity from here needs NEW_TASK.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // CLEAR_TASK removes any activities already in the task, so MainActivity starts fresh as
        // its only activity.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // MainActivity reads this extra as the wake-up signal.
        myIntent.putExtra("Wecken", true);
        startActivity(myIntent);
    }

}

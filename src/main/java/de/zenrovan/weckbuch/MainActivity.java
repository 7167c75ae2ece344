package de.zenrovan.weckbuch;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MainActivity extends Activity {
    /** Zeigt den Weckruf, wenn der Hintergrundservice mit "Wecken" startet, sonst den Namen der App. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // A missing extra counts as false, so a plain launch keeps the text the layout sets.
        if (getIntent().getBooleanExtra("Wecken", false)) {
            System.out.println ("MA: Wecken!");
            ((TextView) findViewById(R.id.anzeige)).setText(R.string.wecken);
        }
    }
}

/*
 * Hosts ItColorFragment in a full-screen LinearLayout that is built in code and given a fixed view
 * id.
 */
package com.evnolor.bapliereader13.interfaz.tematico;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class AcTematico extends AppCompatActivity {
    LinearLayout layout;
    @IdRes
    private static final int layId = 66662;

    Fragment fColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout=new LinearLayout(this);
        layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        layout.setId(layId);
        setContentView(layout);
        FragmentManager fm = getSupportFragmentManager();
        // Looking the fragment up by that id first means a recreated activity reuses the fragment
        // the FragmentManager restored instead of adding a second copy.
        fColor = fm.findFragmentById(layId);
        if (fColor == null) {
            fColor = new ItColorFragment();
            fm.beginTransaction().add(layId, fColor).commit();
        }
    }
}

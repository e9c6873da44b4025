/*
 * An activity base that hosts one fragment inside a container with the fixed id default_layout_id.
 * If getLayout returns 0, it builds a full-screen FrameLayout in code. Otherwise it inflates that
 * layout and gives the layout's root the same id. A fragment is created through createFragment
 * only when the fragment manager has none at that id, so a fragment restored after the activity is
 * recreated is reused instead of being added twice.
 */
package com.example.daolibrary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

public abstract class SingleFragmentActivity extends AppCompatActivity {

    /**
     * The container id both branches assign; the fragment lookup and the add transaction rely on
     * it.
     */
    public static final Integer default_layout_id = 66661;
    Fragment fr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayout() == 0) {
            FrameLayout layout = new FrameLayout(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            layout.setLayoutParams(params);
            layout.setId(default_layout_id);
            setContentView(layout);
        } else {
            // Inflated with a null parent, so the layout_ attributes on the XML root are not
            // applied.
            View layout = getLayoutInflater().inflate(getLayout(), null);
            layout.setId(default_layout_id);
            setContentView(layout);
        }

        FragmentManager fm = getSupportFragmentManager();
        fr = fm.findFragmentById(default_layout_id);
        if (fr == null) {
            fr = createFragment();
            fm.beginTransaction().add(default_layout_id, fr).commit();
        }
    }

    public int getLayout() {
        return 0;
    }


    protected abstract Fragment createFragment();
}

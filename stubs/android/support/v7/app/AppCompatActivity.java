/* Stand-in for the support library's AppCompatActivity: the framework's Activity, with its
 * fragment manager seen through the support FragmentManager stand-in. */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class AppCompatActivity extends Activity {

    /**
     * Returns a new wrapper per call, unlike the support library.
     */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}

/* Stand-in for the support library's FragmentManager: the framework's FragmentManager, holding the
 * framework fragments that carry the support Fragment stand-ins. */
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment findFragmentById(int id) {
        return owner(manager.findFragmentById(id));
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (android.app.Fragment f : manager.getFragments()) {
            if (owner(f) != null) fragments.add(owner(f));
        }
        return fragments;
    }

    private static Fragment owner(android.app.Fragment f) {
        return f instanceof Fragment.Host ? ((Fragment.Host) f).owner() : null;
    }
}

/* Stand-in for the support library's Fragment. android.app.Fragment's getFragmentManager() and
 * getActivity() are final and return framework types, so this class does not extend it: each
 * instance owns a framework fragment (Host) that the framework's manager adds, shows, recreates and
 * pops from the back stack, and that hands its lifecycle calls on to this object. */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private static final String OWNER = "android.support.v4.app.Fragment.owner";
    Host host;

    public Fragment() {
        host = new Host();
        host.owner = this;
        Bundle args = new Bundle();
        args.putString(OWNER, getClass().getName());
        host.setArguments(args);
    }

    /** The framework fragment that carries this one; the framework recreates it by class name. */
    public static class Host extends android.app.Fragment {
        Fragment owner;

        Fragment owner() {
            if (owner == null) {
                try {
                    owner = (Fragment) Class.forName(getArguments().getString(OWNER)).newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                owner.host = this;
            }
            return owner;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            owner().onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            owner().onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return owner().onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            owner().onStart();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            owner().onDetach();
        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            owner().onCreateOptionsMenu(menu, inflater);
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            return owner().onOptionsItemSelected(item);
        }
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
    }

    public void onDetach() {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public Context getContext() {
        return host.getContext();
    }

    public Activity getActivity() {
        return host.getActivity();
    }

    public FragmentManager getFragmentManager() {
        // Each call wraps the framework manager anew, unlike the support library, which returns
        // the same FragmentManager every time.
        return new FragmentManager(host.getFragmentManager());
    }

    public int getId() {
        return host.getId();
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        host.setHasOptionsMenu(hasMenu);
    }
}

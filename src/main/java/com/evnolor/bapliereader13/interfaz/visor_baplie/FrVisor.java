/*
 * Shows the graphical bay plan viewer for the global MainActivity.bp inside an empty LinearLayout.
 * onCreateView only creates the container; onStart calls onUpdate, which builds a new
 * PaVisorBaplie with the reader passed in through setBR and swaps it in as the single child.
 * onStart also requires the hosting activity to implement OnFragmentInteractionListener.
 */
package com.evnolor.bapliereader13.interfaz.visor_baplie;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evnolor.bapliereader13.MainActivity;
import com.evnolor.bapliereader13.entidades.BayplaGrafico;
import com.evnolor.bapliereader13.interfaz.componentes.PaVisorBaplie;
import com.evnolor.bapliereader13.interfaz.fr_help.FrHelp;
import com.evnolor.bapliereader13.utils.Updatable;

import java.io.BufferedReader;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class FrVisor extends Fragment implements Updatable{
    PaVisorBaplie vVisor;
    BufferedReader br;
    LinearLayout layout;

    public FrVisor() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must exist before onUpdate runs, and onStart, which calls it, comes after
        // onCreateView.
        layout = new LinearLayout(getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
         return layout;
    }
    @Override
    public void onUpdate(){
        // Skipped while detached, when there is no context to build the viewer with.
        if(getContext()!=null){
            vVisor= new PaVisorBaplie((BayplaGrafico)MainActivity.bp,getContext(),true,this,br);

            // Removing the old views first keeps only the newest viewer in the layout across
            // repeated updates.
            layout.removeAllViews();
            layout.addView(vVisor);

        }
    }
    /**
     * Must be called before onStart for the viewer to get this reader; the reader is only read
     * when onUpdate builds a new viewer.
     */
    public void setBR(BufferedReader br) {
        System.err.println("---------------------FrVisor.setBR()--------------------------");
        this.br=br;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteractionHome(Uri uri);
        void openHome(View v);
    }

    public void help(){
        // Replaces the container of the first fragment the manager knows with FrHelp and adds it
        // to the back stack, so Back returns here.
        Fragment nuevoFragmento=new FrHelp();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(getFragmentManager().getFragments().get(0).getId(),nuevoFragmento);
        transaction.addToBackStack(null);
        transaction.commit();
    }
    private OnFragmentInteractionListener mListener;

    @Override
    public void onStart() {
        super.onStart();
        onUpdate();
        try{
        mListener = (OnFragmentInteractionListener) getActivity();
        }catch (ClassCastException e){
            throw new ClassCastException(getActivity().toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

     /**
      * Returns null until onUpdate has run with a context.
      */
     public PaVisorBaplie getVisor(){
        return vVisor;
     }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

}

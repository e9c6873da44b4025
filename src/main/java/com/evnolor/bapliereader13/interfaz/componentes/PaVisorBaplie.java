/*
 * A vertical panel with a toolbar row of image buttons above one or two VisorConts viewers that
 * draw the current bay plan bp. A plan reaches bp in three ways: an .edi file parsed in
 * BaplieTask, a local ship model from DBHelper.buqueDAO, or a server model fetched through
 * ServerGD.buqueDAO and TaskGetBuque. On success, each path calls parent.onUpdate, points the
 * first viewer at the selected bay and calls refresca. The other buttons step between bays, search
 * for a container plate, export positions to a spreadsheet, save an EDI file, open the thematic
 * screen or show help, and most of them do nothing or show a toast while bp is null.
 */
package com.evnolor.bapliereader13.interfaz.componentes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evnolor.bapliereader13.MainActivity;
import com.evnolor.bapliereader13.R;
import com.evnolor.bapliereader13.dao.local_dao.DBHelper;
import com.evnolor.bapliereader13.dao.server_dao.BuqueDAO;
import com.evnolor.bapliereader13.dao.server_dao.ServerGD;
import com.evnolor.bapliereader13.entidades.BayplaGrafico;
import com.evnolor.bapliereader13.interfaz.graficos.Tematico;
import com.evnolor.bapliereader13.interfaz.openDialog.FileDialog;
import com.evnolor.bapliereader13.interfaz.tematico.AcTematico;
import com.evnolor.bapliereader13.interfaz.visor_baplie.FrVisor;
import com.evnolor.bapliereader13.utils.XLSAdapterPosicion;
import com.evnolor.dataset.Updatable;
import com.evnolor.entidades.terminal.Bayplan;
import com.evnolor.entidades.terminal.contenedor.Baplie;
import com.evnolor.entidades.terminal.contenedor.Bay;
import com.evnolor.entidades.terminal.contenedor.BuqueContenedores;
import com.evnolor.entidades.terminal.contenedor.Posicion;
import com.evnolor.entidades.terminal.edi.BaplieEDI;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PaVisorBaplie extends LinearLayout {

    public static final int PERMISO_LEER_TARJETA_LEER_BAPLIE = 1;
    /**
     * Shared by both background tasks: shown in onPreExecute and dismissed in onPostExecute. It is
     * not cancelable, so it blocks input while a plan or model loads.
     */
    ProgressDialog progressDialog;
    private ImageButton bSave;
    /**
     * The most recent ship chooser, from either the local or the server list. selectBuque or
     * TaskGetBuque dismisses it after a choice.
     */
    private AlertDialog buqueDialog;
    private FileDialog fileDialog;
    /**
     * Receives onUpdate after a new plan is set and help when the help button is pressed.
     */
    private FrVisor parent;
    private Context context;
    private LinearLayout lCab;
    private ImageButton bPrior;
    private ImageButton bNext;
    private ImageButton bModLocal;
    private ImageButton bModServer;
    private ImageButton bLoad;
    private ImageButton bTematico;
    private ImageButton bBuscar;
    private ImageButton bXLS;
    private ImageButton bHelp;
    private VisorConts visor;
    /**
     * With simple off, the second viewer, below the first, shows the second bay of the selected
     * bay; with simple on it is not created and never used.
     */
    private VisorConts visor2;
    /**
     * Stays null until a plan is loaded or passed to the second constructor. BaplieTask and
     * setBuque replace it, and a failed parse sets it back to null.
     */
    private Bayplan bp;
    private BufferedReader br;
    private boolean simple;
    /**
     * Counts the reconnect attempts made by modServer. It is reset to 0 only when a server DAO is
     * found.
     */
    private int intentosConexion=0;
    /**
     * True from a press of the server button until its list is shown: the DAO keeps every
     * Updatable added on earlier presses, and only one of them shows the list for a press.
     */
    private boolean esperaLista;

    public PaVisorBaplie(Context context, boolean simple, FrVisor parent) {
        super(context);

        this.simple=simple;
        this.context=context;
        this.parent=parent;
        this.setOrientation(VERTICAL);
        this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Buttons are added to lCab in this order, which sets their order from left to right.
        this.setPadding(1,1,1,1);

        lCab=new LinearLayout(getContext());
        lCab.setBackgroundColor(Color.BLUE);
        lCab.setOrientation(HORIZONTAL);
        lCab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.addView(lCab);

        bPrior=new ImageButton(getContext());
        bPrior.setImageResource(R.mipmap.ic_previous);
        bPrior.setOnClickListener(prior);
        bPrior.setPadding(1, 1, 1, 1);
        lCab.addView(bPrior);

        bNext=new ImageButton(getContext());
        bNext.setImageResource(R.mipmap.ic_next);
        bNext.setOnClickListener(next);
        bNext.setPadding(1,1,1,1);
        lCab.addView(bNext);

        // Botones de modelización: modelos locales y modelos del servidor
        bModLocal=new ImageButton(getContext());
        bModLocal.setImageResource(R.mipmap.ic_mod_local);
        bModLocal.setPadding(1, 1, 1, 1);
        bModLocal.setOnClickListener(modLocal);
        lCab.addView(bModLocal);

        bModServer=new ImageButton(getContext());
        bModServer.setImageResource(R.mipmap.ic_mod_from_server);
        bModServer.setPadding(1, 1, 1, 1);
        bModServer.setOnClickListener(modServer);
        lCab.addView(bModServer);

        bLoad=new ImageButton(getContext());
        bLoad.setOnClickListener(load);
        bLoad.setImageResource(R.mipmap.ic_load);
        bLoad.setPadding(1, 1, 1, 1);
        lCab.addView(bLoad);

        bTematico=new ImageButton(getContext());
        bTematico.setImageResource(R.mipmap.ic_tem);
        bTematico.setOnClickListener(tematico);
        bTematico.setPadding(1, 1, 1, 1);
        lCab.addView(bTematico);

        bBuscar=new ImageButton(getContext());
        bBuscar.setImageResource(R.mipmap.ic_buscar);
        bBuscar.setPadding(1, 1, 1, 1);
        bBuscar.setOnClickListener(buscar);
        lCab.addView(bBuscar);

        bXLS=new ImageButton(getContext());
        bXLS.setImageResource(R.mipmap.ic_download);
        bXLS.setPadding(1, 1, 1, 1);
        bXLS.setOnClickListener(exportarXLS);
        lCab.addView(bXLS);

        bSave=new ImageButton(getContext());
        bSave.setImageResource(R.mipmap.ic_save);
        bSave.setPadding(1, 1, 1, 1);
        bSave.setOnClickListener(save);
        lCab.addView(bSave);

        bHelp=new ImageButton(getContext());
        bHelp.setImageResource(R.mipmap.ic_help);
        bHelp.setPadding(1, 1, 1, 1);
        bHelp.setOnClickListener(help);
        lCab.addView(bHelp);

        visor=new VisorConts(context);
        this.addView(visor);
        // Both viewers get height 0 and weight 1, so they split the height left under the toolbar
        // equally. In simple mode the single viewer keeps its default layout parameters.
        if (!simple) {
            visor2=new VisorConts(context);
            visor.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            visor2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            this.addView(visor2);
        }

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing....");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);

    }
    /**
     * The first viewer is initialized only when the plan has both a ship and a selected bay. The
     * second viewer is not initialized here; it gets a bay on the first next or prior.
     */
    public PaVisorBaplie(BayplaGrafico bp, Context context, boolean simple,FrVisor parent, BufferedReader br) {
        this(context,simple, parent);
        this.bp=bp;
        this.br=br;
        if (bp!=null && bp.getBuque()!=null && bp.getBaySel()!=null) {
            visor.inicializar(bp, bp.getBaySel());
        }
    }


    /**
     * Asks for a plate and selects the matching container in the plan. On a match the viewers
     * redraw around the match; otherwise a toast appears and the current view is repainted.
     */
    private void buscar() {
        // Builds up a dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Enter Container Plate");

        final EditText input = new EditText(getContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String m_Text = input.getText().toString();
                // An empty plate, or no plan, does nothing.
                if (!m_Text.equals("") && bp!=null) {
                    // The selection is cleared first, its container unmarked as a tap does, so a
                    // non-null result after buscaCont can only be a new match.
                    if (bp.getContSeleccionado() != null) bp.getContSeleccionado().setSeleccionado(false);
                    bp.setContSeleccionado(null);
                    bp.buscaCont(m_Text);
                    if (bp.getContSeleccionado() != null) {
                        dialog.dismiss();
                        // The viewer keeps its own bay reference, so it is synced with the plan's
                        // selected bay before the redraw.
                        visor.baySeleccionado = bp.getBaySel();
                        refresca();
                    } else {
                        Toast.makeText(getContext(), "Container not matched", Toast.LENGTH_SHORT).show();
                        visor.repaint();
                    }

                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // With no plan loaded, a toast is shown instead of the dialog.
        if (bp!=null) builder.show();
        else Toast.makeText(getContext(), "First load the baplie!!", Toast.LENGTH_SHORT).show();
    }

    /**
     * These listeners are instance field initializers. They run before the constructor body, so
     * they already exist when the constructor attaches them to the buttons.
     */
    View.OnClickListener buscar=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            buscar();
        }
    };
    View.OnClickListener modServer=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            modServer();
        }
    };
    View.OnClickListener exportarXLS=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Collects every position that holds a container and is not isCulo, across all bays.
            List<Posicion> poses=new ArrayList<Posicion>();
            if (bp!=null)
            {
                String s="";
                for (Bay bay : (List<Bay>) bp.getBuque().getBays()) {
                    for (Posicion p : bay.getPosiciones()) {
                        if (p.getCargado() != null && !p.isCulo()) {
                            s += "\n" + p.getCargado().getMatricula();
                            poses.add(p);
                        }
                    }
                }
                // Sorts by plate using String.compareTo, which is lexicographic and
                // case-sensitive, so "ABCU1" comes before "abcu1" and "B1".
                Collections.sort(poses, new Comparator<Object>() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        Posicion p1=(Posicion)o1;
                        Posicion p2=(Posicion)o2;
                        return p1.getCargado().getMatricula().compareTo(p2.getCargado().getMatricula());
                    }
                });
                XLSAdapterPosicion adapter = new XLSAdapterPosicion(poses);
                String buque="";
                // The file name embeds the ship name: ship "X" gives "BAP_X.xls", and no ship
                // gives "BAP_.xls".
                if (bp.getBuque()!=null) buque = bp.getBuque().getNombre();
                // exportar reports success as a boolean, which chooses between the success toast
                // naming the full path and the error toast.
                if (adapter.exportar(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BAP_"+buque+".xls"))
                {
                    Toast.makeText(getContext(), "File exported on "+Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/BAP_"+buque+".xls", Toast.LENGTH_LONG).show();
                }
                else Toast.makeText(getContext(), "Error al exportar el fichero!!!", Toast.LENGTH_SHORT).show();
            }
        }
    };
    View.OnClickListener modLocal=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            modLocal();
        }
    };
    View.OnClickListener next=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            next();
        }
    };
    View.OnClickListener prior=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            prior();
        }
    };
    View.OnClickListener load=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            cargar();
        }
    };
    View.OnClickListener help=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            help();
        }
    };

    View.OnClickListener tematico=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Checks the app-wide MainActivity.bp, not this panel's bp, before opening the
            // thematic activity.
            if (com.evnolor.bapliereader13.MainActivity.bp!=null) {
                Intent i = new Intent(getContext(), AcTematico.class);
                getContext().startActivity(i);
            }
        }
    };
    View.OnClickListener save=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // As the other toolbar buttons, it does nothing until a plan is loaded.
            if (bp!=null) guardar();
        }
    };

    private void help() {
        parent.help();
    }
    /**
     * Refreshes the local ship list with consultar, then offers the names with the first one
     * preselected. Tapping a name calls selectBuque with its index.
     */
    public void modLocal() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if (DBHelper.buqueDAO!=null) {
            DBHelper.buqueDAO.consultar();
            CharSequence[] items=DBHelper.buqueDAO.getNombres();
            builder.setSingleChoiceItems(items, 0, new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selectBuque(which);
                }
            });
            buqueDialog = builder.create();
            buqueDialog.show();
        }
        else Toast.makeText(getContext(),R.string.error_bbdd,Toast.LENGTH_SHORT).show();
    }

    public boolean isSimple() {
        return simple;
    }

    /**
     * Only the flag changes. The viewers are created in the constructor, so visor2 exists only if
     * simple was false at that point.
     */
    public void setSimple(boolean simple) {
        this.simple = simple;
    }

    /**
     * Registers an Updatable on the server ship DAO, then starts a query. When the DAO calls back,
     * the list of ship strings is shown and a choice goes to selectModelizacion. When no DAO is
     * available, a toast is shown and a retry is scheduled.
     */
    private void modServer() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final BuqueDAO buqueDAO=ServerGD.buqueDAO;

        if (buqueDAO!=null) {
            intentosConexion=0;
            buqueDAO.addUpdatable(new Updatable()
            {
                @Override
                public void onUpdate()
                {
                    if (!esperaLista) return;
                    esperaLista=false;
                    CharSequence[] items=buqueDAO.getStrings();
                    builder.setSingleChoiceItems(items, 0, new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            selectModelizacion(which);
                        }
                    });
                    buqueDialog = builder.create();
                    buqueDialog.show();

                }
            });
            // Set after the listener is added and before consultar, so the callback for this query
            // finds it true.
            esperaLista=true;
            buqueDAO.consultar();
        }
        else {
            Toast.makeText(getContext(),R.string.error_conexion,Toast.LENGTH_SHORT).show();
            // Reintenta la conexión con el servidor hasta dos veces, tres segundos después, sin
            // detener el hilo de la interfaz; no reintenta si el panel ya no está en pantalla
            if (intentosConexion<2)
            {
                // A new ServerGD is built before each retry, and the retried call reads
                // ServerGD.buqueDAO again. Trace with no server: the first press toasts and
                // schedules a retry (count 1), the retry toasts and schedules another (count 2),
                // and the third call only toasts. Later presses then toast without retrying until
                // a DAO is found.
                new ServerGD(null);
                intentosConexion++;
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAttachedToWindow()) modServer();
                    }
                }, 3000);
            }

        }
    }

    /**
     * Moves the local DAO cursor to the tapped row first, so getEntidadActual returns that ship.
     */
    private void selectBuque(int which) {
        DBHelper.buqueDAO.moveTo(which);
        setBuque((BuqueContenedores) DBHelper.buqueDAO.getEntidadActual());
        buqueDialog.dismiss();

    }

    /**
     * Moves the server DAO cursor, then loads the model with a null reader, so no file parse
     * follows.
     */
    private void selectModelizacion(int which) {
        ServerGD.buqueDAO.moveTo(which);
        TaskGetBuque task=new TaskGetBuque(null);
        task.execute();
    }

    /**
     * Replaces both this panel's plan and MainActivity.bp with a fresh BayplaGrafico for the ship,
     * dropping the previous plan. The parent is notified before the viewer is pointed at the new
     * selected bay.
     */
    private void setBuque(BuqueContenedores buque) {
        bp=MainActivity.bp=new BayplaGrafico(buque,"1",0,0,2,new Tematico(0));
        bp.setBuque(buque);
        parent.onUpdate();
        visor.inicializar(MainActivity.bp,MainActivity.bp.getBaySel());
        refresca();
    }

    /**
     * Writes the loaded ship as EDI to the fixed name NewBaplie.edi under the Download folder of
     * external storage, so every save targets the same path.
     */
    private void guardar() {
        Baplie baplie=new Baplie();
        File ruta_sd = Environment.getExternalStorageDirectory();
        File f = new File(ruta_sd.getAbsolutePath()+"/Download","NewBaplie.edi");
        baplie.toFile(f,bp.getBuque(),"800285","ESALC","ESBCN");
    }

    public void cargar() {
        openFileDialog();
    }
    /**
     * Lists .edi files in the public Downloads folder. Picking one opens a reader on it and parses
     * it in a BaplieTask.
     */
    public void openFileDialog()
    {
        File f=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        fileDialog=new FileDialog((Activity)context,f);
        fileDialog.setFileEndsWith(".edi");
        fileDialog.addFileListener(new FileDialog.FileSelectedListener()
        {

            @Override
            public void fileSelected(File file)
            {
                Log.d(getClass().getName(), "selected file " + file.toString());

                try {
                    InputStream is = new FileInputStream(file);
                    InputStreamReader isr = new InputStreamReader(is);
                    BufferedReader br= new BufferedReader(isr);

                    // An existing plan is kept, so the file is read onto the loaded ship model,
                    // unless that ship is auto-modelled. A new empty plan is created when the ship
                    // is auto-modelled or when there is no plan yet.
                    if (bp!=null)
                    {
                        if (bp.getBuque()!=null && bp.getBuque().getAutoMod()) { //Si el buque es automático, se crea un bayplan nuevo
                            bp = new BayplaGrafico(null, "800000", 0, 0, 1, new Tematico(0));
                        }
                    } else {
                        bp = new BayplaGrafico(null, "800000", 0, 0, 1, new Tematico(0));
                    }
                    // The reader is handed to the task as its entity and is cast back in
                    // doInBackground.
                    BaplieTask task = new BaplieTask(br);
                    task.execute();

                } catch (FileNotFoundException e) {
                    // Only a missing file is caught here; a parse failure is reported later by
                    // BaplieTask.
                    Toast.makeText(context,"No encuentra el fichero .edi",Toast.LENGTH_SHORT).show();
                    System.out.println("No encuentra el fichero .edi");
                    e.printStackTrace();
                }
            }
        });
        fileDialog.showDialog();
    }
    /**
     * Steps one bay forward. With two viewers, a step that lands on a non-principal bay is
     * followed by one more step. If that bay is also not principal, it steps back and ends on the
     * first one. The second viewer then shows the selected bay's baySec.
     */
    public void next()
    {
        if (bp!=null)
        {
            bp.next();
            if (!simple && !bp.getBaySel().isPrincipal())
            {
                bp.next();
                if (!bp.getBaySel().isPrincipal())
                {
                    bp.prior();
                }
            }
            visor.baySeleccionado=bp.getBaySel();
            if (!simple) visor2.inicializar(bp, bp.getBaySel().baySec);
            refresca();
        }
    }
    public void prior()
    {
        // Mirror of next: it steps backward, and with two viewers it skips to the next principal
        // bay the same way.
        if (bp!=null)
        {
            bp.prior();
            if (!simple && !bp.getBaySel().isPrincipal())
            {
                bp.prior();
                if (!bp.getBaySel().isPrincipal()) {
                    bp.next();
                }
            }
            visor.baySeleccionado = bp.getBaySel();
            if (!simple) visor2.inicializar(bp, bp.getBaySel().baySec);
            refresca();
        }
    }
    /**
     * Rebuilds the first viewer's sprites, then repaints it. The second viewer is repainted only
     * with two viewers and when the selected bay has a baySec. It reads bp without a null check,
     * and every caller in this class calls it only after bp is set.
     */
    public void refresca()
    {
        visor.actualizaSprites();
        visor.repaint();
        if (bp.getBaySel()!=null && bp.getBaySel().baySec!=null && !simple){
            visor2.repaint();
        }
    }
    /**
     * Needs simple to have been false at construction, since visor2 is otherwise null.
     */
    void repinta2(){
        visor2.repaint();
    }

    /**
     * Parses an EDI reader into the panel's plan on a worker thread. The entity must be a
     * BufferedReader. The result is true only when the parsed plan has a ship.
     */
    class BaplieTask extends AsyncTask<Integer, Void, Boolean> {
        Object entidad;
        public BaplieTask(Object entidad) {
            this.entidad=entidad;
        }

        @Override
        protected void onPreExecute(){
            super.onPreExecute();
            progressDialog.show();
        }
        @Override
        protected Boolean doInBackground(Integer... params) {
            Boolean resultado=true;
            BufferedReader br=(BufferedReader)entidad;
            try {
                BaplieEDI edi = new BaplieEDI();
                // The current plan is passed in, so the parse fills either the kept plan or the
                // fresh one chosen in openFileDialog.
                bp = edi.getBayplan(br, bp);
                if (bp.getBuque()!=null) {
                    // Publishes the plan app-wide, then re-initializes its thematic with the
                    // thematic's own current type.
                    MainActivity.bp=bp;
                    ((BayplaGrafico)bp).inicializarTematico(((BayplaGrafico)bp).getTematico().getTipo());
                } else {
                    // A plan without a ship counts as a failure. Both references are cleared so
                    // the toolbar handlers treat the panel as having no plan.
                    resultado=false;
                    com.evnolor.bapliereader13.MainActivity.bp=null;
                    bp =null;
                }

            } catch(OutOfMemoryError e)
            {
                // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; both
                // cases mark the load as failed.
                resultado=false;
            } catch (Exception e) {
                resultado=false;
            }
            // A parse that threw can leave a new plan with no ship: it is dropped, as above.
            if (bp!=null && bp.getBuque()==null) bp=null;

            return resultado;
        }
        @Override
        protected void onPostExecute(final Boolean resultado) {
            // The progress dialog closes on both success and failure, but the views are refreshed
            // only on success; a failure is told here, on the UI thread.
            if (resultado) {
                parent.onUpdate();
                // Safe to read bp here: a true result means the plan was kept with a ship.
                visor.inicializar(bp,bp.getBaySel());
                refresca();
            } else Toast.makeText(context, R.string.error_cargar_archivo,Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }
    /**
     * Reads the server DAO's current ship on a worker thread, then installs it as a new plan on
     * the UI thread. When it is given a reader, it then parses that file onto the new plan.
     */
    private class TaskGetBuque  extends AsyncTask<Integer, Void, Boolean> {
        BufferedReader br = null;
        BuqueContenedores buque;
        public TaskGetBuque(BufferedReader br) {
            this.br = br;
        }

        @Override
        protected void onPreExecute(){
            super.onPreExecute();
            progressDialog.show();
        }
        @Override
        protected Boolean doInBackground(Integer... params) {
            buque= (BuqueContenedores) ServerGD.buqueDAO.getEntidadActual();
            return true;
        }
        @Override
        protected void onPostExecute(final Boolean resultado) {
            // setBuque must run before the optional BaplieTask, because that task parses onto
            // whatever bp holds.
            setBuque(buque);
            progressDialog.dismiss();
            // Closes the server chooser only after the model is installed, so the list stays
            // visible while loading.
            buqueDialog.dismiss();
            try {
                finalize();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            // selectModelizacion passes null, so from that path only the model is set.
            if (br!=null) {
                BaplieTask task = new BaplieTask(br);
                task.execute();
            }
        }
    }
}

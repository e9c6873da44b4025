/*
 * Shows one AlertDialog per folder. Picking a folder or .. dismisses the dialog and opens a new
 * one for that path, kept in currentPath between calls. Picking a file calls every listener in the
 * order added. The ending filter applies only to files, so folders are always listed.
 */
package com.evnolor.bapliereader13.interfaz.openDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Dialog that lists a folder: ".." goes up, a folder opens, and a file with the given ending is
 * handed to the listeners.
 */
public class FileDialog {
    private static final String PARENT_DIR = "..";
    private final Activity activity;
    private final List<FileSelectedListener> fileListeners = new ArrayList<FileSelectedListener>();
    private File currentPath;
    private String fileEndsWith;

    public interface FileSelectedListener {
        void fileSelected(File file);
    }

    public FileDialog(Activity activity, File path) {
        this.activity = activity;
        this.currentPath = path;
    }

    public void setFileEndsWith(String fileEndsWith) {
        // Stored lower-cased and compared against lower-cased names, so matching ignores case:
        // ".EDI" matches plan.edi.
        this.fileEndsWith = fileEndsWith.toLowerCase();
    }

    public void addFileListener(FileSelectedListener listener) {
        fileListeners.add(listener);
    }

    public void showDialog() {
        // Final so the click handler indexes the same array the dialog shows.
        final String[] names = listNames();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(currentPath.getPath());
        builder.setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // .. maps to the parent folder; any other item is a child of the current path.
                File chosen = PARENT_DIR.equals(names[which]) ? currentPath.getParentFile() : new File(currentPath, names[which]);
                // Opening a folder reuses this object, so the listeners and the ending carry over.
                if (chosen.isDirectory()) {
                    currentPath = chosen;
                    dialog.dismiss();
                    showDialog();
                } else {
                    for (FileSelectedListener listener : fileListeners) {
                        listener.fileSelected(chosen);
                    }
                }
            }
        });
        builder.show();
    }

    private String[] listNames() {
        List<String> names = new ArrayList<String>();
        // .. is offered only when a parent exists, so it is absent at the root.
        if (currentPath.getParentFile() != null) {
            names.add(PARENT_DIR);
        }
        // listFiles gives null when the folder cannot be listed; then at most .. appears.
        File[] files = currentPath.listFiles();
        if (files != null) {
            // Sorted by File's natural path order before filtering.
            Arrays.sort(files);
            for (File file : files) {
                // With no ending set, every file is listed.
                if (file.isDirectory() || fileEndsWith == null || file.getName().toLowerCase().endsWith(fileEndsWith)) {
                    names.add(file.getName());
                }
            }
        }
        return names.toArray(new String[0]);
    }
}

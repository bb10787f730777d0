/*
 * Subclasses the Material dialog builder without changes, giving the app's dialogs one builder
 * type.
 */
package unnamed;

import android.content.Context;


import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The Material dialog builder the app's dialogs are made with.
 */
public class AlertDialogBuilder extends MaterialAlertDialogBuilder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }
}

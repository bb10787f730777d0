/*
 * Answers through the target fragment's onActivityResult with the target request code instead of a
 * listener. It closes only after sending a result or after Cancel.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pridatia.logcat.reader.R;

/**
 * Asks for the name of the file the log is saved to. OK sends the name and the SaveRequest (every
 * part of an entry, the default date format) to the target fragment as RESULT_OK; Cancel sends
 * RESULT_CANCELED. An empty name is refused on the field.
 */
public final class SaveFileDialog extends BaseDialogFragment implements View.OnClickListener {
    public TextInputLayout nameLayout;
    public TextInputEditText nameInput;
    public Button okButton;
    public Button cancelButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        View view = inflater.inflate(R.layout.dialog_save_file, container, false);
        nameLayout = view.findViewById(R.id.tiSaveFileName);
        nameInput = view.findViewById(R.id.etSaveFileName);
        okButton = view.findViewById(R.id.btn_ok);
        cancelButton = view.findViewById(R.id.btn_cancel);
        ButtonBinder.bind(this, okButton, cancelButton);
        return view;
    }

    @Override
    public final void onClick(View v) {
        // onClick tells the buttons apart by comparing the view with these fields.
        Fragment target = getTargetFragment();
        if (v == okButton) {
            // A null text counts as empty. Trimming means "  " is refused like an empty name, and
            // "app.log " is sent as "app.log".
            String name = nameInput.getText() == null ? "" : nameInput.getText().toString().trim();
            if (name.isEmpty()) {
                // Returning before the dismiss keeps the dialog open and sends no result, so the
                // name can be corrected.
                nameLayout.setError(getString(R.string.required));
                return;
            }
            // With no target fragment nothing is sent, but the dialog still closes below.
            if (target != null) {
                // The keys are the ones MainFragment reads the result under.
                Intent data = new Intent()
                        .putExtra(lf.a(-44818952365010L), name)
                        .putExtra(lf.a(-44831837266898L),
                                new SaveRequest(DateFormatOption.DEFAULT, true, true, true, true, true));
                target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
            }
        } else if (v == cancelButton) {
            if (target != null) {
                // A cancel result carries no Intent, so the target gets null data.
                target.onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
            }
        } else {
            // Clicks from other views leave the dialog open.
            return;
        }
        // Reached only after OK with a valid name or after Cancel.
        dismissInternal(false, false);
    }
}

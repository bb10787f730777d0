package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of the save filter dialog. Each part's checkbox pairs with the row of the same
 * part.
 */
public final class LogFilterViews {
    public final AppCompatCheckBox pidCheckBox;
    public final LinearLayout pidRow;
    public final AppCompatCheckBox appCheckBox;
    public final LinearLayout appRow;
    public final AppCompatCheckBox liveCheckBox;
    public final LinearLayout liveRow;
    public final TextInputEditText nameEditText;
    public final AppCompatCheckBox timeCheckBox;
    public final LinearLayout timeRow;
    public final Button okButton;
    public final Button cancelButton;
    public final ScrollView scrollView;
    public final AppCompatCheckBox tidCheckBox;
    public final LinearLayout tidRow;
    public final AppCompatCheckBox quickCheckBox;
    public final LinearLayout quickRow;
    public final AppCompatCheckBox levelCheckBox;
    public final LinearLayout levelRow;

    /**
     * Order: scroll view, cancel, ok, then seven checkboxes as app, level, live, pid, quick, tid,
     * time, then seven rows in the same order, then the name field. Same-type
     * arguments compile in any order, so a swap silently mixes up views.
     */
    public LogFilterViews(ScrollView scrollView, Button cancelButton, Button okButton, AppCompatCheckBox appCheckBox, AppCompatCheckBox levelCheckBox, AppCompatCheckBox liveCheckBox, AppCompatCheckBox pidCheckBox, AppCompatCheckBox quickCheckBox, AppCompatCheckBox tidCheckBox, AppCompatCheckBox timeCheckBox, LinearLayout appRow, LinearLayout levelRow, LinearLayout liveRow, LinearLayout pidRow, LinearLayout quickRow, LinearLayout tidRow, LinearLayout timeRow, TextInputEditText nameEditText) {
        this.scrollView = scrollView;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.appCheckBox = appCheckBox;
        this.levelCheckBox = levelCheckBox;
        this.liveCheckBox = liveCheckBox;
        this.pidCheckBox = pidCheckBox;
        this.quickCheckBox = quickCheckBox;
        this.tidCheckBox = tidCheckBox;
        this.timeCheckBox = timeCheckBox;
        this.appRow = appRow;
        this.levelRow = levelRow;
        this.liveRow = liveRow;
        this.pidRow = pidRow;
        this.quickRow = quickRow;
        this.tidRow = tidRow;
        this.timeRow = timeRow;
        this.nameEditText = nameEditText;
    }
}

package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of the filter editor. Each level's checkbox pairs with the row of the same
 * level.
 */
public final class LogFilterViews {
    public final AppCompatCheckBox debugCheckBox;
    public final LinearLayout debugRow;
    public final AppCompatCheckBox errorsCheckBox;
    public final LinearLayout errorsRow;
    public final AppCompatCheckBox infoCheckBox;
    public final LinearLayout infoRow;
    public final TextInputEditText nameEditText;
    public final AppCompatCheckBox pidCheckBox;
    public final LinearLayout pidRow;
    public final Button resetButton;
    public final Button saveButton;
    public final ScrollView scrollView;
    public final AppCompatCheckBox tagCheckBox;
    public final LinearLayout tagRow;
    public final AppCompatCheckBox verboseCheckBox;
    public final LinearLayout verboseRow;
    public final AppCompatCheckBox warningsCheckBox;
    public final LinearLayout warningsRow;

    /**
     * Order: scroll view, save, reset, then seven checkboxes as errors, warnings, info, debug,
     * verbose, tag, pid, then seven rows in the same order, then the name field. Same-type
     * arguments compile in any order, so a swap silently mixes up views.
     */
    public LogFilterViews(ScrollView scrollView, Button button, Button button2, AppCompatCheckBox appCompatCheckBox, AppCompatCheckBox appCompatCheckBox2, AppCompatCheckBox appCompatCheckBox3, AppCompatCheckBox appCompatCheckBox4, AppCompatCheckBox appCompatCheckBox5, AppCompatCheckBox appCompatCheckBox6, AppCompatCheckBox appCompatCheckBox7, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, TextInputEditText textInputEditText) {
        this.scrollView = scrollView;
        this.saveButton = button;
        this.resetButton = button2;
        this.errorsCheckBox = appCompatCheckBox;
        this.warningsCheckBox = appCompatCheckBox2;
        this.infoCheckBox = appCompatCheckBox3;
        this.debugCheckBox = appCompatCheckBox4;
        this.verboseCheckBox = appCompatCheckBox5;
        this.tagCheckBox = appCompatCheckBox6;
        this.pidCheckBox = appCompatCheckBox7;
        this.errorsRow = linearLayout;
        this.warningsRow = linearLayout2;
        this.infoRow = linearLayout3;
        this.debugRow = linearLayout4;
        this.verboseRow = linearLayout5;
        this.tagRow = linearLayout6;
        this.pidRow = linearLayout7;
        this.nameEditText = textInputEditText;
    }
}

/*
 * Holds direct references to the views of the copy dialog's layout, so the dialog can read and
 * update them without repeated lookups. CopyMenuDialog constructs it only after every view it
 * passes in has been found.
 */
package unnamed;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.textfield.TextInputEditText;

public final class CopyMenuBinding {

    /**
     * Root of the inflated layout; the dialog returns it from onCreateView.
     */
    public final ScrollView scrollView;

    /**
     * Dropdown for choosing the date format; the dialog fills its adapter with every
     * DateFormatOption value.
     */
    public final AutoCompleteTextView dateFormatField;

    public final Button cancelButton;

    public final Button copyButton;

    public final Button shareButton;

    public final AppCompatCheckBox dateCheckBox;

    public final AppCompatCheckBox levelCheckBox;

    public final AppCompatCheckBox messageCheckBox;

    public final AppCompatCheckBox pidCheckBox;

    public final AppCompatCheckBox packageCheckBox;

    public final AppCompatCheckBox tagCheckBox;

    public final AppCompatCheckBox tidCheckBox;

    /**
     * Shows the assembled text that the dialog's copy and share actions send.
     */
    public final TextInputEditText outputText;

    /**
     * Stores each argument as given; cbPkgUn becomes packageCheckBox, dateDropDown becomes
     * dateFormatField and message becomes outputText.
     */
    public CopyMenuBinding(ScrollView scrollView,
                    AutoCompleteTextView dateDropDown,
                    Button btnCancel,
                    Button btnCopy,
                    Button btnShare,
                    AppCompatCheckBox cbDate,
                    AppCompatCheckBox cbLevel,
                    AppCompatCheckBox cbMsg,
                    AppCompatCheckBox cbPid,
                    AppCompatCheckBox cbPkgUn,
                    AppCompatCheckBox cbTag,
                    AppCompatCheckBox cbTid,
                    TextInputEditText message) {
        this.scrollView = scrollView;
        this.dateFormatField = dateDropDown;
        this.cancelButton = btnCancel;
        this.copyButton = btnCopy;
        this.shareButton = btnShare;
        this.dateCheckBox = cbDate;
        this.levelCheckBox = cbLevel;
        this.messageCheckBox = cbMsg;
        this.pidCheckBox = cbPid;
        this.packageCheckBox = cbPkgUn;
        this.tagCheckBox = cbTag;
        this.tidCheckBox = cbTid;
        this.outputText = message;
    }
}

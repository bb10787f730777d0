/*
 * Stores the entry info dialog's views: a scroll root, a close button, and nine text fields, each
 * matched by name to an image button (date, level, message length, message line count, PID,
 * package, tag, TID and time). The constructor only assigns them; filling the fields and handling
 * the buttons is left to the dialog code that holds this binding.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of layout dialog_entry_info (the fields of one log entry, each with a copy button).
 */
public final class EntryInfoBinding {
    public final ScrollView root;
    public final Button btnClose;
    public final ImageButton ibCopyDate;
    public final ImageButton ibCopyLogLevel;
    public final ImageButton ibCopyMsgLength;
    public final ImageButton ibCopyMsgLineCount;
    public final ImageButton ibCopyPid;
    public final ImageButton ibCopyPkg;
    public final ImageButton ibCopyTag;
    public final ImageButton ibCopyTid;
    public final ImageButton ibCopyTime;
    public final TextInputEditText tiDate;
    public final TextInputEditText tiLogLevel;
    public final TextInputEditText tiMsgLength;
    public final TextInputEditText tiMsgLineCount;
    public final TextInputEditText tiPid;
    public final TextInputEditText tiPkg;
    public final TextInputEditText tiTag;
    public final TextInputEditText tiTid;
    public final TextInputEditText tiTime;

    /**
     * Parameters follow the alphabetical order of the field names: root first, then the close
     * button, the image buttons and the text fields. Callers pass views by position, so a new view
     * must go in at its sorted place in every call, or views land in the wrong fields without any
     * error. Each argument is stored as given, with no null check, so a missing view shows up only
     * when some code later uses its field.
     */
    public EntryInfoBinding(ScrollView root, Button btnClose, ImageButton ibCopyDate,
            ImageButton ibCopyLogLevel, ImageButton ibCopyMsgLength, ImageButton ibCopyMsgLineCount,
            ImageButton ibCopyPid, ImageButton ibCopyPkg, ImageButton ibCopyTag, ImageButton ibCopyTid,
            ImageButton ibCopyTime, TextInputEditText tiDate, TextInputEditText tiLogLevel,
            TextInputEditText tiMsgLength, TextInputEditText tiMsgLineCount, TextInputEditText tiPid,
            TextInputEditText tiPkg, TextInputEditText tiTag, TextInputEditText tiTid,
            TextInputEditText tiTime) {
        this.root = root;
        this.btnClose = btnClose;
        this.ibCopyDate = ibCopyDate;
        this.ibCopyLogLevel = ibCopyLogLevel;
        this.ibCopyMsgLength = ibCopyMsgLength;
        this.ibCopyMsgLineCount = ibCopyMsgLineCount;
        this.ibCopyPid = ibCopyPid;
        this.ibCopyPkg = ibCopyPkg;
        this.ibCopyTag = ibCopyTag;
        this.ibCopyTid = ibCopyTid;
        this.ibCopyTime = ibCopyTime;
        this.tiDate = tiDate;
        this.tiLogLevel = tiLogLevel;
        this.tiMsgLength = tiMsgLength;
        this.tiMsgLineCount = tiMsgLineCount;
        this.tiPid = tiPid;
        this.tiPkg = tiPkg;
        this.tiTag = tiTag;
        this.tiTid = tiTid;
        this.tiTime = tiTime;
    }
}

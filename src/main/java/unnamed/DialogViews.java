/*
 * Bundles the widgets of one dialog layout into fixed generic fields, so callers can reach them
 * without looking each view up. Two constructors fill the same fields from different widget sets:
 * one takes check boxes, buttons and linear layouts, the other custom auto-complete fields and
 * text input layouts. The field names do not describe what a given constructor stores, so callers
 * must know which constructor built the object.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.pridatia.logcat.reader.ui.dialogs.CustomAutoCompleteTV;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All fields are final and assigned once in a constructor; the class has no methods that read or
 * change them.
 */
public final class DialogViews {
    public final ScrollView scrollView;
    public final AutoCompleteTextView autoCompleteField;
    public final Button positiveButton;
    public final Button negativeButton;
    public final TextView titleView;
    public final TextView messageView;
    public final TextView hintView;
    public final TextView errorView;
    public final TextView counterView;
    public final TextInputLayout nameLayout;
    public final View divider;
    public final LinearLayout firstSection;
    public final LinearLayout secondSection;
    public final LinearLayout thirdSection;
    public final LinearLayout fourthSection;
    public final View bottomDivider;

    /**
     * Check boxes fit the TextView fields because AppCompatCheckBox is a TextView subclass, and
     * the TextInputEditText goes into bottomDivider as a plain View.
     */
    public DialogViews(
        ScrollView scrollView,
        AutoCompleteTextView caseSensitive,
        Button applyBtn,
        Button cancelBtn,
        AppCompatCheckBox exactWordCheckBox,
        AppCompatCheckBox inverseCheckBox,
        AppCompatCheckBox regExCheckBox,
        AppCompatCheckBox tag,
        AppCompatCheckBox priority,
        TextInputLayout buffer,
        LinearLayout nameLayout,
        LinearLayout firstRoot,
        LinearLayout firstRoot1,
        LinearLayout textRoot,
        LinearLayout secondRoot,
        TextInputEditText filterNameView
    ) {
        this.scrollView = scrollView;
        this.autoCompleteField = caseSensitive;
        this.positiveButton = applyBtn;
        this.negativeButton = cancelBtn;
        this.titleView = exactWordCheckBox;
        this.messageView = inverseCheckBox;
        this.hintView = regExCheckBox;
        this.errorView = tag;
        this.counterView = priority;
        this.nameLayout = buffer;
        // The LinearLayout argument named nameLayout lands in divider, while the nameLayout field
        // receives the TextInputLayout argument.
        this.divider = nameLayout;
        this.firstSection = firstRoot;
        this.secondSection = firstRoot1;
        this.thirdSection = textRoot;
        this.fourthSection = secondRoot;
        this.bottomDivider = filterNameView;
    }

    /**
     * Each CustomAutoCompleteTV argument must be assignable to AutoCompleteTextView or TextView
     * for these assignments to compile. The TextInputLayout arguments fill the LinearLayout fields
     * because TextInputLayout extends LinearLayout.
     */
    public DialogViews(
        ScrollView scrollView,
        CustomAutoCompleteTV textEditText,
        CustomAutoCompleteTV tagEditTextAdd,
        CustomAutoCompleteTV tagEditTextRemove,
        CustomAutoCompleteTV packageEditTextAdd,
        CustomAutoCompleteTV packageEditTextRemove,
        CustomAutoCompleteTV pidEditTextAdd,
        CustomAutoCompleteTV pidEditTextRemove,
        Button cancelButton,
        Button positiveButton,
        TextInputLayout nameInputLayout,
        TextInputLayout tagInputLayoutAdd,
        TextInputLayout tagInputLayoutRemove,
        TextInputLayout packageInputLayoutAdd,
        TextInputLayout packageInputLayoutRemove,
        TextInputLayout pidInputLayoutAdd
    ) {
        this.scrollView = scrollView;
        this.autoCompleteField = textEditText;
        this.titleView = tagEditTextAdd;
        this.messageView = tagEditTextRemove;
        this.hintView = packageEditTextAdd;
        this.errorView = packageEditTextRemove;
        this.counterView = pidEditTextAdd;
        this.divider = pidEditTextRemove;
        // Buttons are stored by argument position: the cancelButton argument goes to
        // positiveButton and the positiveButton argument goes to negativeButton.
        this.positiveButton = cancelButton;
        this.negativeButton = positiveButton;
        this.nameLayout = nameInputLayout;
        this.firstSection = tagInputLayoutAdd;
        this.secondSection = tagInputLayoutRemove;
        this.thirdSection = packageInputLayoutAdd;
        this.fourthSection = packageInputLayoutRemove;
        this.bottomDivider = pidInputLayoutAdd;
    }
}

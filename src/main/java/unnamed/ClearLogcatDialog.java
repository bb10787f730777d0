/*
 * Builds a dialog view with one labelled checkbox row per LogBuffer constant and, when Clear is
 * pressed, hands the buffers in selectedBuffers to the ClearListener and then dismisses itself.
 * onCreateView inflates the layout, checks that four required children exist, keeps them in a
 * ClearDialogBinding and adds the rows under its main linear layout. onClick compares against that
 * binding, so the view must exist before a click arrives, and listener must be set before Clear is
 * pressed. Cancel only dismisses.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.pridatia.logcat.reader.R;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class ClearLogcatDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Enum constants in declaration order; onCreateView adds the rows in this same order.
     */
    public final LogBuffer[] bufferTypes = LogBuffer.values();

    /**
     * Decides which checkboxes start checked when rows are built and is the set copied for
     * onClear; it starts empty, holds no duplicates, and its array order is unspecified.
     */
    public final HashSet<LogBuffer> selectedBuffers = new HashSet<>();

    /**
     * Must be assigned before Clear is clicked: onClick calls it without a null check, so a null
     * value throws NullPointerException.
     */
    public ClearListener listener;
    /**
     * Assigned in onCreateView only after every required child is found; null before that.
     */
    public ClearDialogBinding binding;

    public ClearLogcatDialog() {
    }

    /**
     * The form MainFragment creates the dialog with; the argument is not used.
     */
    public ClearLogcatDialog(Object unused) {
        this();
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EncodedStrings.get(-232542395637109L);
        Intrinsics.checkNotNull(inflater);
        View view = inflater.inflate(R.layout.dialog_clear_logcat, container, false);
        // Holds the id being looked up at each step, so when a lookup returns null the exception
        // below names exactly that view; e.g. if btnCancel and btnClear exist but button_layout
        // does not, missingId is R.id.button_layout when the chain falls through.
        int missingId = R.id.btnCancel;
        Button cancelButton = (Button) ObjectUtils.findChildViewById(view, R.id.btnCancel);
        if (cancelButton != null) {
            missingId = R.id.btnClear;
            Button clearButton = (Button) ObjectUtils.findChildViewById(view, R.id.btnClear);
            if (clearButton != null) {
                missingId = R.id.button_layout;
                RelativeLayout buttonLayout = (RelativeLayout) ObjectUtils.findChildViewById(view, R.id.button_layout);
                if (buttonLayout != null) {
                    missingId = R.id.ltMain;
                    LinearLayout mainLayout = (LinearLayout) ObjectUtils.findChildViewById(view, R.id.ltMain);
                    if (mainLayout != null) {
                        // The inflated root itself is cast to ScrollView, so the layout's top
                        // element must be a ScrollView or this throws ClassCastException.
                        ClearDialogBinding newBinding = new ClearDialogBinding((ScrollView) view, cancelButton,
                                clearButton, buttonLayout, mainLayout);
                        EncodedStrings.get(-232039884463477L);
                        binding = newBinding;

                        // One row with a label and a checkbox for every log buffer
                        for (LogBuffer bufferType : bufferTypes) {
                            ViewGroup listLayout = binding.ltMain;
                            Context context = requireContext();
                            EncodedStrings.get(-232121488842101L);
                            LinearLayout layout = new LinearLayout(context);
                            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            layout.setOrientation(LinearLayout.HORIZONTAL);

                            TextView textView = new TextView(context);
                            // Zero width with weight 1 gives the label all the width the checkbox
                            // leaves, so each checkbox sits at the end of its row.
                            LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                            textLayoutParams.weight = 1.0f;
                            textView.setLayoutParams(textLayoutParams);
                            int padding = context.getResources().getDimensionPixelSize(R.dimen.default_padding);
                            textView.setPadding(padding, padding, padding, padding);
                            textView.setText(bufferType.displayName);
                            textView.setTextColor(ColorResolver.getColor(context, R.color.secondary_text_on_primary_background));
                            layout.addView(textView);

                            AppCompatCheckBox switchView = new AppCompatCheckBox(context, null);
                            LinearLayout.LayoutParams switchLayoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            switchView.setLayoutParams(switchLayoutParams);
                            // The state is set before the listener is attached, so restoring a
                            // checked buffer does not fire BufferCheckedChangeListener.
                            switchView.setChecked(selectedBuffers.contains(bufferType));
                            switchView.setOnCheckedChangeListener(new BufferCheckedChangeListener(this, bufferType, 0));
                            layout.addView(switchView);
                            listLayout.addView(layout);
                        }

                        Button clearView = binding.clearButton;
                        EncodedStrings.get(-232241747926389L);
                        Button cancelView = binding.cancelButton;
                        EncodedStrings.get(-232873108118901L);
                        // Both buttons and this dialog go to ButtonBinder.bind; onClick identifies
                        // the buttons by comparing against these same objects from binding.
                        ButtonBinder.bind(this, new View[]{clearView, cancelView});

                        ScrollView root = binding.root;
                        EncodedStrings.get(-232950417530229L);
                        return root;
                    }
                }
            }
        }
        // Reached only when a required child is missing; getResourceName turns the id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onClick(View v) {
        // Views are matched by identity. Clear passes a new array of the selected buffers,
        // zero-length when none are selected, then falls through to dismiss; Cancel goes straight
        // to dismiss; any other view returns with the dialog still open.
        if (v == binding.clearButton) {
            listener.onClear(selectedBuffers.toArray(new LogBuffer[0]));
        } else if (v != binding.cancelButton) {
            return;
        }

        dismissDialog(false, false);
    }

    /**
     * The array passed to onClear is built anew for each click, so the receiver may keep or change
     * it without touching selectedBuffers.
     */
    public interface ClearListener {
        void onClear(LogBuffer[] bufferTypes);
    }
}

/*
 * Shows a dialog that renders an array of log entries as plain text and lets the user choose which
 * fields each line carries and how dates are formatted. The constructor loads the toggles and date
 * format from default shared preferences into a FilterSettings. onCreateView then binds the
 * checkboxes and dropdown to those settings and renders the text. Each checkbox change updates one
 * settings flag and calls updateOutput, which rebuilds copiedText from entries. The copy and share
 * buttons save the settings and hand copiedText to the clipboard or a share chooser, and every
 * handled click then closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.preference.PreferenceManager;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CopyMenuDialog extends BaseDialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static final int INITIAL_VALUE = 0x0;
    public final FilterSettings settings;
    public final DateFormatOption[] formats;
    /**
     * Holds the text last built by updateOutput; copy and share send this value, not the current
     * contents of the output field.
     */
    public String copiedText = StringDecoder.decode(-185430899367285L);
    /**
     * Null until onCreateView succeeds; onCheckedChanged and onClick dereference it without a
     * check.
     */
    public CopyMenuBinding binding;
    /**
     * Must be assigned before onCreateView, because updateOutput iterates it with no null check;
     * an empty array produces no lines.
     */
    public LogEntry[] entries;

    public CopyMenuDialog() {
        // Uses the application context because a fragment's constructor runs before it is
        // attached, when requireContext would throw.
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.Companion.getContext());

        // Each toggle defaults to true when its key is absent; the seven values reach
        // FilterSettings by position, so reordering these reads or the constructor arguments
        // changes which option each key controls.
        final boolean showSrc = sp.getBoolean(PreferenceKeys.showSource.key, true);
        final boolean showPids = sp.getBoolean(PreferenceKeys.showPid.key, true);
        final boolean showTids = sp.getBoolean(PreferenceKeys.showUid.key, true);
        final boolean showLvl = sp.getBoolean(PreferenceKeys.showTagInfo.key, true);
        final boolean showTag = sp.getBoolean(PreferenceKeys.showTag.key, true);
        final boolean showDate = sp.getBoolean(PreferenceKeys.showHidden.key, true);
        final boolean showMsg = sp.getBoolean(PreferenceKeys.sortAscending.key, true);

        // Pick the format whose pattern matches the stored one, else fall back to the default
        final String savedPattern = sp.getString(PreferenceKeys.dateFormat.key, null);
        DateFormatOption match = null;
        for (final DateFormatOption option : DateFormatOption.values()) {
            // Options are compared by pattern string and the loop stops at the first hit, so two
            // options sharing a pattern resolve to the earlier one in declaration order.
            if (ViewUtils.areEqual(option.format.toPattern(), savedPattern)) {
                match = option;
                break;
            }
        }
        final DateFormatOption format = match == null ? DateFormatOption.DEFAULT : match;

        settings = new FilterSettings(showSrc, showPids, showTids,
                showLvl, showTag, showDate, showMsg, format);

        // Kept in declaration order as the data shown by the date format dropdown.
        formats = DateFormatOption.values();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        StringDecoder.decode(-185426604399989L);
        // Throws if the dialog was shown without an arguments bundle.
        Intrinsics.checkNotNull(getArguments());
        final View root = inflater.inflate(R.layout.dialog_copy_menu, container, false);
        // id always names the view currently being looked up, so when a lookup returns null the
        // exception at the end reports that view's resource name.
        int id = R.id.acDateFormat;
        final AutoCompleteTextView acDateFormat = (AutoCompleteTextView) ViewUtils.findView(root, R.id.acDateFormat);
        if (acDateFormat != null) {
            id = R.id.btn_cancel;
            final Button cancel = (Button) ViewUtils.findView(root, R.id.btn_cancel);
            if (cancel != null) {
                id = R.id.btn_copy;
                final Button copy = (Button) ViewUtils.findView(root, R.id.btn_copy);
                if (copy != null) {
                    id = R.id.btn_share;
                    final Button share = (Button) ViewUtils.findView(root, R.id.btn_share);
                    if (share != null) {
                        id = R.id.button_layout;
                        // Some views, such as this container, are only checked for presence and
                        // are not kept in the binding.
                        if ((RelativeLayout) ViewUtils.findView(root, R.id.button_layout) != null) {
                            id = R.id.cb_date;
                            final AppCompatCheckBox cbDate = (AppCompatCheckBox) ViewUtils.findView(root, R.id.cb_date);
                            if (cbDate != null) {
                                id = R.id.cb_level;
                                final AppCompatCheckBox cbLevel = (AppCompatCheckBox) ViewUtils.findView(root, R.id.cb_level);
                                if (cbLevel != null) {
                                    id = R.id.cb_msg;
                                    final AppCompatCheckBox cbMsg = (AppCompatCheckBox) ViewUtils.findView(root, R.id.cb_msg);
                                    if (cbMsg != null) {
                                        id = R.id.cb_pid;
                                        final AppCompatCheckBox cbPid = (AppCompatCheckBox) ViewUtils.findView(root, R.id.cb_pid);
                                        if (cbPid != null) {
                                            id = R.id.cb_pkg_un;
                                            final AppCompatCheckBox cbPkgUn = (AppCompatCheckBox) ViewUtils.findView(root, R.id.cb_pkg_un);
                                            if (cbPkgUn != null) {
                                                id = R.id.cb_tag;
                                                final AppCompatCheckBox cbTag = (AppCompatCheckBox) ViewUtils.findView(root, R.id.cb_tag);
                                                if (cbTag != null) {
                                                    id = R.id.cb_tid;
                                                    final AppCompatCheckBox cbTid = (AppCompatCheckBox) ViewUtils.findView(root, R.id.cb_tid);
                                                    if (cbTid != null) {
                                                        id = R.id.dateDropDown;
                                                        if ((TextInputLayout) ViewUtils.findView(root, R.id.dateDropDown) != null) {
                                                            id = R.id.lt_exportOptions;
                                                            if ((LinearLayout) ViewUtils.findView(root, R.id.lt_exportOptions) != null) {
                                                                id = R.id.textField;
                                                                if ((TextInputLayout) ViewUtils.findView(root, R.id.textField) != null) {
                                                                    id = R.id.tiOutputText;
                                                                    final TextInputEditText textField = (TextInputEditText) ViewUtils.findView(root, R.id.tiOutputText);
                                                                    if (textField != null) {
                                                                        // The layout's root must be a ScrollView; any other
                                                                        // root type fails this cast with a
                                                                        // ClassCastException.
                                                                        final ScrollView scrollRoot = (ScrollView) root;
                                                                        final CopyMenuBinding bd = new CopyMenuBinding(scrollRoot, acDateFormat, cancel,
                                                                                copy, share, cbDate, cbLevel, cbMsg, cbPid, cbPkgUn, cbTag, cbTid, textField);
                                                                        StringDecoder.decode(-185542568516981L);
                                                                        binding = bd;
                                                                        final Context context = requireContext();
                                                                        StringDecoder.decode(-188304232488309L);
                                                                        // The array cast succeeds at run time only if
                                                                        // DateFormatOption is a subtype of
                                                                        // ClickableSuggestion, because Java checks the
                                                                        // array's actual element type.
                                                                        acDateFormat.setAdapter(new ItemAdapter<>(context, (ClickableSuggestion[]) formats));
                                                                        // Shows the currently selected option's suggestion
                                                                        // text as the field's initial value.
                                                                        binding.dateFormatField.setText(settings.filter.getSuggestionText(context));
                                                                        binding.dateFormatField.setOnItemClickListener(new DropdownItemClickListener(1, this));
                                                                        DropdownUtils.setupDropdown(binding.dateFormatField);
                                                                        // Each checkbox mirrors one settings flag, and
                                                                        // onCheckedChanged uses the same pairing, e.g. the
                                                                        // date box with showHidden and the package box with
                                                                        // wrapLines.
                                                                        binding.dateCheckBox.setChecked(settings.showHidden);
                                                                        binding.levelCheckBox.setChecked(settings.sortAscending);
                                                                        binding.pidCheckBox.setChecked(settings.showPid);
                                                                        binding.tidCheckBox.setChecked(settings.showTime);
                                                                        binding.packageCheckBox.setChecked(settings.wrapLines);
                                                                        binding.tagCheckBox.setChecked(settings.showTag);
                                                                        binding.messageCheckBox.setChecked(settings.autoScroll);
                                                                        // Listeners are attached only after the checked
                                                                        // states above are set, so those setChecked calls
                                                                        // never reach onCheckedChanged; this call renders
                                                                        // the initial text once.
                                                                        updateOutput();
                                                                        ButtonBinder.setCheckedListeners(this, new CompoundButton[]{
                                                                                binding.dateCheckBox, binding.levelCheckBox, binding.pidCheckBox,
                                                                                binding.tidCheckBox, binding.packageCheckBox, binding.tagCheckBox, binding.messageCheckBox});
                                                                        ButtonBinder.setClickListeners(this, new View[]{binding.copyButton,
                                                                                binding.shareButton, binding.cancelButton});
                                                                        final ScrollView rootView = binding.scrollView;
                                                                        StringDecoder.decode(-187127411449205L);
                                                                        return rootView;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }

        // Reached when any lookup returns null; getResourceName turns the last attempted id into
        // its name for the message.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Builds one line per entry from the enabled fields in a fixed order: date, pid, uid, tag-info
     * key, source name, tag, then message. Each enabled field except the message is followed by a
     * separator. A missing pid, uid, key, source name or tag is replaced by a placeholder from
     * StringDecoder rather than skipped, so every line keeps the same set of fields.
     */
    public final void updateOutput() {
        final StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(-187810311249269L));

        for (final LogEntry e : entries) {
            final StringBuilder line = new StringBuilder(StringDecoder.decode(-188003584777589L));

            if (settings.showHidden) {
                // Dates use the formatter of settings.filter, so choosing a different format
                // changes the date on every line.
                line.append(settings.filter.format.format(e.date));
                line.append(StringDecoder.decode(-188016469679477L));
            }

            if (settings.showPid) {
                line.append(e.pid != null ? e.pid : StringDecoder.decode(-187956340137333L));
                line.append(StringDecoder.decode(-187964930071925L));
            }

            if (settings.showTime) {
                line.append(e.uid != null ? e.uid : StringDecoder.decode(-187973520006517L));
                line.append(StringDecoder.decode(-187982109941109L));
            }

            if (settings.wrapLines) {
                // tagInfo may be null and so may its key; both cases fall back to the placeholder.
                final String key = e.tagInfo != null ? e.tagInfo.getKey() : null;
                line.append(key != null ? key : StringDecoder.decode(-187509663538549L));
                line.append(StringDecoder.decode(-187518253473141L));
            }

            if (settings.sortAscending) {
                final String sourceName = e.source != null ? e.source.sourceName : null;
                line.append(sourceName != null ? sourceName : StringDecoder.decode(-187526843407733L));
                line.append(StringDecoder.decode(-187535433342325L));
            }

            if (settings.showTag) {
                line.append(e.tag != null ? e.tag : StringDecoder.decode(-187475303800181L));
                line.append(StringDecoder.decode(-187483893734773L));
            }

            // The message always comes last. The separator before it is added only when the line
            // is non-empty after RefNames.trimEnd, so a line holding nothing but the message gets
            // none.
            if (settings.autoScroll) {
                RefNames.trimEnd(line);
                if (line.length() > 0) {
                    line.append(StringDecoder.decode(-187492483669365L));
                }
                line.append(e.message);
            }

            // Each line is passed through RefNames.trim and followed by a newline, including the
            // last line.
            stringBuilder.append(RefNames.trim(line).toString());
            StringDecoder.decode(-187861850856821L);
            stringBuilder.append('\n');
            StringDecoder.decode(-187921980398965L);
        }

        if (stringBuilder.length() > 0) {
            stringBuilder.subSequence(
                    0, Math.max(0, stringBuilder.length() - 1)
            );
        }

        // A final RefNames.trim runs over the whole text, and the result is what copy and share
        // send.
        this.copiedText = RefNames.trim(stringBuilder).toString();

        // The output field is written only while the fragment is attached, but copiedText is
        // updated either way, so a call before attachment still prepares the text.
        if (isAdded()) {
            binding.outputText.setText(copiedText);
        }
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Buttons are matched by identity against the binding, and each box sets one flag; the
        // text is rebuilt even when no box matches.
        if (buttonView == binding.dateCheckBox) {
            settings.showHidden = isChecked;
        } else if (buttonView == binding.levelCheckBox) {
            settings.sortAscending = isChecked;
        } else if (buttonView == binding.pidCheckBox) {
            settings.showPid = isChecked;
        } else if (buttonView == binding.tidCheckBox) {
            settings.showTime = isChecked;
        } else if (buttonView == binding.packageCheckBox) {
            settings.wrapLines = isChecked;
        } else if (buttonView == binding.tagCheckBox) {
            settings.showTag = isChecked;
        } else if (buttonView == binding.messageCheckBox) {
            settings.autoScroll = isChecked;
        }

        updateOutput();
    }

    @Override
    public final void onClick(final View v) {
        // The copy path saves the settings first through FilterSettings.save, then puts copiedText
        // on the clipboard as an unlabeled plain-text clip.
        if (v == binding.copyButton) {
            settings.save();
            Context context = getContext();
            if (context != null) {
                ClipboardManager cb = context.getSystemService(ClipboardManager.class);
                StringDecoder.decode(-190563385286005L);
                cb.setPrimaryClip(ClipData.newPlainText(null, copiedText));
                // From API 33 (TIRAMISU) the toast is skipped, because the system shows its own
                // confirmation when an app writes to the clipboard.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    context = getContext();
                    if (context != null) {
                        CharSequence text = context.getText(R.string.copied);
                        StringDecoder.decode(-190314277182837L);
                        final Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                        StringDecoder.decode(-190378701692277L);

                        // Cancels the toast last recorded in ToastHolder before showing the new
                        // one, so repeated copies don't queue toasts. The weak reference lets a
                        // finished toast be collected.
                        final Toast previous = ToastHolder.lastToast.get();
                        if (previous != null) {
                            previous.cancel();
                        }

                        ToastHolder.lastToast = new WeakReference<>(toast);
                        toast.show();
                    }
                }
            }
        } else {
            // A click from any other view returns here without closing the dialog. Cancel skips
            // both branches and falls through to closeDialog.
            if (v != binding.shareButton) {
                if (v != binding.cancelButton) {
                    return;
                }
            } else {
                settings.save();
                final Button buttonShare = (Button) v;
                // The chooser is started from the button's context, and the flag check below
                // inspects that same context.
                final Context context = buttonShare.getContext();
                StringDecoder.decode(-191091666263413L);
                final String copiedText = this.copiedText;
                // The action, MIME type and extra key all come from StringDecoder; the extra is
                // added only when copiedText is non-null.
                final Intent intent = (new Intent(StringDecoder.decode(-191160385740149L)))
                        .setType(StringDecoder.decode(-191199040445813L));
                StringDecoder.decode(-191254875020661L);

                if (copiedText != null) {
                    intent.putExtra(StringDecoder.decode(-190821083323765L), copiedText);
                }

                // Wraps the intent in a system chooser that has no title.
                final Intent chooser = Intent.createChooser(intent, null);
                StringDecoder.decode(-190864032996725L);

                // Intent.FLAG_ACTIVITY_NEW_TASK is needed to start an activity
                // from a non-Activity context. Only one level of ContextWrapper is unwrapped.
                if (!(context instanceof Activity) && (!(context instanceof ContextWrapper) || !(((ContextWrapper) context).getBaseContext() instanceof Activity))) {
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                // result is Unit.INSTANCE on success or an Outcome.Failure holding the error. Any
                // Throwable from startActivity, such as no matching activity, shows a toast
                // instead of crashing.
                Object result;
                try {
                    context.startActivity(chooser, null);
                    result = Unit.INSTANCE;
                } catch (Throwable error) {
                    result = new Outcome.Failure(error);
                }

                // A non-null exception from Outcome means startActivity threw. The long toast then
                // replaces any earlier one through ToastHolder, as in the copy path.
                if (Outcome.exceptionOrNull(result) != null) {
                    final Context failContext = buttonShare.getContext();
                    StringDecoder.decode(-191022946786677L);
                    CharSequence text = failContext.getText(R.string.failed_to_open_general);
                    StringDecoder.decode(-189442398821749L);
                    final Toast toast = Toast.makeText(failContext, text, Toast.LENGTH_LONG);
                    StringDecoder.decode(-189420923985269L);

                    final Toast previous = ToastHolder.lastToast.get();
                    if (previous != null) {
                        previous.cancel();
                    }

                    ToastHolder.lastToast = new WeakReference<>(toast);
                    toast.show();
                }
            }
        }

        // Copy, share (whether or not the chooser opened) and cancel all end here and close the
        // dialog.
        this.closeDialog(false, false);
    }

}

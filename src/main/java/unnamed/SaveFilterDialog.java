/*
 * Builds a reduced copy of a LogFilter from the user's choices and stores it with FilterStore
 * under a name. onCreateView binds the layout into LogFilterViews, shows rows only for parts the
 * filter has, restores the name and the ticks from fields kept on the fragment, and only then
 * attaches listeners. onCheckedChanged and the name watcher keep those fields up to date. On OK,
 * onClick builds the reduced filter, drops it if empty, then checks and stores the name. Both
 * handlers read binding, which onCreateView sets, so they depend on the view having been created.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.pridatia.logcat.reader.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog that saves the current filter under a name, keeping only the parts whose checkboxes are
 * ticked. filter must be set before the view is created, because onCreateView reads it without a
 * null check.
 */
public final class SaveFilterDialog extends BaseDialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
   /**
    * The filter offered for saving; nothing here changes it. It is read when the rows are built
    * and again when the copy is saved.
    */
   public LogFilter filter;
   /**
    * Set only in onCreateView, and both listeners read it without a check.
    */
   public LogFilterViews binding;
   /**
    * Follows the name field through nameWatcher; it stays null until the user types, unless it is
    * assigned before the view is built.
    */
   public String name;
   /**
    * Checkbox state lives on the fragment, not the view, so it survives the view being recreated
    * while this instance lives.
    */
   public final CheckState checkState = new CheckState();
   /**
    * Every edit replaces name with the field's whole current text, so name never holds a partial
    * change.
    */
   public final TextWatcher nameWatcher = new TextWatcher() {
      @Override
      public final void afterTextChanged(Editable editable) {
      }

      @Override
      public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
         // A null sequence keeps the previous name instead of clearing it.
         SaveFilterDialog.this.name = sequence != null ? sequence.toString() : SaveFilterDialog.this.name;
      }
   };

   /**
    * Fragments need a public no-argument constructor so the system can recreate them; all fields
    * then start at their defaults.
    */
   public SaveFilterDialog() {
   }

   /**
    * The main screen's form; the argument is not used.
    */
   public SaveFilterDialog(Object unused) {
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // A missing inflater fails here with a NullPointerException, before any view work.
      Intrinsics.checkNotNull(inflater);
      // attachToRoot is false because the dialog fragment adds the returned view itself.
      View view = inflater.inflate(R.layout.dialog_save_filter, container, false);
      // id always holds the view currently being looked up, so the exception below names the first
      // missing view, not a generic one.
      int id = R.id.btn_cancel;
      // Each lookup must succeed before the next runs, so the layout must contain all twenty ids
      // for the binding to be built; the first one missing ends the chain.
      Button cancelButton = (Button) ViewLookup.findChildViewById(view, R.id.btn_cancel);
      if (cancelButton != null) {
         id = R.id.btn_ok;
         Button okButton = (Button) ViewLookup.findChildViewById(view, R.id.btn_ok);
         if (okButton != null) {
            id = R.id.button_layout;
            // button_layout is only checked for presence; the binding does not keep it, nor
            // lt_exportOptions or textField further down.
            if ((RelativeLayout) ViewLookup.findChildViewById(view, R.id.button_layout) != null) {
               id = R.id.cbAppFilter;
               AppCompatCheckBox appCheckBox = (AppCompatCheckBox) ViewLookup.findChildViewById(view, R.id.cbAppFilter);
               if (appCheckBox != null) {
                  id = R.id.cbLevelFilter;
                  AppCompatCheckBox levelCheckBox = (AppCompatCheckBox) ViewLookup.findChildViewById(view, R.id.cbLevelFilter);
                  if (levelCheckBox != null) {
                     id = R.id.cbLiveFilter;
                     AppCompatCheckBox liveCheckBox = (AppCompatCheckBox) ViewLookup.findChildViewById(view, R.id.cbLiveFilter);
                     if (liveCheckBox != null) {
                        id = R.id.cbPIDFilter;
                        AppCompatCheckBox pidFilterCheckBox = (AppCompatCheckBox) ViewLookup.findChildViewById(view, R.id.cbPIDFilter);
                        if (pidFilterCheckBox != null) {
                           id = R.id.cbQuickFilter;
                           AppCompatCheckBox quickCheckBox = (AppCompatCheckBox) ViewLookup.findChildViewById(view, R.id.cbQuickFilter);
                           if (quickCheckBox != null) {
                              id = R.id.cbTIDFilter;
                              AppCompatCheckBox tidFilterCheckBox = (AppCompatCheckBox) ViewLookup.findChildViewById(view, R.id.cbTIDFilter);
                              if (tidFilterCheckBox != null) {
                                 id = R.id.cbTimeFilter;
                                 AppCompatCheckBox timeCheckBox = (AppCompatCheckBox) ViewLookup.findChildViewById(view, R.id.cbTimeFilter);
                                 if (timeCheckBox != null) {
                                    id = R.id.ltAppFilter;
                                    LinearLayout appLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.ltAppFilter);
                                    if (appLayout != null) {
                                       id = R.id.lt_exportOptions;
                                       if ((LinearLayout) ViewLookup.findChildViewById(view, R.id.lt_exportOptions) != null) {
                                          id = R.id.ltLevelFilter;
                                          LinearLayout levelLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.ltLevelFilter);
                                          if (levelLayout != null) {
                                             id = R.id.ltLiveFilter;
                                             LinearLayout liveLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.ltLiveFilter);
                                             if (liveLayout != null) {
                                                id = R.id.ltPIDFilter;
                                                LinearLayout pidLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.ltPIDFilter);
                                                if (pidLayout != null) {
                                                   id = R.id.ltQuickFilter;
                                                   LinearLayout quickLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.ltQuickFilter);
                                                   if (quickLayout != null) {
                                                      id = R.id.ltTIDFilter;
                                                      LinearLayout tidLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.ltTIDFilter);
                                                      if (tidLayout != null) {
                                                         id = R.id.ltTimeFilter;
                                                         LinearLayout timeLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.ltTimeFilter);
                                                         if (timeLayout != null) {
                                                            id = R.id.textField;
                                                            if ((TextInputLayout) ViewLookup.findChildViewById(view, R.id.textField) != null) {
                                                               id = R.id.tiFilterName;
                                                               TextInputEditText nameEditText = (TextInputEditText) ViewLookup.findChildViewById(view, R.id.tiFilterName);
                                                               if (nameEditText != null) {
                                                                  // The cast needs the inflated root to be a
                                                                  // ScrollView; that same root is what this method
                                                                  // returns.
                                                                  this.binding = new LogFilterViews((ScrollView) view, cancelButton, okButton, appCheckBox, levelCheckBox, liveCheckBox, pidFilterCheckBox, quickCheckBox, tidFilterCheckBox, timeCheckBox, appLayout, levelLayout, liveLayout, pidLayout, quickLayout, tidLayout, timeLayout, nameEditText);
                                                                  // The text is set before the watcher is attached, so
                                                                  // the initial value is not echoed back through
                                                                  // onTextChanged. A null name shows an empty
                                                                  // field and stays null until the user types.
                                                                  nameEditText.setText(this.name);
                                                                  this.binding.nameEditText.addTextChangedListener(this.nameWatcher);

                                                                  // Only offer the parts of the filter that are actually set
                                                                  this.binding.liveRow.setVisibility(this.filter.level == null ? View.GONE : View.VISIBLE);
                                                                  // A row is hidden when its part of
                                                                  // the filter is unset or empty.
                                                                  this.binding.quickRow.setVisibility(this.filter.tagFilters.length == 0 ? View.GONE : View.VISIBLE);
                                                                  // A null priorities hides the level row; a non-null
                                                                  // value shows it whatever it holds.
                                                                  this.binding.levelRow.setVisibility(this.filter.priorities == null ? View.GONE : View.VISIBLE);
                                                                  this.binding.appRow.setVisibility(this.filter.packageFilter.isEmpty() ? View.GONE : View.VISIBLE);
                                                                  this.binding.pidRow.setVisibility(this.filter.pidFilter.isEmpty() ? View.GONE : View.VISIBLE);
                                                                  this.binding.tidRow.setVisibility(this.filter.tidFilter.isEmpty() ? View.GONE : View.VISIBLE);
                                                                  // The time row counts as unset only for the full
                                                                  // default range, 0 to Long.MAX_VALUE; changing
                                                                  // either bound shows it.
                                                                  this.binding.timeRow.setVisibility(this.filter.minTime == 0L && this.filter.maxTime == Long.MAX_VALUE ? View.GONE : View.VISIBLE);

                                                                  // Checkboxes are restored before any listener is
                                                                  // attached, so restoring does not call
                                                                  // onCheckedChanged.
                                                                  CheckState state = this.checkState;
                                                                  // A box is restored even when its row is hidden, so
                                                                  // a stored tick can stay on for a part this filter
                                                                  // doesn't have, and saving then copies that part's
                                                                  // empty value.
                                                                  this.binding.liveCheckBox.setChecked(state.liveChecked);
                                                                  this.binding.quickCheckBox.setChecked(state.quickChecked);
                                                                  this.binding.levelCheckBox.setChecked(state.levelChecked);
                                                                  this.binding.appCheckBox.setChecked(state.appChecked);
                                                                  this.binding.pidCheckBox.setChecked(state.pidChecked);
                                                                  this.binding.tidCheckBox.setChecked(state.tidChecked);
                                                                  this.binding.timeCheckBox.setChecked(state.timeChecked);

                                                                  View[] buttons = new View[2];
                                                                  buttons[0] = this.binding.okButton;
                                                                  buttons[1] = this.binding.cancelButton;
                                                                  ButtonBinder.setClickListeners(this, buttons);
                                                                  // Order and count must match the seven rows and the
                                                                  // seven CheckState fields handled in
                                                                  // onCheckedChanged.
                                                                  CompoundButton[] checkBoxes = new CompoundButton[7];
                                                                  checkBoxes[0] = this.binding.liveCheckBox;
                                                                  checkBoxes[1] = this.binding.quickCheckBox;
                                                                  checkBoxes[2] = this.binding.levelCheckBox;
                                                                  checkBoxes[3] = this.binding.appCheckBox;
                                                                  checkBoxes[4] = this.binding.pidCheckBox;
                                                                  checkBoxes[5] = this.binding.tidCheckBox;
                                                                  checkBoxes[6] = this.binding.timeCheckBox;
                                                                  ButtonBinder.setCheckedChangeListeners(this, checkBoxes);
                                                                  // The root ScrollView is returned, the view that was
                                                                  // inflated above.
                                                                  return this.binding.scrollView;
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
               }
            }
         }
      }

      // Reached only when a lookup above returned null.
      String resourceName = view.getResources().getResourceName(id);
      // getResourceName gives the full package:type/name of the missing id, and the message
      // includes it.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Copies a tick into the matching CheckState field so it outlives view recreation; it reads
    * binding, so it only works after onCreateView.
    */
   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      // Unknown buttons fall through without changing state.
      CheckState state = this.checkState;
      // Boxes are matched by identity against the current binding, so a box from a view that has
      // since been replaced no longer matches.
      if (button == this.binding.liveCheckBox) {
         state.liveChecked = isChecked;
      } else if (button == this.binding.quickCheckBox) {
         state.quickChecked = isChecked;
      } else if (button == this.binding.levelCheckBox) {
         state.levelChecked = isChecked;
      } else if (button == this.binding.appCheckBox) {
         state.appChecked = isChecked;
      } else if (button == this.binding.pidCheckBox) {
         state.pidChecked = isChecked;
      } else if (button == this.binding.tidCheckBox) {
         state.tidChecked = isChecked;
      } else if (button == this.binding.timeCheckBox) {
         state.timeChecked = isChecked;
      }

      // Focus is taken off the name field only while resumed, so callbacks outside that state
      // leave focus alone.
      if (isResumed()) {
         // Clearing focus after each tick takes it away from the name input.
         this.binding.nameEditText.clearFocus();
      }
   }

   @Override
   public final void onClick(View view) {
      // Only okButton builds and stores the filter. cancelButton skips straight to the final
      // dismiss without saving.
      if (view == this.binding.okButton) {
         // Example: with only the time box ticked and minTime 1000, the saved filter has no name,
         // level or priorities, empty tag, package, pid and tid arrays, DISABLED filters, and the
         // range from 1000 to the current maxTime. current is read at click time, so a filter
         // assigned after the view was built is the one saved.
         LogFilter current = this.filter;
         // liveChecked governs both name and level. Unchecked list parts become new empty arrays
         // and unchecked set parts become Defaults.DISABLED, never null, except level and
         // priorities.
         CheckState state = this.checkState;
         // Unchecked parts of the filter are replaced by their empty values
         LogFilter config = new LogFilter(state.liveChecked ? current.name : null, state.liveChecked ? current.level : null, state.quickChecked ? current.tagFilters : new NamedTuple[0], state.levelChecked ? current.priorities : null, state.appChecked ? current.packages : new String[0], state.appChecked ? current.packageFilter : Defaults.DISABLED, state.pidChecked ? current.pids : new Integer[0], state.pidChecked ? current.pidFilter : Defaults.DISABLED, state.tidChecked ? current.tids : new Integer[0], state.tidChecked ? current.tidFilter : Defaults.DISABLED, state.timeChecked ? current.minTime : 0L, state.timeChecked ? current.maxTime : Long.MAX_VALUE);
         // The empty check runs before name validation, so a filter with nothing left is discarded
         // even if the name is invalid. Example: all seven boxes unchecked gives a config built
         // only from defaults.
         if (config.isEmpty()) {
            // getContext returns null once the fragment is detached.
            Context context = getContext();
            // Without a context the toast is skipped, but the dialog is still dismissed.
            if (context != null) {
               CharSequence text = context.getText(R.string.empty_f_discarded);
               Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
               // Replace any toast that is still showing
               Toast previous = ToastHolder.lastToast.get();
               // get() returns null once the earlier toast has been collected; then there is
               // nothing to cancel.
               if (previous != null) {
                  previous.cancel();
               }
               // A weak reference lets the finished toast be collected while still allowing the
               // next one to cancel it.
               ToastHolder.lastToast = new WeakReference<>(toast);
               toast.show();
            }

            // Closing here skips saving entirely.
            dismissInternal(false, false);
            return;
         }

         // Each early return leaves the dialog open with the error on the name field, so the user
         // can correct it and press again.
         if (!FilterStore.isValidName(this.name)) {
            // A null name, from a field never typed into, is passed to isValidName as it is.
            this.binding.nameEditText.setError(getString(R.string.invalid_filter_name));
            return;
         }

         // A false result is reported as the name already being used. The filter is validated for
         // emptiness and name before any store call.
         if (!FilterStore.saveFilter(config, this.name)) {
            // The built filter is dropped when saving fails; pressing OK again rebuilds it from
            // the current ticks and name.
            this.binding.nameEditText.setError(getString(R.string.filter_name_used));
            return;
         }

         // The success toast cancels and replaces the previous one, just as the discard toast does
         // above.
         Context context = getContext();
         if (context != null) {
            CharSequence text = context.getText(R.string.filter_saved);
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            // Replace any toast that is still showing
            Toast previous = ToastHolder.lastToast.get();
            if (previous != null) {
               previous.cancel();
            }
            ToastHolder.lastToast = new WeakReference<>(toast);
            toast.show();
         }
      } else if (view != this.binding.cancelButton) {
         return;
      }

      // Reached after a successful save or a press of cancelButton. Any other view returned above.
      dismissInternal(false, false);
   }
}

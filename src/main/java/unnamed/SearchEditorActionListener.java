/*
 * Maps the keyboard's editor action in MainFragment's search field to clicks on the fragment's
 * search and apply buttons, by calling its onClick with those views. The action is consumed only
 * while a search is active and the action is not IME_ACTION_PREVIOUS.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pridatia.logcat.reader.SearchMode;
import com.pridatia.logcat.reader.ui.main.MainFragment;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MainFragment fragment;

    public SearchEditorActionListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false leaves the previous action to the default editor handling.
        if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
            return false;
        } else {
            if (this.fragment.searchActive) {
                // Only regex mode checks the text through the fragment's view model before
                // searching.
                if (this.fragment.searchMode == SearchMode.REGEX) {
                    MainBinding inputBinding = this.fragment.binding;
                    if (inputBinding == null) {
                        EncodedStrings.decode(-149121245846901L);
                        inputBinding = null;
                    }
                    TextView searchInput = inputBinding.searchInput;
                    EncodedStrings.decode(-149086886108533L);
                    // In regex mode, input that isValidPattern rejects clicks the apply
                    // button before the search button.
                    if (!this.fragment.viewModel.isValidPattern(searchInput.getText().toString())) {
                        MainBinding applyBinding = this.fragment.binding;
                        if (applyBinding == null) {
                            EncodedStrings.decode(-149185670356341L);
                            applyBinding = null;
                        }

                        this.fragment.onClick(applyBinding.applyButton);
                    }
                }

                // The search button is clicked in every active-search case, after the apply click
                // when that one ran.
                MainBinding searchBinding = this.fragment.binding;
                if (searchBinding == null) {
                    EncodedStrings.decode(-149151310617973L);
                    searchBinding = null;
                }

                this.fragment.onClick(searchBinding.searchButton);
                // Returning true marks the action as consumed, so the default editor handling does
                // not also run.
                return true;
            } else {
                // With no active search, the action is left to the default handling.
                return false;
            }
        }
    }
}

/*
 * Search filter screen for apps: it supplies the apps search hint resource and a view model
 * obtained from a ViewModelProvider scoped to this fragment.
 */
package unnamed;

import android.os.Bundle;

import com.pridatia.logcat.reader.R;

public final class AppSearchFragment extends SearchFilterFragment {
    public final int searchHintResId = R.string.search_hint_apps;

    @Override
    public final int getHint() {
        return searchHintResId;
    }

    @Override
    public final FragmentModel onCreateViewModel(Bundle savedState) {
        // A ViewModelProvider keyed to this fragment returns the same AppSearchViewModel each time
        // it is asked within that scope.
        return new androidx.lifecycle.ViewModelProvider(this).get(AppSearchViewModel.class);
    }

    public static final class AppSearchViewModel extends FragmentModel<SearchParameters<String, SearchSuggestion, SavedFilterHolder>> {
    }
}

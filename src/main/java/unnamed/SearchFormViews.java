/*
 * Holds the time tab's views so code can reach them without looking each one up. Every field is
 * final and set once by the constructor.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.ScrollView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of the time tab (fragment_time): the absolute (categoryChips) and relative (tagChips)
 * preset chips, the from and to fields (searchInput, nameInput) and their clear buttons
 * (clearButton, searchButton).
 */
public final class SearchFormViews {
    public final ScrollView scrollView;
    public final ChipGroup categoryChips;
    public final ChipGroup tagChips;
    public final ImageButton clearButton;
    public final ImageButton searchButton;
    public final TextInputEditText searchInput;
    public final TextInputEditText nameInput;

    /**
     * Arguments come in field order. Swapping the two ChipGroups, the two buttons or the two input
     * fields still compiles, but it mixes up the absolute and relative chips or the from and to
     * controls.
     */
    public SearchFormViews(ScrollView scrollView, ChipGroup categoryChips, ChipGroup tagChips, ImageButton clearButton, ImageButton searchButton, TextInputEditText searchInput, TextInputEditText nameInput) {
        this.scrollView = scrollView;
        this.categoryChips = categoryChips;
        this.tagChips = tagChips;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.searchInput = searchInput;
        this.nameInput = nameInput;
    }
}

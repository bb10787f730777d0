/*
 * A plain holder of three views given at construction; nothing is looked up or checked, so each
 * field is whatever the caller passed.
 */
package unnamed;

import android.widget.EditText;
import android.widget.ImageButton;

/**
 * The main screen's search views.
 */
public class MainBinding {
    public final EditText searchInput;
    public final ImageButton applyButton;
    public final ImageButton searchButton;

    public MainBinding(EditText searchInput, ImageButton applyButton, ImageButton searchButton) {
        this.searchInput = searchInput;
        this.applyButton = applyButton;
        this.searchButton = searchButton;
    }
}

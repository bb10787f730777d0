package unnamed;

import java.util.Locale;

/**
 * One row of the PID or TID list: the id and the app that the entries with this id came from
 * (null when it is unknown).
 */
public final class SnapshotEntry implements Identifiable<Integer>, Selectable<Integer> {
    public final Integer id;
    public final RelationInfo suggestion;

    public SnapshotEntry(Integer id, RelationInfo suggestion) {
        this.id = id;
        this.suggestion = suggestion;
    }

    @Override
    public Integer getIdentifier() {
        return id;
    }

    /**
     * Fits when the id, or the app's name or subtitle, contains the text, ignoring case.
     */
    @Override
    public boolean matches(CharSequence constraint) {
        String text = constraint.toString().toLowerCase(Locale.ROOT);
        if (id != null && id.toString().contains(text)) {
            return true;
        }
        return suggestion != null && AppSuggestion.fits(constraint, suggestion.getTitle(), suggestion.getSubtitle());
    }
}

package unnamed;

/**
 * The PID and TID tabs of the filter dialog: a searchable list of ids with the app each belongs
 * to (CreatorInfoAdapter rows), a tick per id and the filter mode.
 */
public final class ListFilterFragment extends SearchFilterFragment {
}

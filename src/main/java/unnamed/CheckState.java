/*
 * Mutable flags, one per filter part, that the save dialog flips as its boxes change.
 */
package unnamed;

/**
 * Which parts of the filter the save dialog keeps: the live search, the quick filters, the
 * levels, the apps, the PIDs, the TIDs and the time range. Every part starts ticked.
 */
public final class CheckState {
    public boolean liveChecked = true;
    public boolean quickChecked = true;
    public boolean levelChecked = true;
    public boolean appChecked = true;
    public boolean pidChecked = true;
    public boolean tidChecked = true;
    public boolean timeChecked = true;
}

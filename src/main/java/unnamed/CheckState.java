package unnamed;

/**
 * Which parts of the filter the save dialog keeps, each under the name of the dialog's view for
 * it: info the live search, verbose the quick filters, warnings the levels, errors the apps, debug
 * the PIDs, tag the TIDs, pid the time range. Every part starts ticked.
 */
public final class CheckState {
    public boolean infoChecked = true;
    public boolean verboseChecked = true;
    public boolean warningsChecked = true;
    public boolean errorsChecked = true;
    public boolean debugChecked = true;
    public boolean tagChecked = true;
    public boolean pidChecked = true;
}

/*
 * Gathers what the app tab needs into fresh empty lists for the caller to fill; mode stays null
 * until set, and the constructor's argument is ignored.
 */
package unnamed;

import com.pridatia.logcat.reader.FilterType;

import java.util.ArrayList;
import java.util.List;

/**
 * What the main screen hands the filter dialog for the app tab: the apps (ticked ones first),
 * the shown apps, the ticked packages and the app filter's mode.
 */
public final class AppSelection {
    public final List<AppInfo> apps = new ArrayList<>();
    public final List<AppInfo> shownApps = new ArrayList<>();
    public final List<String> selectedPackages = new ArrayList<>();
    public FilterType mode;

    public AppSelection(Object marker) {
    }
}

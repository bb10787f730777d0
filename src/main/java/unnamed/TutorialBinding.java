/*
 * Holds the root ScrollView and five tutorial buttons of one inflated layout, so callers can reach
 * each view through a field instead of repeating id lookups. The constructor only stores the
 * references it is given and checks none of them for null.
 */
package unnamed;

import android.widget.Button;
import android.widget.ScrollView;

/**
 * View binding of activity_tutorial: the root and the tutorial's buttons.
 */
public final class TutorialBinding {
    public final ScrollView root;
    public final Button btnAdbGuide;
    public final Button btnCopy;
    public final Button btnDevSettings;
    public final Button btnSend;
    public final Button btnVideo;

    public TutorialBinding(ScrollView root, Button btnAdbGuide, Button btnCopy, Button btnDevSettings,
            Button btnSend, Button btnVideo) {
        this.root = root;
        this.btnAdbGuide = btnAdbGuide;
        this.btnCopy = btnCopy;
        this.btnDevSettings = btnDevSettings;
        this.btnSend = btnSend;
        this.btnVideo = btnVideo;
    }
}

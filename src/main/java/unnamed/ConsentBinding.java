/*
 * Holds the consent screen's root and buttons so that its activity can reach them directly; it
 * only stores the views the caller passes in, without checking them.
 */
package unnamed;

import android.widget.Button;
import android.widget.RelativeLayout;

/**
 * Views of activity_consent: the root and its three buttons.
 */
public final class ConsentBinding {
    public final RelativeLayout root;
    public final Button btnBuyAdFree;
    public final Button btnNonPers;
    public final Button btnPers;

    public ConsentBinding(RelativeLayout root, Button btnBuyAdFree, Button btnNonPers, Button btnPers) {
        this.root = root;
        this.btnBuyAdFree = btnBuyAdFree;
        this.btnNonPers = btnNonPers;
        this.btnPers = btnPers;
    }
}

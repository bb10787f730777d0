/*
 * Accessibility delegate that fills node info through the base delegate, then clears one state
 * flag.
 */
package unnamed;

import android.view.View;

public final class NodeInfoDelegate extends BaseAccessibilityDelegate {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        delegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        info.setStateFlag(false);
    }
}

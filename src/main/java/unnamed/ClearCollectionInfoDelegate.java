/*
 * Lets the wrapped delegate fill the host's accessibility node, then clears its collection info;
 * the order matters, because the delegate may set it.
 */
package unnamed;

import android.view.View;

public final class ClearCollectionInfoDelegate extends DelegateBase {
    @Override
    public final void initAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        delegate.onInitializeAccessibilityNodeInfo(host, info.node);
        info.node.setCollectionInfo(null);
    }
}

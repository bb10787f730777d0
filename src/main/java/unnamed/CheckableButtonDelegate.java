/*
 * Reports a CheckableImageButton's checked state to accessibility services on the events the view
 * sends, and both its checkable and checked states on the node info built for the view.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.internal.CheckableImageButton;

public final class CheckableButtonDelegate extends AccessibilityDelegateCompat {
	public final CheckableImageButton button;

	public CheckableButtonDelegate(CheckableImageButton checkableImageButton) {
		this.button = checkableImageButton;
	}

	@Override
	public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
		super.onInitializeAccessibilityEvent(view, accessibilityEvent);
		// Events carry only the checked state, while the node info below also gets the checkable
		// flag.
		accessibilityEvent.setChecked(this.button.isChecked());
	}

	@Override
	public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
		// The call on a_3 runs before the two check fields are written, so the values set below
		// are the final ones on the node.
		this.a_3.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.a_4);
		CheckableImageButton checkableImageButton = this.button;
		AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.a_4;
		accessibilityNodeInfo.setCheckable(checkableImageButton.checkable);
		accessibilityNodeInfo.setChecked(checkableImageButton.isChecked());
	}
}

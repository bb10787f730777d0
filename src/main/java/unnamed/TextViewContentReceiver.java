/*
 * Inserts received clip content into a TextView's editable text. Content whose source is 2 is
 * handed back untouched. Otherwise each clip item becomes text: the first non-null one replaces
 * the current selection, and each later one is added after a newline at the cursor. It then
 * returns null whether or not any item produced text.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class TextViewContentReceiver implements ContentReceiver {
    public final ContentInfo onReceive(View view, ContentInfo contentInfo) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Log.d("ReceiveContent", "onReceive: " + contentInfo);
        }
        if (contentInfo.compat.getSource() == 2) {
            return contentInfo;
        }
        ContentInfo.Compat compat = contentInfo.compat;
        ClipData clip = compat.getClip();
        int flags = compat.getFlags();
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean handled = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence optimalText;
            // Flag bit 1 requests plain text without styling spans.
            if ((flags & 1) != 0) {
                optimalText = item.coerceToText(context);
                if (optimalText instanceof Spanned) {
                    optimalText = optimalText.toString();
                }
            } else {
                optimalText = item.coerceToStyledText(context);
            }
            if (optimalText != null) {
                // A null item neither inserts nor sets handled, so the first item that yields text
                // is the one that replaces the selection.
                if (!handled) {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // Selection offsets are -1 when there is no selection, so both are clamped to
                    // 0 and put in order. A selection from 5 back to 2 replaces offsets 2 to 5,
                    // and no selection inserts at 0.
                    int startSelection = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int endSelection = Math.max(0, Math.max(selectionStart, selectionEnd));
                    Selection.setSelection(editable, endSelection);
                    editable.replace(startSelection, endSelection, optimalText);
                    handled = true;
                } else {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), optimalText);
                }
            }
        }
        return null;
    }
}

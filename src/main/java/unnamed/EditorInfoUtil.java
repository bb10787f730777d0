/*
 * Stores an editor's surrounding text and selection bounds in EditorInfo extras under the
 * EditorInfoCompat keys, for an input method to read.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

@SuppressLint("PrivateConstructorForUtilityClass")
public final class EditorInfoUtil {
    public static final String[] EMPTY_STRINGS = new String[0];

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence text, int selStart, int selEnd) {
        // extras may start out null, so a Bundle is created before anything is put into it.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        CharSequence sourceText = null;
        if (text != null) {
            // Copied into a SpannableStringBuilder so later edits to the caller's text do not
            // change what is stored. Null text is stored as null.
            sourceText = new SpannableStringBuilder(text);
        }
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", sourceText);
        // selStart goes under the HEAD key and selEnd under the END key.
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selStart);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selEnd);
    }
}

/*
 * Static pass-throughs to InputContentInfo and to the contentMimeTypes field of EditorInfo, adding
 * no checks or logic of their own.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InputContentHelper {
    /**
     * InputContentInfo exists only from API 25, so callers on older versions must not reach the
     * methods that take it.
     */
    public static void requestPermission(@NonNull InputContentInfo inputContentInfo) {
        inputContentInfo.requestPermission();
    }

    @Nullable
    public static Uri getLinkUri(@NonNull InputContentInfo inputContentInfo) {
        return inputContentInfo.getLinkUri();
    }

    @NonNull
    public static Uri getContentUri(@NonNull InputContentInfo inputContentInfo) {
        return inputContentInfo.getContentUri();
    }

    public static ClipDescription getDescription(@NonNull InputContentInfo inputContentInfo) {
        return inputContentInfo.getDescription();
    }

    /**
     * Returns the field as is, which may be null.
     */
    @Nullable
    public static String[] getContentMimeTypes(@NonNull EditorInfo editorInfo) {
        return editorInfo.contentMimeTypes;
    }

    /**
     * Stores the array reference itself, null included, so later changes to that array show
     * through editorInfo.
     */
    public static void setContentMimeTypes(@NonNull EditorInfo editorInfo,
                                           @Nullable String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }
}

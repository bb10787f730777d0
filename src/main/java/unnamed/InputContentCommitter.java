/*
 * Turns content committed by an input method into a ContentInfo2Compat and hands it to the target
 * view's receive-content handling, returning whether the view took all of it.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

public final class InputContentCommitter implements OnCommitContentListener {
	public final View targetView;

	public InputContentCommitter(View destView) {
		this.targetView = destView;
	}

	public final boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
		int sdkInt = Build.VERSION.SDK_INT;
		// On API 25 and above with flag bit 1 set, permission on the content is requested first,
		// and a failed request rejects the commit.
		if (sdkInt >= 25 && (flags & 1) != 0) {
			try {
				inputContentInfo.a.requestPermission();
			} catch (Exception e) {
				Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
				return false;
			}
			Object inputContentInfo2 = inputContentInfo.a.getInputContentInfo();
			// The caller's bundle is copied rather than changed before the platform
			// InputContentInfo is added to it.
			opts = opts == null ? new Bundle() : new Bundle(opts);
			opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (InputContentInfo) inputContentInfo2);
		}
		InputContentInfoCompat.InputContentInfoCompatImpl impl;
		ClipData clipData = new ClipData(inputContentInfo.a.getDescription(), new ClipData.Item((impl = inputContentInfo.a).getContentUri()));
		ContentInfo2Compat.BuilderCompat builder;
		if (sdkInt >= 31) {
			// Both builders get the same source value 2; API 31 and above use the 31 variant.
			builder = new ContentInfo2Compat.BuilderCompat31Impl(clipData, 2);
		} else {
			builder = new ContentInfo2Compat.BuilderCompatImpl(clipData, 2);
		}
		builder.setLinkUri(impl.getLinkUri());
		builder.setExtras(opts);
		ContentInfo2Compat contentInfo2Compat = builder.build();
		// performReceiveContent returns whatever the view did not consume, so null means all of it
		// was taken and true is reported.
		return ViewCompat.performReceiveContent(targetView, contentInfo2Compat) == null;
	}
}

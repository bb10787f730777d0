/*
 * Owns a Messenger whose handler runs on the main looper and receives replies to numbered
 * requests. A callback registered in resultCallbacks under a request id is looked up by a reply's
 * arg1, removed, and called once with arg2 and an int read from the reply's bundle. A static
 * AtomicInteger starting at 1 is kept alongside.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import androidx.collection.SparseArrayCompat;

import java.util.concurrent.atomic.AtomicInteger;

public final class MessengerHolder {
	public static final AtomicInteger requestIdCounter;
	public final SparseArrayCompat<ResultCallback> resultCallbacks = new SparseArrayCompat<>();
	public final SparseArrayCompat<Integer> resultValues = new SparseArrayCompat<>();
	public final Messenger messenger;

	public interface ResultCallback {
		void onResult(int i, int i2);
	}

	static {
		StringDecoder.decode(-223591683792245L);
		StringDecoder.decode(-223638928432501L);
		StringDecoder.decode(-223213726670197L);
		StringDecoder.decode(-223411295165813L);
		StringDecoder.decode(-223419885100405L);
		requestIdCounter = new AtomicInteger(1);
	}

	public MessengerHolder() {
		final Looper mainLooper = Looper.getMainLooper();
		this.messenger = new Messenger(new Handler(mainLooper) {
			@Override // android.os.Handler
			public final void handleMessage(Message msg) {
				StringDecoder.decode(-219975321329013L);
				// Only what 150 is handled; every other message is dropped unread.
				if (msg.what != 150) {
					return;
				}
				MessengerHolder messengerHolder = MessengerHolder.this;
				ResultCallback resultCallback = (ResultCallback) messengerHolder.resultCallbacks.get(msg.arg1, null);
				if (resultCallback == null) {
					return;
				}
				// The callback is removed before the bundle check, so a reply without data still
				// uses up the registration and the callback never fires.
				messengerHolder.resultCallbacks.remove(msg.arg1);
				Bundle data = msg.getData();
				if (data == null) {
					return;
				}
				int i = msg.arg1;
				Integer num = (Integer) messengerHolder.resultValues.get(i, null);
				// Any stored value for this id is discarded together with the callback.
				messengerHolder.resultValues.remove(msg.arg1);
				if (num != null) {
					num.intValue();
				}
				int arg2 = msg.arg2;
				// A reply whose bundle lacks this key reports -1.
				int result = data.getInt(StringDecoder.decode(-219992501198197L), -1);
				data.getBoolean(StringDecoder.decode(-220001091132789L), false);
				resultCallback.onResult(arg2, result);
			}
		});
	}
}

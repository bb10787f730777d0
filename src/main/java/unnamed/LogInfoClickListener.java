package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.main.LogAdapter;

import java.lang.ref.WeakReference;

/**
 * Runs one of two click actions picked by kind; target is cast to the type that action expects,
 * so it must match the kind.
 */
public final class LogInfoClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LogInfoClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Case 0 needs a LogAdapter.LogItemHolder as target. The other id is the dropdown end icon's
        // toggle of a bundled library copy outside the build (DropdownMenuEndIconDelegate).
        switch (this.kind) {
            case 0:
                // Shows the entry's title and ids in a centred toast, replacing the previous one
                LogAdapter.LogItemHolder logItemHolder = (LogAdapter.LogItemHolder) this.target;
                StringTable.decode(-144104724045173L);
                LogEntry logEntry2 = logItemHolder.entry;
                TagInfo tagInfo;
                // A missing entry or a missing tagInfo both fall back to the "unknown" string.
                String title = (logEntry2 == null || (tagInfo = logEntry2.tagInfo) == null) ? null : tagInfo.getTitle();
                if (title == null) {
                    title = view.getContext().getString(R.string.unknown);
                    StringTable.decode(-144057479404917L);
                }
                LogEntry logEntry22 = logItemHolder.entry;
                // The second line depends on which ids are present: both gives pidTidInfo with pid
                // then uid, pid alone gives pidInfo, uid alone gives tidInfo, neither leaves the
                // title on its own.
                String string = (logEntry22 != null ? logEntry22.pid : null) != null ? title + '\n' + ((logEntry22 != null ? logEntry22.uid : null) == null ? view.getContext().getString(R.string.pidInfo, String.valueOf(logEntry22 != null ? logEntry22.pid : null)) : view.getContext().getString(R.string.pidTidInfo, String.valueOf(logEntry22 != null ? logEntry22.pid : null), String.valueOf(logEntry22 != null ? logEntry22.uid : null))) : (logEntry22 != null ? logEntry22.uid : null) != null ? title + '\n' + view.getContext().getString(R.string.tidInfo, String.valueOf(logEntry22 != null ? logEntry22.uid : null)) : title;
                WeakReference<Toast> weakReference = ToastHolder.lastToast;
                Toast makeText = Toast.makeText(view.getContext(), string, Toast.LENGTH_SHORT);
                StringTable.decode(-144130493848949L);
                // Cancelling the last toast first keeps rapid clicks from queueing toasts one
                // after another.
                Toast toast = ToastHolder.lastToast.get();
                if (toast != null) {
                    toast.cancel();
                }
                // A weak reference lets a toast that is no longer shown be collected.
                ToastHolder.lastToast = new WeakReference<>(makeText);
                // getView() can return null, and then the text keeps its default alignment.
                View view2 = makeText.getView();
                TextView textView = view2 != null ? (TextView) view2.findViewById(android.R.id.message) : null;
                if (textView != null) {
                    textView.setGravity(Gravity.CENTER);
                }
                makeText.show();
                return;
            default:
                return;
        }
    }
}

/*
 * Abstract base that links a fragment manager to the activity hosting it. The activity also serves
 * as the Context, and a Handler bound to the constructing thread's Looper is created. Subclasses
 * supply the layout inflater, the host activity, menu invalidation and dumping.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import java.io.PrintWriter;

public abstract class FragmentHost<E> extends FontCallback {
    public final FragmentManagerImpl fragmentManager = new FragmentManagerImpl();
    public final Activity activity;
    public final Context context;
    public final Handler handler;

    public FragmentHost(FragmentActivity activity) {
        Handler handler = new Handler();

        this.activity = activity;
        // A null activity makes construction fail with a NullPointerException, so context and
        // handler are only set for a non-null activity.
        if (activity == null) {
            throw new NullPointerException("context == null");
        } else {
            this.context = activity;
            this.handler = handler;
        }
    }


    public abstract void dump(PrintWriter writer, String[] args);

    public abstract LayoutInflater onGetLayoutInflater();

    public abstract FragmentActivity onGetHost();

    public abstract void onInvalidateOptionsMenu();

}

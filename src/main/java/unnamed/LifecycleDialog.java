/*
 * Dialog that exposes a lifecycle object and an OnBackPressedDispatcher. Back presses go to the
 * dispatcher instead of straight to Dialog; callSuperOnBackPressed still reaches Dialog's own
 * handling. onCreate, onStart and onStop each pass one event to the lifecycleRegistry field,
 * creating it first if absent, and onStop drops it afterwards, so a dialog shown again gets a new
 * instance from onCreate or getLifecycle.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LifecycleDialog extends Dialog implements LifecycleHolder, OnBackPressedOwner {
    public androidx.lifecycle.h lifecycleRegistry;
    public final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(new BackPressedRunnable(0, this));


    public LifecycleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Runs the default back handling of {@link Dialog}, bypassing the dispatcher.
     */
    public static void callSuperOnBackPressed(LifecycleDialog dialog) {
        dialog.superOnBackPressed();
    }

    @NonNull
    @Override
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    @Override
    public final void onBackPressed() {
        // Sends the press to the dispatcher's b method; Dialog's default back handling runs only
        // through callSuperOnBackPressed.
        onBackPressedDispatcher.b();
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getOnBackInvokedDispatcher exists only from API 33, so older versions skip handing it to
        // the dispatcher.
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedDispatcher dispatcher = getOnBackInvokedDispatcher();

            onBackPressedDispatcher.a_3 = dispatcher;
            onBackPressedDispatcher.c();
        }

        androidx.lifecycle.h lifecycleRegistry = this.lifecycleRegistry;
        // Created here, in onStart, onStop and getLifecycle alike, since onStop clears the field
        // and any of them may be the next to need it.
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new androidx.lifecycle.h(this);
            this.lifecycleRegistry = lifecycleRegistry;
        }

        lifecycleRegistry.f(androidx.lifecycle.e.a.ON_CREATE);
    }

    @CallSuper
    @Override
    public final void onStart() {
        super.onStart();

        androidx.lifecycle.h lifecycleRegistry = this.lifecycleRegistry;
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new androidx.lifecycle.h(this);
            this.lifecycleRegistry = lifecycleRegistry;
        }

        lifecycleRegistry.f(androidx.lifecycle.e.a.ON_RESUME);
    }

    @CallSuper
    @Override
    public void onStop() {
        androidx.lifecycle.h lifecycleRegistry = this.lifecycleRegistry;
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new androidx.lifecycle.h(this);
            this.lifecycleRegistry = lifecycleRegistry;
        }

        // ON_DESTROY goes to the current instance, which is then discarded, so the next call that
        // needs one builds a new instance.
        lifecycleRegistry.f(androidx.lifecycle.e.a.ON_DESTROY);
        this.lifecycleRegistry = null;

        super.onStop();
    }

    @NonNull
    @Override
    public final androidx.lifecycle.h getLifecycle() {
        androidx.lifecycle.h lifecycleRegistry = this.lifecycleRegistry;
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new androidx.lifecycle.h(this);
            this.lifecycleRegistry = lifecycleRegistry;
        }

        return lifecycleRegistry;
    }

    /**
     * Private bridge so the static helper can reach super.onBackPressed, which the override above
     * no longer calls.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}

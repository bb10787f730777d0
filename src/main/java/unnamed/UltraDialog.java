/*
 * Dialog fragment that shows the app's license status, with one button that opens an upgrade page
 * and one that closes the dialog. onCreateView inflates dialog_about and looks up five required
 * views in a fixed order, throwing with the name of the first absent one. It stores them in a
 * FilterManagerBinding, registers this dialog as the click listener of both buttons, and sets the
 * status and hint texts from two license flags. onClick compares the clicked view with the stored
 * buttons. The upgrade button tries two launches and shows a toast if both fail, and both buttons
 * then dismiss the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.R;
import com.google.android.material.button.MaterialButton;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * In this dialog the binding's searchEditText is used as the ultra button, buttonLayout as the
 * close button, recyclerView as the status text and searchLayout as the hint text.
 */
public final class UltraDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView only after all five views are found; onClick reads it, so clicks
     * are handled only once the view has been created.
     */
    public FilterManagerBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StringDecoder.decode(-229832271273333L);
        Intrinsics.checkNotNull(inflater);
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself; attaching it here as well would add it twice.
        View root = inflater.inflate(R.layout.dialog_about, container, false);
        // missingId always holds the id of the view being looked up. If any lookup fails, the
        // exception below names the first view that is absent.
        int missingId = R.id.btnClose;
        // Each view is cast to its widget type right after lookup, so a view with the right id but
        // a different type fails with ClassCastException rather than the missing-view message.
        MaterialButton closeButton = (MaterialButton) ObjectUtils.findChildViewById(root, R.id.btnClose);
        if (closeButton != null) {
            missingId = R.id.btnGetUltra;
            MaterialButton ultraButton = (MaterialButton) ObjectUtils.findChildViewById(root, R.id.btnGetUltra);
            if (ultraButton != null) {
                missingId = R.id.button_layout;
                RelativeLayout buttonLayout = (RelativeLayout) ObjectUtils.findChildViewById(root, R.id.button_layout);
                if (buttonLayout != null) {
                    missingId = R.id.tvHint;
                    TextView hintView = (TextView) ObjectUtils.findChildViewById(root, R.id.tvHint);
                    if (hintView != null) {
                        missingId = R.id.tvStatus;
                        TextView statusView = (TextView) ObjectUtils.findChildViewById(root, R.id.tvStatus);
                        if (statusView != null) {
                            // The root is cast to ScrollView, so dialog_about must have a
                            // ScrollView as its root element, or a ClassCastException is thrown
                            // here.
                            FilterManagerBinding binding2 = new FilterManagerBinding((ScrollView) root, closeButton,
                                    ultraButton, buttonLayout, hintView, statusView);
                            StringDecoder.decode(-229931055521141L);
                            // The field is set before the listeners are wired because the code
                            // below and onClick read this.binding rather than the local.
                            this.binding = binding2;
                            StringDecoder.decode(-229995480030581L);
                            // The ultra button and the close button both get this dialog as their
                            // click listener.
                            View[] views = new View[2];
                            FilterManagerBinding binding = null;
                            FilterManagerBinding b = this.binding;

                            if (b == null) {
                                StringDecoder.decode(-230772869111157L);
                                b = null;
                            }

                            MaterialButton ultra = (MaterialButton) b.searchEditText;
                            StringDecoder.decode(-230875948326261L);
                            views[0] = ultra;
                            b = this.binding;

                            if (b == null) {
                                StringDecoder.decode(-230858768457077L);
                                b = null;
                            }

                            MaterialButton close = (MaterialButton) b.buttonLayout;
                            StringDecoder.decode(-230412091858293L);
                            views[1] = close;

                            // Registration comes after both array slots are filled, so both
                            // buttons get this dialog as their listener in a single call.
                            ClickListenerHelper.setOnClickListener(this, views);

                            // The first flag is checked first, so a license that carries both
                            // flags takes the licensed branch, which hides the ultra button.
                            if (App.Companion.getLicenseInfo().hasFlag(67108880)) {
                                // First branch: the ultra button is set to GONE, which also frees
                                // its space in the layout, and the status and hint show the
                                // licensed texts.
                                FilterManagerBinding b2 = this.binding;

                                if (b2 == null) {
                                    StringDecoder.decode(-230459336498549L);
                                    b2 = null;
                                }

                                ((MaterialButton) b2.searchEditText).setVisibility(View.GONE);
                                b2 = this.binding;

                                if (b2 == null) {
                                    StringDecoder.decode(-230424976760181L);
                                    b2 = null;
                                }

                                ((TextView) b2.recyclerView).setText(R.string.licensed);
                                b2 = this.binding;

                                if (b2 == null) {
                                    StringDecoder.decode(-230528055975285L);
                                    b2 = null;
                                }

                                ((TextView) b2.searchLayout).setText(R.string.licensed_hint);

                                // The hint's visibility is set in every branch, not taken from the
                                // layout, because the third branch hides it and each license state
                                // decides it fully.
                                b2 = this.binding;

                                if (b2 == null) {
                                    StringDecoder.decode(-230493696236917L);
                                    b2 = null;
                                }

                                ((TextView) b2.searchLayout).setVisibility(View.VISIBLE);
                            } else if (App.Companion.getLicenseInfo().hasFlag(536872960)) {
                                // Reached only without the first flag: this state keeps the ultra
                                // button visible but shows the n_licensed status and the
                                // n_licensed_hint text.
                                FilterManagerBinding b2 = this.binding;

                                if (b2 == null) {
                                    StringDecoder.decode(-230596775452021L);
                                    b2 = null;
                                }

                                ((MaterialButton) b2.searchEditText).setVisibility(View.VISIBLE);
                                b2 = this.binding;

                                if (b2 == null) {
                                    StringDecoder.decode(-230562415713653L);
                                    b2 = null;
                                }

                                ((TextView) b2.recyclerView).setText(R.string.n_licensed);
                                b2 = this.binding;

                                if (b2 == null) {
                                    StringDecoder.decode(-229016227487093L);
                                    b2 = null;
                                }

                                ((TextView) b2.searchLayout).setText(R.string.n_licensed_hint);

                                b2 = this.binding;

                                if (b2 == null) {
                                    StringDecoder.decode(-228981867748725L);
                                    b2 = null;
                                }

                                ((TextView) b2.searchLayout).setVisibility(View.VISIBLE);
                            } else {
                                // With neither flag set, the ultra button stays visible, the
                                // status shows n_installed and the hint is hidden.
                                FilterManagerBinding b2 = this.binding;

                                if (b2 == null) {
                                    StringDecoder.decode(-229084946963829L);
                                    b2 = null;
                                }

                                ((MaterialButton) b2.searchEditText).setVisibility(View.VISIBLE);
                                b2 = this.binding;

                                if (b2 == null) {
                                    StringDecoder.decode(-229050587225461L);
                                    b2 = null;
                                }

                                ((TextView) b2.recyclerView).setText(R.string.n_installed);
                                b2 = this.binding;

                                if (b2 == null) {
                                    StringDecoder.decode(-229153666440565L);
                                    b2 = null;
                                }

                                ((TextView) b2.searchLayout).setVisibility(View.GONE);
                            }

                            b = this.binding;

                            if (b == null) {
                                StringDecoder.decode(-229119306702197L);
                            } else {
                                binding = b;
                            }

                            // The returned view is the inflated root ScrollView stored in the
                            // binding.
                            ScrollView scrollView = (ScrollView) binding.cancelButton;
                            StringDecoder.decode(-229222385917301L);
                            // Returning the root makes it the fragment's view, while the binding
                            // stays in the field for onClick.
                            return scrollView;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five required views is absent from dialog_about.
        String resourceName = root.getResources().getResourceName(missingId);
        // getResourceName gives the id in its full package:type/name form, so the message names
        // the missing view exactly.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onClick(View view) {
        // Views are matched by reference against the binding's fields, so only the exact button
        // instances created in onCreateView are recognised.
        FilterManagerBinding b = this.binding;

        if (b == null) {
            StringDecoder.decode(-229200911080821L);
            b = null;
        }

        // Both the ultra and close buttons fall through to x0(false, false) below. Any other view
        // returns early without dismissing.
        if (view == (MaterialButton) b.searchEditText) {
            Context context = getContext();

            // When J() returns null nothing is launched, but the dialog is still dismissed.
            if (context != null) {
                String source = StringDecoder.decode(-228754234482037L);
                // filter is a decoded prefix followed by the literal suffix source_d, and both
                // query values are ready before the builder appends them in order.
                String filter = StringDecoder.decode(-228895968402805L).concat("source_d");

                // The URI is made from a decoded scheme, authority and path plus the source
                // parameter; Uri.Builder encodes query values, so they need no escaping here.
                Uri.Builder ultra = new Uri.Builder().scheme(StringDecoder.decode(-228947508010357L))
                        .authority(StringDecoder.decode(-228973277814133L)).path(StringDecoder.decode(-229591753104757L))
                        .appendQueryParameter(StringDecoder.decode(-229596048072053L), source);

                if (filter != null) {
                    ultra.appendQueryParameter(StringDecoder.decode(-229617522908533L), filter);
                }

                Uri uri = ultra.build();
                StringDecoder.decode(-229716307156341L);
                // The first attempt is limited to one package.
                Intent intentUltra = new Intent(StringDecoder.decode(-229772141731189L),
                        uri).setPackage(StringDecoder.decode(-229261040622965L));
                StringDecoder.decode(-229346939968885L);
                // flag is true when the context is neither an Activity nor a ContextWrapper whose
                // direct base is an Activity. For example, an application context gives true and
                // an Activity gives false; only one level of wrapping is looked through.
                boolean flag;

                // A context outside an activity needs a new task to start one
                if (!(context instanceof Activity) && (!(context instanceof ContextWrapper) || !(((ContextWrapper)
                        context).getBaseContext() instanceof Activity))) {
                    flag = true;
                } else {
                    flag = false;
                }

                if (flag) {
                    intentUltra.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                // outcome ends up as Unit.INSTANCE when startActivity returns normally, or as a
                // Result.Failure that wraps the throwable it raised.
                Object outcome;

                // Throwable is caught so that any launch failure, such as no matching activity,
                // becomes a failure outcome instead of a crash.
                try {
                    // Passing a null options bundle makes this call act like the one-argument
                    // startActivity.
                    context.startActivity(intentUltra, null);
                    outcome = Unit.INSTANCE;
                } catch (Throwable e) {
                    outcome = new Result.Failure(e);
                }

                // A non-null result from Result.exceptionOrNull marks that the start threw.
                if (Result.exceptionOrNull(outcome) != null) {
                    // Retry without restricting the intent to one package
                    intentUltra.setPackage(null);
                    StringDecoder.decode(-229415659445621L);
                    // The new-task decision is repeated for the retry so that the same flag rule
                    // applies.
                    if (!(context instanceof Activity) && (!(context instanceof ContextWrapper) || !(((ContextWrapper)
                            context).getBaseContext() instanceof Activity))) {
                        flag = true;
                    } else {
                        flag = false;
                    }

                    // The flag may already be set from the first attempt; addFlags ORs the bits
                    // in, so adding it again changes nothing.
                    if (flag) {
                        intentUltra.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }

                    // The second attempt overwrites outcome, so only its result decides whether
                    // the failure toast appears.
                    try {
                        context.startActivity(intentUltra, null);
                        outcome = Unit.INSTANCE;
                    } catch (Throwable e) {
                        outcome = new Result.Failure(e);
                    }
                }

                // The toast appears only when both attempts failed and a context is still
                // available.
                if (Result.exceptionOrNull(outcome) != null) {
                    // The context is read again after both launch attempts, so a fragment that has
                    // been detached in the meantime shows no toast.
                    Context toastContext = getContext();
                    if (toastContext != null) {
                        CharSequence message = toastContext.getText(R.string.failed_to_open_ultra);
                        StringDecoder.decode(-229484378922357L);

                        Toast toast = Toast.makeText(toastContext, message, Toast.LENGTH_LONG);
                        StringDecoder.decode(-232297582501237L);

                        // Only one toast is shown at a time
                        Toast last = ToastHolder.lastToast.get();

                        if (last != null) {
                            last.cancel();
                        }

                        // A WeakReference is kept so the holder does not keep an old toast alive,
                        // while the next failure can still cancel it.
                        ToastHolder.lastToast = new WeakReference<>(toast);
                        toast.show();
                    }

                }
            }
        } else {
            // This branch sees every view that is not the ultra button, and only the close button
            // goes on to the dismiss call.
            FilterManagerBinding closeBinding = this.binding;
            if (closeBinding == null) {
                StringDecoder.decode(-232357712043381L);
                closeBinding = null;
            }

            if (view != (MaterialButton) closeBinding.buttonLayout) {
                return;
            }
        }

        // Dismisses the dialog after either button.
        dismissInternal(false, false);
    }
}

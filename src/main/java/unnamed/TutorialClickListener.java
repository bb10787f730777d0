/*
 * A single click handler shared by three buttons of the tutorial activity, with the branch chosen
 * by action. Action 0 shows an info dialog whose OK button uses ConfirmClickListener. Action 1
 * launches an Intent whose action and URI come from decoded strings, with the URI ending in the
 * device's SDK_INT. Any other value builds a send Intent with a subject and a formatted body and
 * launches it through a chooser. A launch failure is captured as Result.Failure and reported with
 * a long toast, after the previous toast tracked in ToastHolder is cancelled.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.TutActivity;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import kotlin.Unit;

public final class TutorialClickListener implements View.OnClickListener {
  /**
   * 0 opens the dialog, 1 opens the link, and any other value opens the mail share.
   */
  public final int action;
  public final TutActivity activity;

  public TutorialClickListener(TutActivity tutActivity, int action) {
    this.action = action;
    this.activity = tutActivity;
  }

  @Override
  public final void onClick(View view) {
    int action = this.action;
    int unusedFlag = 1 ^ 1;
    TutActivity tutActivity = this.activity;
    switch (action) {
      case 0: {
        int defaultValue = TutActivity.DEFAULT_VALUE;
        StringDecoder.decode(-114203161730421L);
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(tutActivity);
        alertDialogBuilder.setTitle(R.string.info);
        alertDialogBuilder.setMessage(R.string.tut_log_p_video_hint);
        alertDialogBuilder.setPositiveButton(android.R.string.ok, new ConfirmClickListener(0, tutActivity));
        alertDialogBuilder.show();
        return;
      }
      case 1: {
        int defaultValue = TutActivity.DEFAULT_VALUE;
        StringDecoder.decode(-113997003300213L);
        String uriString = StringDecoder.decode(-110702763384181L) + Build.VERSION.SDK_INT;
        String intentAction = StringDecoder.decode(-113949758659957L);
        Uri uri = Uri.parse(uriString);
        StringDecoder.decode(-112493764746613L);
        Intent intent = new Intent(intentAction, uri);
        Object result;
        // A throw from startActivity, such as ActivityNotFoundException when no app handles the
        // Intent, becomes a Result.Failure instead of propagating.
        try {
          tutActivity.startActivity(intent, null);
          result = Unit.INSTANCE;
        } catch (Throwable e) {
          result = new Result.Failure(e);
        }
        if (Result.exceptionOrNull(result) != null) {
          CharSequence text = tutActivity.getText(R.string.failed_to_open_link);
          StringDecoder.decode(-112545304354165L);
          WeakReference<Toast> lastToastRef = ToastHolder.lastToast;
          Toast newToast = Toast.makeText(tutActivity, text, Toast.LENGTH_LONG);
          StringDecoder.decode(-112523829517685L);
          // ToastHolder.lastToast must be non-null here because it is dereferenced. Cancelling the
          // earlier toast keeps failure messages from queueing behind each other.
          Toast previousToast = ToastHolder.lastToast.get();
          if (previousToast != null) {
            previousToast.cancel();
          }
          // A weak reference lets the toast be collected once it has finished showing.
          ToastHolder.lastToast = new WeakReference<>(newToast);
          newToast.show();
        }
        // keepAlive is set only when the link launch did not fail.
        if (!(result instanceof Result.Failure)) {
          tutActivity.keepAlive = true;
        }
        return;
      }
      default: {
        int defaultValue = TutActivity.DEFAULT_VALUE;
        StringDecoder.decode(-112845952064885L);
        String string = tutActivity.getString(R.string.tut_mail_title);
        // The template joins three string resources with decoded separators, and its format
        // specifiers take the eight arguments in order. Extra arguments are ignored, while a
        // template needing more than eight would throw MissingFormatArgumentException.
        String format = String.format(tutActivity.getString(R.string.tut_mail_video_desc) + StringDecoder.decode(-110415000575349L)
            + tutActivity.getString(R.string.tut_mail_link_desc) + StringDecoder.decode(-110389230771573L)
            + tutActivity.getString(R.string.tut_mail_link_desc) + StringDecoder.decode(-110483720052085L),
            Arrays.copyOf(new Object[]{StringDecoder.decode(-110445065346421L), tutActivity.getString(R.string.tut_log_p_req),
                tutActivity.getString(R.string.tut_log_p_first), TutActivity.getAndroidVersionInfo(),
                tutActivity.getString(R.string.tut_log_p_second), StringDecoder.decode(-110702763384181L) + Build.VERSION.SDK_INT,
                tutActivity.getString(R.string.tut_log_p_third), tutActivity.getString(R.string.tut_log_p_fourth)}, 8));
        StringDecoder.decode(-110097172995445L);
        String sendAction = StringDecoder.decode(-112867426901365L);
        Intent sendIntent = new Intent(sendAction).setType(StringDecoder.decode(-115740760022389L));
        StringDecoder.decode(-115848134204789L);
        // The subject extra is added only for a non-null title, while the body extra is always
        // added.
        if (string != null) {
          sendIntent.putExtra(StringDecoder.decode(-115912558714229L), string);
        }
        sendIntent.putExtra(StringDecoder.decode(-115959803354485L), format);
        // A null title makes the system show its default chooser heading.
        Intent chooser = Intent.createChooser(sendIntent, null);
        StringDecoder.decode(-115521716690293L);
        Object result;
        try {
          tutActivity.startActivity(chooser, null);
          result = Unit.INSTANCE;
        } catch (Throwable e) {
          result = new Result.Failure(e);
        }
        // Mirrors the link branch's failure handling, but shows a general failure message and
        // leaves keepAlive unchanged.
        if (Result.exceptionOrNull(result) != null) {
          CharSequence text = tutActivity.getText(R.string.failed_to_open_general);
          StringDecoder.decode(-115611911003509L);
          WeakReference<Toast> lastToastRef = ToastHolder.lastToast;
          Toast newToast = Toast.makeText(tutActivity, text, Toast.LENGTH_LONG);
          StringDecoder.decode(-115659155643765L);
          Toast previousToast = ToastHolder.lastToast.get();
          if (previousToast != null) {
            previousToast.cancel();
          }
          ToastHolder.lastToast = new WeakReference<>(newToast);
          newToast.show();
        }
        return;
      }
    }
  }
}

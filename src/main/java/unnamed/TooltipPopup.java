package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pridatia.logcat.reader.R;

public final class TooltipPopup {
   public final Context context;
   public final WindowManager.LayoutParams params;
   public final View view;
   public final Rect anchorBounds;
   public final int[] anchorLocation;
   public final int[] windowLocation;
   public final TextView messageView;

   public TooltipPopup(Context context) {
      this.context = context;
      this.params = new WindowManager.LayoutParams();
      this.anchorBounds = new Rect();
      this.anchorLocation = new int[2];
      this.windowLocation = new int[2];
      View inflated = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null);
      this.view = inflated;
      this.messageView = (TextView)inflated.findViewById(R.id.message);
      WindowManager.LayoutParams layoutParams = this.params;
      layoutParams.setTitle(TooltipPopup.class.getSimpleName());
      layoutParams.packageName = context.getPackageName();
      // 1002 is an application panel window. -2 is WRAP_CONTENT and -3 is translucent. Flags 24
      // combine not focusable (8) and not touchable (16), so the tooltip never takes input.
      layoutParams.type = 1002;
      layoutParams.width = -2;
      layoutParams.height = -2;
      layoutParams.format = -3;
      layoutParams.windowAnimations = R.style.Animation_AppCompat_Tooltip;
      layoutParams.flags = 24;
   }
}

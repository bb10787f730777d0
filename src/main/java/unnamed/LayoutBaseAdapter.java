/*
 * Adapter base that keeps a layout resource id in two fields and a LayoutInflater taken from the
 * given context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class LayoutBaseAdapter extends BaseAdapter2 {
  public final int layoutId, savedLayoutId;
  public final LayoutInflater inflater;

  @Deprecated
  public LayoutBaseAdapter(Context context, int layout) {
    super(context);
    layoutId = savedLayoutId = layout;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }
}

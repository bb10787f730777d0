/*
 * Transition listener that, when the transition ends, hides one view, makes each view in a list
 * visible, and detaches itself.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class TransitionVisibilityListener implements Transition.TransitionListener {
	public final View view;
	public final ArrayList views;

	public TransitionVisibilityListener(View view, ArrayList arrayList) {
		this.view = view;
		this.views = arrayList;
	}

	@Override
	public final void a() {
	}

	@Override
	public final void c() {
	}

	@Override
	public final void d() {
	}

	@Override
	public final void onTransitionEnd(Transition transition) {
		transition.removeListener(this);
		// 8 and 0 are View.GONE and View.VISIBLE.
		this.view.setVisibility(8);
		ArrayList arrayList = this.views;
		int size = arrayList.size();
		for (int i = 0; i < size; i++) {
			((View) arrayList.get(i)).setVisibility(0);
		}
	}

	@Override
	public final void onTransitionStart(Transition transition) {
		// Removing before re-adding leaves this listener registered only once on the transition
		// that started.
		transition.removeListener(this);
		transition.addListener(this);
	}
}

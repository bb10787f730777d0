/*
 * Adapts Transition objects, passed around as plain Objects, to the TransitionImplBase operations.
 * These cover adding, replacing and excluding targets, merging transitions into sets, cloning,
 * epicenters, cancellation and visibility listeners. Target changes recurse through TransitionSet
 * children and act only on leaf transitions whose a_9 list is null or empty. setTargets and
 * replaceTargets rewrite a set's b_5 list first, then run excludeTargets or addTargets over the
 * whole set. Every cast relies on canHandle having accepted the object.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

@SuppressLint({"RestrictedApi"})
public class TransitionImpl extends TransitionImplBase {
	@Override
	public final void addTarget(View view, Object obj) {
		// A null transition is skipped instead of failing.
		if (obj != null) {
			((Transition) obj).addTarget(view);
		}
	}

	@Override
	public final void addTargets(Object obj, ArrayList<View> arrayList) {
		Transition transition = (Transition) obj;
		if (transition == null) {
			return;
		}
		// A set recurses into each child; an index outside the children yields null, and the
		// recursive call returns at once on null.
		if (transition instanceof TransitionSet) {
			TransitionSet transitionSet2 = (TransitionSet) transition;
			int size = transitionSet2.h.size();
			for (int i = 0; i < size; i++) {
				addTargets(i >= 0 && i < transitionSet2.h.size() ? (Transition) transitionSet2.h.get(i) : null, arrayList);
			}
		} else if (TransitionImplBase.isNullOrEmpty(transition.a_9) && TransitionImplBase.isNullOrEmpty(null)
				&& TransitionImplBase.isNullOrEmpty(null) && TransitionImplBase.isNullOrEmpty(transition.b_5)) {
			// only a transition without simple or explicit targets takes the views
			int size2 = arrayList.size();
			for (int i2 = 0; i2 < size2; i2++) {
				transition.addTarget(arrayList.get(i2));
			}
		}
	}

	@Override
	public final void beginDelayedTransition(ViewGroup viewGroup, Object obj) {
		TransitionManagerImpl.beginDelayedTransition(viewGroup, (Transition) obj);
	}

	@Override
	public final boolean canHandle(Object obj) {
		// True only for Transition instances, which every cast in this class depends on.
		return obj instanceof Transition;
	}

	@Override
	public final Object cloneTransition(Object obj) {
		if (obj != null) {
			return ((Transition) obj).clone();
		}
		return null;
	}

	@Override
	public final Object mergeTransitionsInOrder(Object obj, Object obj2, Object obj3) {
		Transition transition = (Transition) obj;
		Transition transition2 = (Transition) obj2;
		Transition transition3 = (Transition) obj3;
		// With first and second both present, they go into one set with c_4 cleared; with only one
		// present, it is used as is. A non-null third is then paired with that result in a new
		// outer set, so all three give set(set(first, second), third).
		if (transition != null && transition2 != null) {
			TransitionSet transitionSet = new TransitionSet();
			transitionSet.addTransition(transition);
			transitionSet.addTransition(transition2);
			transitionSet.c_4 = false;
			transition = transitionSet;
		} else if (transition == null) {
			transition = transition2;
		}
		if (transition3 != null) {
			TransitionSet transitionSet3 = new TransitionSet();
			if (transition != null) {
				transitionSet3.addTransition(transition);
			}
			transitionSet3.addTransition(transition3);
			return transitionSet3;
		}
		return transition;
	}

	@Override
	public final Object mergeTransitionsTogether(Object obj, Object obj2, Object obj3) {
		// Unlike the in-order merge, every non-null input goes into one flat set, and an empty set
		// is returned even when all three are null.
		TransitionSet transitionSet = new TransitionSet();
		if (obj != null) {
			transitionSet.addTransition((Transition) obj);
		}
		if (obj2 != null) {
			transitionSet.addTransition((Transition) obj2);
		}
		if (obj3 != null) {
			transitionSet.addTransition((Transition) obj3);
		}
		return transitionSet;
	}

	// When this transition ends, the listener hides view and makes each view in the list visible.
	@Override
	public final void addVisibilityListener(Object obj, View view, ArrayList<View> arrayList) {
		((Transition) obj).addListener(new TransitionVisibilityListener(view, arrayList));
	}

	// The listener removes itself at the end. At the start, it runs excludeTargets on each
	// non-null transition with its matching list and null replacements, so leaves aimed exactly at
	// those views lose them as targets.
	@Override
	public final void setListenerForTransitions(Object obj, final Object obj2, final ArrayList<View> arrayList, final Object obj3, final ArrayList<View> arrayList2, final Object obj4, final ArrayList<View> arrayList3) {
		((Transition) obj).addListener(new TransitionListenerAdapter() {
			@Override
			public final void onTransitionEnd(Transition transition) {
				transition.removeListener(this);
			}

			@Override
			public final void onTransitionStart(Transition transition) {
				Object obj5 = obj2;
				if (obj5 != null) {
					TransitionImpl.this.excludeTargets(obj5, arrayList, null);
				}
				Object obj6 = obj3;
				if (obj6 != null) {
					TransitionImpl.this.excludeTargets(obj6, arrayList2, null);
				}
				Object obj7 = obj4;
				if (obj7 != null) {
					TransitionImpl.this.excludeTargets(obj7, arrayList3, null);
				}
			}
		});
	}

	@Override
	public final void setEpicenterFromView(View view, Object obj) {
		if (view == null) {
			return;
		}
		Transition transition = (Transition) obj;
		Rect rect = new Rect();
		TransitionImplBase.getBoundsOnScreen(view, rect);
		transition.setEpicenterCallback(new ViewEpicenterCallback());
	}

	@Override
	public final void setEpicenterRect(Object obj, Rect rect) {
		if (obj != null) {
			((Transition) obj).setEpicenterCallback(new EmptyEpicenterCallback());
		}
	}

	@Override
	public final void setCancelSignal(Object obj, CancelSignal cancelSignal, final Runnable runnable) {
		Transition transition = (Transition) obj;
		// Cancelling the signal reaches this transition through TransitionCancelListener, and the
		// runnable is attached as a listener on the same transition.
		cancelSignal.setOnCancelListener(new TransitionCancelListener(transition));
		transition.addListener(new RunnableTransitionListener(runnable));
	}

	@Override
	public final void replaceTargets(Object obj, View view, ArrayList<View> arrayList) {
		// The set's b_5 list is rebuilt from the transitioning views under each given view plus
		// view itself; view is also appended to the caller's list before addTargets, so two views
		// in leave three in that list.
		Transition transitionSet = (TransitionSet) obj;
		ArrayList<View> arrayList2 = transitionSet.b_5;
		arrayList2.clear();
		int size = arrayList.size();
		for (int i = 0; i < size; i++) {
			TransitionImplBase.addTransitioningViews(arrayList.get(i), arrayList2);
		}
		arrayList2.add(view);
		arrayList.add(view);
		addTargets(transitionSet, arrayList);
	}

	@Override
	public final void setTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2) {
		Transition transitionSet = (TransitionSet) obj;
		// A null set does nothing; otherwise b_5 becomes a copy of the second list, and leaves
		// whose targets exactly match the first list are switched to the second.
		if (transitionSet != null) {
			ArrayList<View> arrayList3 = transitionSet.b_5;
			arrayList3.clear();
			arrayList3.addAll(arrayList2);
			excludeTargets(transitionSet, arrayList, arrayList2);
		}
	}

	@Override
	public final Object wrapTransition(Object obj) {
		// Wraps a single transition in a new set, or returns null for null.
		if (obj == null) {
			return null;
		}
		TransitionSet transitionSet = new TransitionSet();
		transitionSet.addTransition((Transition) obj);
		return transitionSet;
	}

	// Worked case: a leaf with targets [A, B] and arrayList [B, A] matches (same size, contains
	// all), so the replacements are added and then A and B are removed. Targets [A, B, C] do not
	// match and stay as they are. An empty target list matches an empty arrayList, so an
	// untargeted leaf just gains the replacements.
	public final void excludeTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2) {
		Transition transition = (Transition) obj;
		if (transition instanceof TransitionSet) {
			TransitionSet transitionSet2 = (TransitionSet) transition;
			int size = transitionSet2.h.size();
			for (int i = 0; i < size; i++) {
				excludeTargets(i >= 0 && i < transitionSet2.h.size() ? (Transition) transitionSet2.h.get(i) : null, arrayList, arrayList2);
			}
		} else if (TransitionImplBase.isNullOrEmpty(transition.a_9) && TransitionImplBase.isNullOrEmpty(null)
				&& TransitionImplBase.isNullOrEmpty(null)) {
			// swap the targets only when they are exactly the given views
			ArrayList<View> arrayList3 = transition.b_5;
			if (arrayList3.size() == arrayList.size() && arrayList3.containsAll(arrayList)) {
				int size2 = arrayList2 == null ? 0 : arrayList2.size();
				for (int i2 = 0; i2 < size2; i2++) {
					transition.addTarget(arrayList2.get(i2));
				}
				// Removal runs after the additions, so a view in both lists ends up not targeted.
				for (int size3 = arrayList.size() - 1; size3 >= 0; size3--) {
					transition.removeTarget(arrayList.get(size3));
				}
			}
		}
	}
}

/*
 * Epicenter callback that adds nothing to its base; TransitionImpl installs it in
 * setEpicenterRect.
 */
package unnamed;

public final class EmptyEpicenterCallback extends Transition.EpicenterCallback {
}

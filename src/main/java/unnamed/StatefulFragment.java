package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A fragment whose screen state is one object. Its creator hands the state over before the
 * fragment is shown, so the owner can read it even while the fragment has no view.
 */
public abstract class StatefulFragment<S> extends Fragment {
    public S state;

    public S getState() {
        return state;
    }
}

/*
 * Ties the fragment's state to a view model so the state outlives re-creation. onCreate must run
 * before model is used: it builds the model, then either seeds it with the state or replaces the
 * state with the model's copy. The two-argument onViewCreated calls the one-argument hook after
 * the superclass runs.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

/**
 * A filter tab whose state survives the re-creation of the fragment in its view model: the first
 * onCreate stores the handed-over state in the model, a later one takes it back from there. A
 * subclass names its model class in onCreateViewModel or createViewModel and sets up its views in
 * onViewCreated(Bundle).
 */
public abstract class BaseFragment<P, M extends FragmentModel<P>> extends StatefulFragment<P> {
    public M model;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The unchecked cast holds only when the factory's model class matches M. The default
        // factory returns ValueHolder.
        model = (M) onCreateViewModel(savedInstanceState);
        // A null value means a fresh model, so this is the first onCreate. A non-null value means
        // re-creation, and the stored state wins over the handed-over one.
        if (model.value == null) {
            model.value = state;
        } else {
            state = model.value;
        }
    }

    public FragmentModel onCreateViewModel(Bundle savedInstanceState) {
        return createViewModel(savedInstanceState);
    }

    public FragmentModel createViewModel(Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the model to this fragment, so the same instance returns
        // after a configuration change.
        return new ViewModelProvider(this).get(ValueHolder.class);
    }

    public P getParameters() {
        return getState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(savedInstanceState);
    }

    public void onViewCreated(Bundle savedInstanceState) {
    }
}

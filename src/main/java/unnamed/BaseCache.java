package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Base of the screens' view models: what it holds outlives the re-creation of its fragment.
 */
public abstract class BaseCache extends ViewModel {
}

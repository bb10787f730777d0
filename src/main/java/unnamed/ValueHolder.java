package unnamed;

/**
 * A screen's view model holding one value of type T, the same as FragmentModel.
 */
public class ValueHolder<T> extends FragmentModel<T> {
}

/*
 * Extends BaseCache with one public, mutable value of the type parameter.
 */
package unnamed;

public class FragmentModel<Parameter> extends BaseCache {
   public Parameter value;
}

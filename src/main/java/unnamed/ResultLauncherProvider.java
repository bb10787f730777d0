/*
 * Interface with one getter that returns an object from the androidx.activity.result package.
 */
package unnamed;

public interface ResultLauncherProvider {

  androidx.activity.result.a getLauncher();
}

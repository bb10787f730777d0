/*
 * Contract for work that is prepared, polled for readiness, cancelled and released.
 */
package unnamed;

public interface ActionController {

    void prepare();

    boolean isReady();

    void cancel();

    void release();
}

/*
 * Base continuation that rejects, with IllegalArgumentException, any non-null completion whose
 * context is not EmptyContext.INSTANCE, compared by identity. It reports that same empty context
 * itself.
 */
package unnamed;

public abstract class RestrictedContinuationImpl extends BaseContinuation {

  public RestrictedContinuationImpl(Holder<Object> completion) {
    super(completion);

    if (completion != null
        && completion.getContext() != EmptyContext.INSTANCE) {
      throw new IllegalArgumentException(
              "Coroutines with restricted suspension must have EmptyCoroutineContext".toString()
      );
    }
  }

  @Override
  public final Adapter2 getContext() {
    return EmptyContext.INSTANCE;
  }

}

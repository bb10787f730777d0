/*
 * Runs a stored block once against a stored receiver as a resumable step. The first invokeSuspend
 * call starts the block, with this object as its continuation, and the call that resumes it hands
 * back the block's result.
 */
package unnamed;

public final class CoroutineInvoker extends RestrictedContinuationImpl {
    public int label;
    public final AdapterFactory context;
    public final Object receiver;

    public CoroutineInvoker(Object receiver, Holder holder, AdapterFactory block) {
        super(holder);
        this.context = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object param) {
        // label 0 starts the block, label 1 returns the value it was resumed with, and any later
        // call throws.
        int state = this.label;
        Object result = this.receiver;
        switch (state) {
            case 0: {
                this.label = 1;
                ViewUtils.throwOnFailure(param);
                break;
            }
            case 1: {
                this.label = 2;
                ViewUtils.throwOnFailure(param);
                return param;
            }
            default: {
                throw new IllegalStateException("This coroutine had already completed".toString());
            }
        }
        AdapterFactory block = this.context;
        Contracts.require(block);
        return block.invoke(result, this);
    }
}

/*
 * Runnable that calls execute on owner.action. The action is read when run executes, not at
 * construction, so a later change to the field takes effect.
 */
package share.talrirel.cache;

public final class ViewRunnableWrapper implements Runnable {

    public final PendingActionHolder owner;

    public ViewRunnableWrapper(PendingActionHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.action.execute();
    }
}

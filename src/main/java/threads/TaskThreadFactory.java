/*
 * Creates each worker thread for a TaskExecutor with a numbered name and stores a weak reference
 * to the newest thread in the owner. The weak reference lets the thread be garbage collected after
 * it ends.
 */
package threads;

import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadFactory;

import app.injection.TaskExecutor;

/** Names the executor's worker and records it as the thread that runs tasks inline. */
public final class TaskThreadFactory implements ThreadFactory {
    public final TaskExecutor owner;

    public TaskThreadFactory(TaskExecutor owner) {
        this.owner = owner;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // getAndIncrement yields 0, 1, 2 and so on, giving the names TaskExecutor-0,
        // TaskExecutor-1, each unique for this owner.
        Thread thread = new Thread(runnable, "TaskExecutor-" + owner.threadCount.getAndIncrement());
        owner.ownerThread = new WeakReference(thread);
        return thread;
    }
}

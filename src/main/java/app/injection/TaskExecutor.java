/*
 * Runs submitted tasks one at a time on a single pooled thread made by TaskThreadFactory. The pool
 * has one core thread and one maximum thread, with an unbounded queue. Tasks therefore wait in
 * order instead of being rejected. Because core timeout is enabled, the thread exits after 30 idle
 * seconds and a new one is made for the next task. execute() runs a task inline when called from
 * the thread that ownerThread refers to.
 */
package app.injection;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import threads.TaskThreadFactory;

public final class TaskExecutor implements Executor {
    public final ThreadPoolExecutor executor;
    public final AtomicInteger threadCount = new AtomicInteger(1);
    /**
     * Starts empty, so until it refers to a thread no caller matches and every task is queued.
     */
    public WeakReference ownerThread = new WeakReference(null);

    public TaskExecutor() {
        TaskThreadFactory threadFactory = new TaskThreadFactory(this);
        this.executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        this.executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public final void execute(Runnable runnable) {
        // run inline when already on the executor's own thread
        if (Thread.currentThread() == this.ownerThread.get()) {
            // Running inline keeps a task submitted from the pool thread from queuing behind the
            // task that submitted it.
            runnable.run();
        } else {
            this.executor.execute(runnable);
        }
    }
}

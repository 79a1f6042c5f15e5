/*
 * Base class for interactors that keeps a main-thread handle and a presenter callback for
 * subclasses to use. By default execute() hands run() to one pool shared by every instance and
 * returns at once, so run() always finishes on a pool thread and never on the caller's thread. A
 * subclass that overrides only run() gets that background behaviour; one that overrides execute()
 * skips the pool.
 */
package com.dralenex.test.domain.interactors.base;

import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 交互器基类。execute() 把 run() 放到后台线程池里执行，子类在 run() 里调仓库，
 * 结果通过 mMainThread.post 交回主线程，再调 mCallBack。
 * 少数子类直接重写 execute()，在调用者线程上完成工作，这时不需要 run()。
 */
public abstract class AbstractInteractor implements Interactor {

    /**
     * Static, so one pool serves all interactors; a cached pool reuses idle threads and creates
     * new ones when all are busy, with no upper limit.
     */
    private static final ExecutorService sThreadPool = Executors.newCachedThreadPool();

    /**
     * Shared with subclasses, which use it to get back to the main thread.
     */
    protected MainThread mMainThread;
    protected PresenterCallBack mCallBack;

    public AbstractInteractor(MainThread mainThread, PresenterCallBack callBack) {
        mMainThread = mainThread;
        mCallBack = callBack;
    }

    /**
     * 在后台线程执行的业务逻辑，由子类实现。
     */
    public void run() {
    }

    @Override
    public void execute() {
        // The call only queues the task, so execute() returns before run() starts or ends.
        sThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // The qualified call is required: a bare run() here would call this anonymous
                // Runnable's own run() and recurse forever.
                AbstractInteractor.this.run();
            }
        });
    }
}

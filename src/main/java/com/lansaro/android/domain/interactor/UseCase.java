package com.lansaro.android.domain.interactor;

import com.lansaro.android.domain.executor.PostExecutorThread;
import com.lansaro.android.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Base of every use case: builds its observable, runs it on the thread executor and delivers the
 * results on the post execution thread.
 */
public abstract class UseCase<T> {

    private final ThreadExecutor mThreadExecutor;
    private final PostExecutorThread mPostExecutionThread;

    protected UseCase(ThreadExecutor threadExecutor, PostExecutorThread postExecutionThread) {
        mThreadExecutor = threadExecutor;
        mPostExecutionThread = postExecutionThread;
    }

    protected abstract Observable<T> buildUseCaseObservable();

    /**
     * buildUseCaseObservable runs on the caller's thread, so any work a repository does eagerly
     * there escapes the executor. Only subscription runs on the thread executor, and delivery
     * happens on the post execution thread.
     */
    public void execute(Subscriber<? super T> subscriber) {
        buildUseCaseObservable()
                .subscribeOn(Schedulers.from(mThreadExecutor))
                .observeOn(mPostExecutionThread.getScheduler())
                .subscribe(subscriber);
    }
}

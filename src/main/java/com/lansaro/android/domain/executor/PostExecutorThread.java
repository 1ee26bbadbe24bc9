/*
 * Exposes one RxJava Scheduler; use cases here take it in their constructors.
 */
package com.lansaro.android.domain.executor;

import rx.Scheduler;

public interface PostExecutorThread {
    Scheduler getScheduler();
}

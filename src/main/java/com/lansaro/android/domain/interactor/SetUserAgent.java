/*
 * Use case that saves one user agent, given at construction, through the user repository. Its Void
 * result carries no data, so what matters to a subscriber is completion or an error; the executor
 * and post-execution thread go to the UseCase superclass.
 */
package com.lansaro.android.domain.interactor;

import com.lansaro.android.domain.UserAgent;
import com.lansaro.android.domain.executor.PostExecutorThread;
import com.lansaro.android.domain.executor.ThreadExecutor;
import com.lansaro.android.domain.repository.UserRepository;

import rx.Observable;

public final class SetUserAgent extends UseCase<Void> {

    private UserRepository mUserRepository;
    private UserAgent mUserAgent;

    public SetUserAgent(UserAgent userAgent, UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutorThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mUserRepository = userRepository;
        mUserAgent = userAgent;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        return mUserRepository.setUserAgent(mUserAgent);
    }
}

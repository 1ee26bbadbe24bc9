/*
 * Use case that reads the stored user agent from the user repository. It takes no input and
 * returns the repository's observable unchanged, with the executor and post-execution thread
 * handed to the UseCase superclass.
 */
package com.lansaro.android.domain.interactor;

import com.lansaro.android.domain.UserAgent;
import com.lansaro.android.domain.executor.PostExecutorThread;
import com.lansaro.android.domain.executor.ThreadExecutor;
import com.lansaro.android.domain.repository.UserRepository;

import rx.Observable;

public final class GetUserAgent extends UseCase<UserAgent> {

    private UserRepository mUserRepository;

    public GetUserAgent(UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutorThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mUserRepository = userRepository;
    }

    @Override
    protected Observable<UserAgent> buildUseCaseObservable() {
        return mUserRepository.getUserAgent();
    }
}

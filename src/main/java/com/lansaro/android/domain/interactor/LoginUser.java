/*
 * Loads the saved user agent from the user repository, places it in the store and delivers it. The
 * mapper gets this use case, so it reaches the store through the package-level getter.
 */
package com.lansaro.android.domain.interactor;

import com.lansaro.android.domain.UserAgent;
import com.lansaro.android.domain.UserAgentStore;
import com.lansaro.android.domain.executor.PostExecutorThread;
import com.lansaro.android.domain.executor.ThreadExecutor;
import com.lansaro.android.domain.repository.UserRepository;

import rx.Observable;

/**
 * Logs the user agent in: loads the stored user agent, puts it into the store and delivers it.
 */
public final class LoginUser extends UseCase<UserAgent> {

    private UserAgentStore mUserAgentStore;
    private UserRepository mUserRepository;

    public LoginUser(UserAgentStore userAgentStore, UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutorThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mUserAgentStore = userAgentStore;
        mUserRepository = userRepository;
    }

    /**
     * Package-level so the mapper in this package can reach the store.
     */
    UserAgentStore getUserAgentStore() {
        return mUserAgentStore;
    }

    @Override
    protected Observable<UserAgent> buildUseCaseObservable() {
        // Nothing is read until execute subscribes; the store is filled as the value passes
        // through the map.
        return mUserRepository.getUserAgent().map(new LoginUserAgentMapper(this));
    }
}

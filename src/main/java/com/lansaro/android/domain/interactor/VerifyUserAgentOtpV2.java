/*
 * Use case that checks a one-time code for user agent verification and, on success, saves the
 * returned token. The user repository verifies the code and emits a token; the map step writes it
 * into the UserAgent given at construction, stores that agent, then emits true. A wrong code
 * arrives as an error, so false is never emitted.
 */
package com.lansaro.android.domain.interactor;

import com.lansaro.android.domain.User;
import com.lansaro.android.domain.UserAgent;
import com.lansaro.android.domain.executor.PostExecutorThread;
import com.lansaro.android.domain.executor.ThreadExecutor;
import com.lansaro.android.domain.repository.UserAgentRepository;
import com.lansaro.android.domain.repository.UserRepository;

import rx.Observable;
import rx.functions.Func1;

public final class VerifyUserAgentOtpV2 extends UseCase<Boolean> {

    private UserRepository mUserRepository;
    private UserAgent mUserAgent;
    private UserAgentRepository mUserAgentRepository;
    private String mVerificationId;
    private User mUser;
    private String mOtp;

    public VerifyUserAgentOtpV2(String verificationId, String otp, User user, UserAgent userAgent,
                                UserRepository userRepository, UserAgentRepository userAgentRepository,
                                ThreadExecutor threadExecutor, PostExecutorThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mUserRepository = userRepository;
        mVerificationId = verificationId;
        mOtp = otp;
        mUser = user;
        mUserAgent = userAgent;
        mUserAgentRepository = userAgentRepository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable() {
        return mUserRepository.verifyUserAgentOtp(mUser, mVerificationId, mOtp)
                .map(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String userAgentToken) {
                        // This mutates the caller's own UserAgent object, so the caller sees the
                        // new token too.
                        mUserAgent.setUserAgentToken(userAgentToken);
                        // Blocks this map step until the save emits its first item, so true
                        // follows the store; if the save completes empty, first() throws instead.
                        mUserAgentRepository.setUserAgent(mUserAgent).toBlocking().first();
                        return true;
                    }
                });
    }
}

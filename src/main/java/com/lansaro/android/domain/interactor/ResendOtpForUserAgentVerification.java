/*
 * Use case that asks the OTP repository to resend the one-time code for a user agent verification.
 * It emits whatever String the repository returns, and the executor and post-execution thread go
 * to the UseCase superclass.
 */
package com.lansaro.android.domain.interactor;

import com.lansaro.android.domain.executor.PostExecutorThread;
import com.lansaro.android.domain.executor.ThreadExecutor;
import com.lansaro.android.domain.repository.OtpRepository;

import rx.Observable;

public final class ResendOtpForUserAgentVerification extends UseCase<String> {

    private OtpRepository mOtpRepository;
    private String mVerificationId;
    private String mMobileNumber;

    public ResendOtpForUserAgentVerification(String verificationId, String mobileNumber, OtpRepository otpRepository, ThreadExecutor threadExecutor, PostExecutorThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mOtpRepository = otpRepository;
        mMobileNumber = mobileNumber;
        mVerificationId = verificationId;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        // Verification id goes first and mobile number second, the same order as the constructor's
        // parameters.
        return mOtpRepository.resendOtpForUserAgentVerification(mVerificationId, mMobileNumber);
    }
}

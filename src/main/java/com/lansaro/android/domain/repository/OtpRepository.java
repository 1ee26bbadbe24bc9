package com.lansaro.android.domain.repository;

import rx.Observable;

/**
 * Backend-facing OTP operations; every call returns an observable.
 */
public interface OtpRepository {

    /**
     * Takes the verification id together with the number the OTP went to.
     */
    Observable<String> resendOtpForUserAgentVerification(String verificationId, String mobileNumber);
}

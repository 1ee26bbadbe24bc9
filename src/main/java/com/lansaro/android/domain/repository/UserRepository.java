package com.lansaro.android.domain.repository;

import com.lansaro.android.domain.User;
import com.lansaro.android.domain.UserAgent;
import com.lansaro.android.domain.UserApproval;

import rx.Observable;

/**
 * Backend-facing user operations; every call returns an observable.
 */
public interface UserRepository {

    Observable<UserApproval> isUserApproved(User user, String merchantId);

    Observable<UserAgent> getUserAgent();

    Observable<Void> setUserAgent(UserAgent userAgent);

    /**
     * Emits the user agent token for a right OTP; a wrong OTP arrives as an error.
     */
    Observable<String> verifyUserAgentOtp(User user, String verificationId, String otp);
}

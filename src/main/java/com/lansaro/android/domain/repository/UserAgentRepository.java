package com.lansaro.android.domain.repository;

import com.lansaro.android.domain.UserAgent;

import rx.Observable;

/**
 * Stores the user agent; setUserAgent emits once when the user agent is saved, as callers may
 * block on its first emission.
 */
public interface UserAgentRepository {

    /**
     * Emit one item; null is fine, but completing without one leaves blocking callers nothing.
     */
    Observable<Void> setUserAgent(UserAgent userAgent);
}

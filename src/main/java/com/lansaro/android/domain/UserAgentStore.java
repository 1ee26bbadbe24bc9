package com.lansaro.android.domain;

/**
 * Mutable holder of the session's current user agent; empty until a login fills it.
 */
public final class UserAgentStore {
    private UserAgent mUserAgent;

    /**
     * Null until setUserAgent is called, as LoginUser does.
     */
    public UserAgent getUserAgent() {
        return mUserAgent;
    }

    public void setUserAgent(UserAgent userAgent) {
        this.mUserAgent = userAgent;
    }
}

/*
 * Holds one mutable flag recording whether the user agent is authenticated; the constructor sets
 * it, and the getter and setter read and replace it.
 */
package com.lansaro.android.domain;

public final class Authentication {
    private boolean mUserAgentAuthentication;

    public boolean getUserAgentAuthentication() {
        return mUserAgentAuthentication;
    }

    public void setUserAgentAuthentication(boolean userAgentAuthentication) {
        this.mUserAgentAuthentication = userAgentAuthentication;
    }

    public Authentication(boolean isUserAgentAuthenticated) {
        this.mUserAgentAuthentication = isUserAgentAuthenticated;
    }
}

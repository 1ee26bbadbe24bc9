/*
 * Carries a user agent's token with two flags, whether an ad has been shown and whether this is
 * the first transaction, as a mutable value whose fields setters can change after construction.
 */
package com.lansaro.android.domain;

public class UserAgent {
    private String mUserAgentToken;
    private boolean mIsAdShown;
    private boolean mIsFirstTransaction;

    public String getUserAgentToken() {
        return mUserAgentToken;
    }

    public void setUserAgentToken(String userAgentToken) {
        mUserAgentToken = userAgentToken;
    }

    public boolean isAdShown() {
        return mIsAdShown;
    }

    public void setIsAdShown(boolean adShown) {
        mIsAdShown = adShown;
    }

    public boolean isFirstTransaction() {
        return mIsFirstTransaction;
    }

    public void setIsFirstTransaction(boolean firstTransaction) {
        mIsFirstTransaction = firstTransaction;
    }

    public UserAgent(String userAgentToken, boolean adShown, boolean firstTransaction) {
        mUserAgentToken = userAgentToken;
        mIsAdShown = adShown;
        mIsFirstTransaction = firstTransaction;
    }

    @Override
    public String toString() {
        // The token is printed between single quotes, so an empty token shows as '' and stays
        // distinct from a null token, which prints as null.
        return "UserAgent{" +
                "mUserAgentToken='" + mUserAgentToken + '\'' +
                ", mIsAdShown=" + mIsAdShown +
                ", mIsFirstTransaction=" + mIsFirstTransaction +
                '}';
    }
}

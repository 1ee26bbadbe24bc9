package com.lansaro.android.domain;

/**
 * The user, known by the mobile number that OTPs and approvals refer to.
 */
public final class User {
    private String mMobileNumber;

    public String getMobileNumber() {
        return mMobileNumber;
    }

    /**
     * Stored as given and unchecked; lookups compare the exact string.
     */
    public User(String mobileNumber) {
        this.mMobileNumber = mobileNumber;
    }
}

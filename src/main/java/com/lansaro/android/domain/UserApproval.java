/*
 * Mutable pair of flags emitted by the approval check: whether the user is approved and whether
 * this is the first transaction. Both are set in the constructor and can be replaced through the
 * setters.
 */
package com.lansaro.android.domain;

public final class UserApproval {
    private boolean mIsApproved;
    private boolean mIsFirstTransaction;

    public boolean isApproved() {
        return mIsApproved;
    }

    public void setIsApproved(boolean isApproved) {
        this.mIsApproved = isApproved;
    }

    public boolean isFirstTransaction() {
        return mIsFirstTransaction;
    }

    public void setIsFirstTransaction(boolean isFirstTransaction) {
        this.mIsFirstTransaction = isFirstTransaction;
    }

    public UserApproval(boolean isApproved, boolean isFirstTransaction) {
        this.mIsApproved = isApproved;
        this.mIsFirstTransaction = isFirstTransaction;
    }
}

/*
 * Use case that asks the user repository whether a given user is approved for a merchant, emitting
 * a UserApproval. The user and merchant id are fixed at construction, so each instance checks one
 * pair, and the executor and post-execution thread are handed to the UseCase superclass.
 */
package com.lansaro.android.domain.interactor;

import com.lansaro.android.domain.User;
import com.lansaro.android.domain.UserApproval;
import com.lansaro.android.domain.executor.PostExecutorThread;
import com.lansaro.android.domain.executor.ThreadExecutor;
import com.lansaro.android.domain.repository.UserRepository;

import rx.Observable;

public final class CheckIfUserIsApproved extends UseCase<UserApproval> {

    private User mUser;
    private String mMerchantId;
    private UserRepository mUserRepository;

    public CheckIfUserIsApproved(User user, String merchantId, UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutorThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        mUser = user;
        mMerchantId = merchantId;
        mUserRepository = userRepository;
    }

    @Override
    protected Observable<UserApproval> buildUseCaseObservable() {
        return mUserRepository.isUserApproved(mUser, mMerchantId);
    }
}

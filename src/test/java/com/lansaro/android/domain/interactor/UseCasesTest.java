/*
 * Tests each use case against fake repositories that record in mCalls what they receive. Most
 * tests pass an executor and scheduler that run at once, so results are checked right after
 * execute returns. One test instead queues the work and controls the post scheduler to prove the
 * threading order of UseCase.execute.
 */
package com.lansaro.android.domain.interactor;

import com.lansaro.android.domain.User;
import com.lansaro.android.domain.UserAgent;
import com.lansaro.android.domain.UserAgentStore;
import com.lansaro.android.domain.UserApproval;
import com.lansaro.android.domain.executor.PostExecutorThread;
import com.lansaro.android.domain.executor.ThreadExecutor;
import com.lansaro.android.domain.repository.UserAgentRepository;
import com.lansaro.android.domain.repository.UserRepository;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class UseCasesTest {

    /**
     * These two make execute synchronous: the task runs in place and values arrive on the calling
     * thread.
     */
    private final ThreadExecutor mThreadExecutor = Runnable::run;
    private final PostExecutorThread mPostExecutorThread = Schedulers::immediate;
    private final User mUser = new User("+447700900123");
    private final UserAgent mStoredUserAgent = new UserAgent("stored-token", false, true);
    /**
     * The user repository records the UserAgent object while the user agent repository records
     * only its token, so the contents show which repository was called.
     */
    private final List<Object> mCalls = new ArrayList<>();

    private final UserRepository mUserRepository = new UserRepository() {
        @Override
        public Observable<UserApproval> isUserApproved(User user, String merchantId) {
            // fromCallable delays the recording until subscription, which lets the threading test
            // see when the repository really runs.
            return Observable.fromCallable(() -> {
                mCalls.addAll(Arrays.asList(user, merchantId));
                return new UserApproval(true, false);
            });
        }

        @Override
        public Observable<UserAgent> getUserAgent() {
            return Observable.just(mStoredUserAgent);
        }

        @Override
        public Observable<Void> setUserAgent(UserAgent userAgent) {
            mCalls.add(userAgent);
            return Observable.just(null);
        }

        @Override
        public Observable<String> verifyUserAgentOtp(User user, String verificationId, String otp) {
            // Only the exact user instance, id "v-1" and code "4711" succeed; anything else fails
            // with IllegalArgumentException.
            return user == mUser && "v-1".equals(verificationId) && "4711".equals(otp)
                    ? Observable.just("new-token") : Observable.<String>error(new IllegalArgumentException("wrong OTP"));
        }
    };

    private final UserAgentRepository mUserAgentRepository = userAgent -> {
        mCalls.add(userAgent.getUserAgentToken());
        return Observable.just(null);
    };

    @Test
    public void checkIfUserIsApprovedRunsOnTheExecutorAndDeliversOnThePostScheduler() {
        List<Runnable> tasks = new ArrayList<>();
        TestScheduler postScheduler = new TestScheduler();
        TestSubscriber<UserApproval> subscriber = new TestSubscriber<>();

        // tasks::add queues work instead of running it, and the lambda hands out a scheduler that
        // runs nothing until triggered.
        new CheckIfUserIsApproved(mUser, "merchant-7", mUserRepository, tasks::add, () -> postScheduler)
                .execute(subscriber);
        // The subscription itself waits in the queue, so the repository has not been called yet.
        assertTrue(mCalls.isEmpty());
        // Running the queued task subscribes and calls the repository; the result then waits on
        // the post scheduler.
        tasks.remove(0).run();
        assertEquals(Arrays.asList(mUser, "merchant-7"), mCalls);
        // Until the post scheduler is triggered the value has not been delivered.
        subscriber.assertNoValues();
        postScheduler.triggerActions();

        assertTrue(subscriber.getOnNextEvents().get(0).isApproved());
        subscriber.assertCompleted();
    }

    @Test
    public void getUserAgentDeliversTheStoredUserAgent() {
        TestSubscriber<UserAgent> subscriber = new TestSubscriber<>();
        new GetUserAgent(mUserRepository, mThreadExecutor, mPostExecutorThread).execute(subscriber);
        subscriber.assertValue(mStoredUserAgent);
    }

    @Test
    public void setUserAgentHandsItToTheRepositoryAndCompletes() {
        UserAgent userAgent = new UserAgent("token", true, false);
        TestSubscriber<Void> subscriber = new TestSubscriber<>();
        new SetUserAgent(userAgent, mUserRepository, mThreadExecutor, mPostExecutorThread).execute(subscriber);
        // The whole UserAgent object in the list shows it reached the user repository unchanged.
        assertEquals(Arrays.asList(userAgent), mCalls);
        subscriber.assertCompleted();
    }

    @Test
    public void resendOtpPassesVerificationAndMobileNumberAndDeliversTheAnswer() {
        TestSubscriber<String> subscriber = new TestSubscriber<>();
        // The lambda acts as the OTP repository and echoes both arguments, proving they are passed
        // in that order.
        new ResendOtpForUserAgentVerification("v-1", "+447700900123",
                (verificationId, mobileNumber) -> Observable.just(verificationId + " " + mobileNumber),
                mThreadExecutor, mPostExecutorThread).execute(subscriber);
        subscriber.assertValue("v-1 +447700900123");
    }

    @Test
    public void verifyWithTheRightOtpStoresTheNewTokenInTheUserAgent() {
        UserAgent userAgent = new UserAgent("old-token", false, true);
        TestSubscriber<Boolean> subscriber = verify("4711", userAgent);
        subscriber.assertValue(true);
        assertEquals("new-token", userAgent.getUserAgentToken());
        // A plain token string in the list shows the save went through the user agent repository.
        assertEquals(Arrays.asList("new-token"), mCalls);
    }

    @Test
    public void verifyWithAWrongOtpFailsAndSavesNothing() {
        UserAgent userAgent = new UserAgent("old-token", false, true);
        TestSubscriber<Boolean> subscriber = verify("0000", userAgent);
        subscriber.assertError(IllegalArgumentException.class);
        assertEquals("old-token", userAgent.getUserAgentToken());
        // Empty calls show the failed check saved nothing.
        assertTrue(mCalls.isEmpty());
    }

    @Test
    public void loginPutsTheStoredUserAgentIntoTheStoreAndDeliversIt() {
        UserAgentStore store = new UserAgentStore();
        TestSubscriber<UserAgent> subscriber = new TestSubscriber<>();
        new LoginUser(store, mUserRepository, mThreadExecutor, mPostExecutorThread).execute(subscriber);
        // The store holds the same instance the repository returned, not a copy.
        assertSame(mStoredUserAgent, store.getUserAgent());
        subscriber.assertValue(mStoredUserAgent);
    }

    private TestSubscriber<Boolean> verify(String otp, UserAgent userAgent) {
        TestSubscriber<Boolean> subscriber = new TestSubscriber<>();
        new VerifyUserAgentOtpV2("v-1", otp, mUser, userAgent, mUserRepository, mUserAgentRepository,
                mThreadExecutor, mPostExecutorThread).execute(subscriber);
        return subscriber;
    }
}

/*
 * Runs every use case once against an in-memory backend and prints what each one delivers or the
 * error it raises. Main hands each use case the same executor, post thread and backend. Calls run
 * in the order written, and later steps read state that earlier ones left in the backend: the
 * current OTP, the saved user agent and the approved pairs. InMemoryBackend acts as the user, OTP
 * and user agent repositories at once, so one set of maps backs every call.
 */
import com.lansaro.android.domain.User;
import com.lansaro.android.domain.UserAgent;
import com.lansaro.android.domain.UserAgentStore;
import com.lansaro.android.domain.UserApproval;
import com.lansaro.android.domain.executor.PostExecutorThread;
import com.lansaro.android.domain.executor.ThreadExecutor;
import com.lansaro.android.domain.interactor.CheckIfUserIsApproved;
import com.lansaro.android.domain.interactor.GetUserAgent;
import com.lansaro.android.domain.interactor.LoginUser;
import com.lansaro.android.domain.interactor.ResendOtpForUserAgentVerification;
import com.lansaro.android.domain.interactor.SetUserAgent;
import com.lansaro.android.domain.interactor.VerifyUserAgentOtpV2;
import com.lansaro.android.domain.repository.OtpRepository;
import com.lansaro.android.domain.repository.UserAgentRepository;
import com.lansaro.android.domain.repository.UserRepository;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.observers.Subscribers;
import rx.schedulers.Schedulers;

/**
 * Plays the app: hands the use cases its executors and repositories, runs each one and prints what
 * it delivers.
 */
public class Example {

    public static void main(String[] args) {
        // Runnable::run runs each task on the calling thread, and Schedulers::immediate delivers
        // there too, so each execute call has printed its result before main moves to the next
        // line.
        ThreadExecutor threadExecutor = Runnable::run;
        PostExecutorThread postExecutorThread = Schedulers::immediate;
        InMemoryBackend backend = new InMemoryBackend();
        User user = new User("+447700900123");
        // Only merchant-7 is approved, so the merchant-9 check at the end prints approved=false.
        backend.approve(user, "merchant-7");
        // The first call on a fresh backend yields "verification-1" and prints the first OTP.
        String verificationId = backend.startVerification(user.getMobileNumber());
        UserAgent userAgent = new UserAgent(null, false, true);

        // The resend overwrites the OTP stored for this verification, so the valid code must be
        // read after this call.
        new ResendOtpForUserAgentVerification(verificationId, user.getMobileNumber(), backend,
                threadExecutor, postExecutorThread).execute(print("resend OTP"));
        new VerifyUserAgentOtpV2(verificationId, "wrong", user, userAgent, backend, backend,
                threadExecutor, postExecutorThread).execute(print("verify wrong OTP"));
        // Reads the live OTP straight from the backend; a successful check removes it, so
        // verifying this id again would fail.
        new VerifyUserAgentOtpV2(verificationId, backend.mOtps.get(verificationId), user, userAgent, backend, backend,
                threadExecutor, postExecutorThread).execute(print("verify right OTP"));
        System.out.println("user agent: " + userAgent);

        UserAgentStore store = new UserAgentStore();
        new LoginUser(store, backend, threadExecutor, postExecutorThread).execute(print("login"));
        System.out.println("store holds: " + store.getUserAgent());

        new GetUserAgent(backend, threadExecutor, postExecutorThread).execute(print("get user agent"));
        // Carries over the token that verification wrote into userAgent; this subscriber has no
        // error handler, only the saved value is printed.
        new SetUserAgent(new UserAgent(userAgent.getUserAgentToken(), true, false), backend,
                threadExecutor, postExecutorThread).execute(Subscribers.create(
                saved -> System.out.println("set user agent: saved " + backend.mUserAgent)));

        new CheckIfUserIsApproved(user, "merchant-7", backend, threadExecutor, postExecutorThread)
                .execute(print("approval for merchant-7"));
        new CheckIfUserIsApproved(user, "merchant-9", backend, threadExecutor, postExecutorThread)
                .execute(print("approval for merchant-9"));
    }

    /**
     * UserApproval values print only their approved flag, other values print through toString, and
     * errors print their message.
     */
    static <T> Subscriber<T> print(String label) {
        return Subscribers.create(
                value -> System.out.println(label + ": " + (value instanceof UserApproval
                        ? "approved=" + ((UserApproval) value).isApproved() : value)),
                error -> System.out.println(label + ": error: " + error.getMessage()));
    }
}

/**
 * Stands in for the app's data layer and backend: keeps in memory the OTP issued for each
 * verification and the mobile number it went to, the saved user agent, and the approved
 * user and merchant pairs.
 */
class InMemoryBackend implements UserRepository, OtpRepository, UserAgentRepository {
    /**
     * Keyed by verification id; package-visible so main can read the current code, and an entry is
     * removed once verified.
     */
    final Map<String, String> mOtps = new HashMap<>();
    private final Map<String, String> mMobileNumbers = new HashMap<>();
    /**
     * Each entry is the mobile number and merchant id joined by one space.
     */
    private final Set<String> mApprovals = new HashSet<>();
    private final Random mRandom = new Random();
    UserAgent mUserAgent;

    void approve(User user, String merchantId) {
        mApprovals.add(user.getMobileNumber() + " " + merchantId);
    }

    String startVerification(String mobileNumber) {
        // Ids count the verifications started so far and entries are never removed, so the numbers
        // do not repeat.
        String verificationId = "verification-" + (mMobileNumbers.size() + 1);
        mMobileNumbers.put(verificationId, mobileNumber);
        issueOtp(verificationId);
        return verificationId;
    }

    private void issueOtp(String verificationId) {
        // nextInt(1000000) gives 0 to 999999 and %06d pads with zeros, so 4711 becomes "004711".
        String otp = String.format("%06d", mRandom.nextInt(1000000));
        mOtps.put(verificationId, otp);
        System.out.println("  [text message to " + mMobileNumbers.get(verificationId) + "] your code is " + otp);
    }

    @Override
    public Observable<String> resendOtpForUserAgentVerification(String verificationId, String mobileNumber) {
        // An unknown id finds null, equals returns false, and the call fails instead of issuing a
        // code.
        if (!mobileNumber.equals(mMobileNumbers.get(verificationId))) {
            return Observable.error(new IllegalArgumentException("unknown verification " + verificationId));
        }
        issueOtp(verificationId);
        return Observable.just("new OTP sent to " + mobileNumber);
    }

    @Override
    public Observable<String> verifyUserAgentOtp(User user, String verificationId, String otp) {
        // Both the number behind the id and the code must match; the code is removed below, so a
        // reused code fails.
        if (!user.getMobileNumber().equals(mMobileNumbers.get(verificationId)) || !otp.equals(mOtps.get(verificationId))) {
            return Observable.error(new IllegalArgumentException("wrong OTP"));
        }
        mOtps.remove(verificationId);
        return Observable.just(UUID.randomUUID().toString());
    }

    @Override
    public Observable<UserApproval> isUserApproved(User user, String merchantId) {
        boolean approved = mApprovals.contains(user.getMobileNumber() + " " + merchantId);
        // The first transaction flag comes from the saved user agent and is false while none is
        // saved.
        return Observable.just(new UserApproval(approved, mUserAgent != null && mUserAgent.isFirstTransaction()));
    }

    @Override
    public Observable<UserAgent> getUserAgent() {
        // Emits null while no user agent has been set.
        return Observable.just(mUserAgent);
    }

    @Override
    public Observable<Void> setUserAgent(UserAgent userAgent) {
        mUserAgent = userAgent;
        // Emits exactly one null and completes, giving callers the single emission the repository
        // contract promises.
        return Observable.just(null);
    }
}

package stub.backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.walletconnect.ApiConfig;
import com.walletconnect.ApiService;
import com.walletconnect.AppContext;
import com.walletconnect.AppSettings2;
import com.walletconnect.CallbackAdapter;
import com.walletconnect.RequestError;
import com.walletconnect.SharedDbHolder;
import com.walletconnect.SuccessParser;
import com.walletconnect.UserAccountRepository;
import com.walletconnect.DebugPrefs;
import com.walletconnect.FakeAndroidKeyStore;
import com.zendetor.base.ParticleNetwork;

import network.particle.chains.ChainInfo;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in backend for one Robolectric test and points the app at it through the app's
 * own API-host setting (DebugPrefs "SERVER_HOST" / "HTTP_SCHEME", which DebugConfigDialog writes),
 * then applies the setting as an app start does (ApiService.baseUrl = ApiConfig.getBaseUrl()).
 * Use: {@code @Rule public final StandInRule standIn = new StandInRule();}
 */
public final class StandInRule extends ExternalResource {

    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        // What the process start does before any screen: the context holder and MMKV.
        if (AppContext.context != app) {
            AppContext.context = app;
        }
        MMKV.initialize(app);
        // Statics outlive a Robolectric test; a new process would start without a cached session.
        AppSettings2.instance = new AppSettings2();
        // The device's key store, which WalletConnect's storage opens as the wallet SDK starts it.
        FakeAndroidKeyStore.INSTANCE.install();
        onWalletSdkOf(app);
        server = new StandInServer().start();
        DebugPrefs.mmkv.putString("SERVER_HOST", server.host());
        DebugPrefs.mmkv.putString("HTTP_SCHEME", "http://");
        ApiService.baseUrl = ApiConfig.getBaseUrl();
    }

    /**
     * The wallet SDK starts once per process (ParticleNetwork.init): after an earlier test started
     * it, it is pointed at this test's Application and the chain it starts on, as a new process
     * would start it (WalletSDK).
     */
    public static void onWalletSdkOf(Application app) throws ReflectiveOperationException {
        if (ParticleNetwork.INSTANCE.isSdkInitialized()) {
            Field context = ParticleNetwork.class.getDeclaredField("context");
            context.setAccessible(true);
            context.set(null, app);
            Utils.init(app);
            ParticleNetwork.setChainInfo(ChainInfo.Companion.getEthereum());
        }
    }

    /**
     * The app's requests still running (a screen's load the test did not wait for) are answered
     * first, and their results run on the main thread within this test, not in the next test's.
     */
    @Override
    protected void after() {
        SharedDbHolder holder = ApiService.retrofitHolder;
        long deadline = System.currentTimeMillis() + 10_000;
        try {
            while (holder != null && holder.cachedHolder != null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                if (holder.cachedHolder.dispatcher().runningCallsCount() == 0) {
                    shadowOf(Looper.getMainLooper()).idle();
                    break;
                }
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            server.stop();
        }
    }

    /** The Routes object of an area, to read what the server holds (e.g. a mailed code). */
    public <T extends StandInServer.Routes> T area(Class<T> type) {
        return server.area(type);
    }

    /**
     * Signs in as the app does, through its own repository and with the code the stand-in mailed
     * (the session is saved as a login saves it); returns the account.
     */
    public Accounts.Account signIn(String email) throws Exception {
        boolean[] done = {false, false};
        RequestError[] error = {null};
        new UserAccountRepository().getService().sendCode(ApiService.postJson(new JSONObject().put("account_id", email).put("account_type", "email")))
                .enqueue(new CallbackAdapter<>((e, sent) -> done[0] = true, SuccessParser.PARSER));
        await(() -> done[0]);
        new UserAccountRepository().login(email, area(UserRoutes.class).sentCode(email), (e, user) -> {
            error[0] = e;
            done[1] = true;
        });
        await(() -> done[1]);
        if (error[0] != null) {
            throw new AssertionError(error[0].reason);
        }
        return server.accounts.byEmail(email);
    }

    /**
     * Runs the main looper until the condition holds (requests answer on other threads and post
     * their results to the main thread); fails after a minute (a loaded machine answers slowly).
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the stand-in backend's answer");
            }
            Thread.sleep(10);
        }
    }
}

package com.pridadex.ui.main;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.android.app.muser.domain.User;
import com.aspsine.irecyclerview.EndlessRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.meta.avive.R;
import com.walletconnect.AirdropConfigStore;
import com.walletconnect.AnalyticsTracker;
import com.walletconnect.ApiService;
import com.walletconnect.CallbackAdapter;
import com.walletconnect.JsonHelper;
import com.walletconnect.RequestError;
import com.walletconnect.ResponseCallback;
import com.walletconnect.SuccessParser;
import com.walletconnect.DefaultPrefs;
import com.walletconnect.UserAccountRepository;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import stub.backend.Accounts;
import stub.backend.StandInRule;
import stub.backend.UserRoutes;

/**
 * Signs a user in through the app's own login (the code the stand-in mails), as the tabs' tests
 * need a session for their requests.
 */
public final class TabsTestSupport {

    public static final class Result<T> implements ResponseCallback<T> {
        public RequestError error;
        public T value;
        public boolean done;

        @Override
        public void onResult(RequestError error, T result) {
            this.error = error;
            this.value = result;
            this.done = true;
        }

        public Result<T> await() throws InterruptedException {
            StandInRule.await(() -> done);
            return this;
        }
    }

    public static Accounts.Account signIn(StandInRule standIn, String email) throws Exception {
        JSONObject params = new JSONObject();
        JsonHelper.put(params, "account_id", email);
        JsonHelper.put(params, "account_type", "email");
        Result<Boolean> sent = new Result<>();
        new UserAccountRepository().getService().sendCode(ApiService.postJson(params)).enqueue(new CallbackAdapter<>(sent, SuccessParser.PARSER));
        assertNull(sent.await().error);
        Result<User> login = new Result<>();
        new UserAccountRepository().login(email, standIn.area(UserRoutes.class).sentCode(email), login);
        assertNull(login.await().error);
        return standIn.server.accounts.byEmail(email);
    }

    /**
     * Opens the main tabs as the app does after a login (not the first start) and selects a tab
     * once the app config the tabs read has arrived; gives the tab's screen when it is resumed.
     */
    public static <T extends Fragment> T openTab(int index, Class<T> type) throws Exception {
        DefaultPrefs.mmkv.putBoolean("IS_FIRST", false);
        // A new process starts without the config (statics outlive a Robolectric test).
        AirdropConfigStore.config = null;
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        StandInRule.await(() -> AirdropConfigStore.config != null);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(index).select();
        StandInRule.await(() -> activity.findFragment(type) != null && activity.findFragment(type).isResumed());
        return type.cast(activity.findFragment(type));
    }

    /** The analytics events the app logs from now on, as "name" or "name key=value ...". */
    public static List<String> recordEvents() {
        List<String> events = new ArrayList<>();
        AnalyticsTracker.getInstance().tracker = (bundle, event) -> {
            StringBuilder line = new StringBuilder(event);
            for (String key : bundle == null ? new java.util.TreeSet<String>() : new java.util.TreeSet<>(bundle.keySet())) {
                line.append(' ').append(key).append('=').append(bundle.get(key));
            }
            events.add(line.toString());
        };
        return events;
    }

    /** Scrolls a list down as a finger does, screen by screen, until its end shows. */
    public static void scrollToEnd(EndlessRecyclerView list) {
        for (int i = 0; i < 100 && !list.lastRowShown(); i++) {
            list.scrollBy(0, list.getHeight());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

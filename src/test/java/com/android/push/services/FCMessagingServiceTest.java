/*
 * Runs the push path under Robolectric. A RemoteMessage carrying FCM's transport keys goes into
 * the messaging service the manifest declares and must come out as a posted notification. That
 * notification's tap intent is then fed to SplashActivity to see where it leads. Before each test,
 * freshProcess puts the push configuration singleton and the manifest's content providers into the
 * state a newly started process would have. Other tests cover a Condition that holds delivery back
 * and the click broadcast's analytics event and forwarding.
 */
package com.android.push.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.android.push.core.domain.PushItem;
import com.android.push.core.receivers.PushClickReceiver;
import com.google.firebase.messaging.RemoteMessage;
import com.pridadex.ui.main.MainTabActivity;
import com.pridadex.ui.splash.SplashActivity;
import com.walletconnect.AnalyticsTracker;
import com.walletconnect.AppContext;
import com.walletconnect.AppSettings2;
import com.walletconnect.Condition;
import com.walletconnect.PushNotificationHandler;
import com.walletconnect.PushSdkConfig;
import com.walletconnect.DeepLinkConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stub.backend.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class FCMessagingServiceTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private Application app;
    private NotificationManager notifications;

    @Before
    public void freshProcess() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Statics outlive a Robolectric test: a new process holds only its own app's handler.
        PushSdkConfig config = PushSdkConfig.getInstance();
        // Drops handlers whose context is an application from an earlier test. The cast assumes
        // every entry in handlers is a PushNotificationHandler.
        config.handlers.removeIf(h -> ((PushNotificationHandler) h).context != app);
        config.pushDispatcher = null;
        config.install();
        // Android creates the manifest's providers as the process starts; Robolectric only when
        // they are first asked for.
        try {
            for (android.content.pm.ProviderInfo provider : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers) {
                // Acquiring a client for each declared authority forces that provider to be
                // created. The client is closed at once because only the creation matters.
                app.getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // A missing package means the environment itself is broken, so the test fails here
            // instead of running with providers not started.
            throw new AssertionError(e);
        }
    }

    /** The service the manifest names for FCM's messaging event, created as Android does. */
    private FCMessagingService service() throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // Resolves the service class from the manifest's intent filter rather than naming it, so
        // whatever class is registered there is what gets tested. The cast fails if that class is
        // not an FCMessagingService.
        String name = app.getPackageManager().resolveService(event, 0).serviceInfo.name;
        return (FCMessagingService) Robolectric.buildService(Class.forName(name).asSubclass(FCMessagingService.class), event).create().get();
    }

    /** A data message as FCM hands it over, transport keys included. */
    private static RemoteMessage message(String pushId, String image) {
        Bundle bundle = new Bundle();
        // google.message_id and from are transport keys; the rest are payload fields. Each is
        // built from pushId, so two messages differ in id, type and title.
        bundle.putString("google.message_id", "0:" + pushId);
        bundle.putString("from", "sender-1");
        bundle.putString("push_id", pushId);
        bundle.putString("type", "notice" + pushId);
        bundle.putString("title", "Round " + pushId + " is open");
        bundle.putString("preview", "Claim your share before it closes");
        bundle.putString("img_url", image);
        bundle.putString("deep_link", "exampleapp://openapp?page=main_event");
        return new RemoteMessage(bundle);
    }

    @Test
    public void theProvidersRanBeforeTheApplication() {
        // These values come from startup work that freshProcess forces. A null, or a default
        // handler not named fcm, means that work did not run.
        assertEquals("fcm", PushSdkConfig.getInstance().defaultHandler.getName());
        assertNotNull(DeepLinkConfig.getInstance().preferences);
        assertNotNull(AppContext.context);
    }

    @Test
    public void aMessageBecomesANotificationWhoseTapOpensTheAppAtItsTarget() throws Exception {
        File picture = new File(app.getCacheDir(), "push.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a real 8x8 PNG so the image path points at a decodable file. The non-null
            // large icon checked later shows the picture was loaded.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        service().onMessageReceived(message("7001", picture.getAbsolutePath()));
        // Outside debug mode a message waits ten seconds; its picture then loads off the main thread.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Idling the main looper does not wait for that background load, so this polls until the
        // notification list is non-empty.
        StandInRule.await(() -> !shadowOf(notifications).getAllNotifications().isEmpty());

        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Round 7001 is open", shadowOf(notification).getContentTitle().toString());
        assertEquals("Claim your share before it closes", shadowOf(notification).getContentText().toString());
        assertNotNull(notification.getLargeIcon());
        // shadowOf on the PendingIntent gives back the Intent it wraps, so the tap can be replayed
        // into SplashActivity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("7001", tap.getStringExtra("push_id"));

        // Saves a user with an id and token before the tap is replayed. The test then expects
        // SplashActivity to go on to MainTabActivity with the push's deep link as the intent data.
        AppSettings2.instance.saveUser(new JSONObject().put("id", "1").put("token", "t").put("account_type", "email"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.parse("exampleapp://openapp?page=main_event"), next.getData());
    }

    @Test
    public void aReadyConditionHoldsTheMessageBack() throws Exception {
        // A condition that always returns true. The test expects it to hold the message back, so
        // even after 60 simulated seconds, well past the ten-second wait, no notification may be
        // posted.
        Condition holding = () -> true;
        PushSdkConfig.getInstance().conditions.add(holding);
        try {
            service().onMessageReceived(message("7002", ""));
            ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
            assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        } finally {
            // conditions lives on the singleton, so leaving this entry in would hold back messages
            // in later tests.
            PushSdkConfig.getInstance().conditions.remove(holding);
        }
    }

    @Test
    public void aClickBroadcastIsLoggedAndOpensThePushsScreen() {
        List<String> events = new ArrayList<>();
        // Replaces the analytics sink with a lambda that records event:push_id, so a click on push
        // 7003 should log push_click:7003.
        AnalyticsTracker.getInstance().tracker = (bundle, event) -> events.add(event + ":" + bundle.getString("push_id"));
        try {
            Bundle data = new Bundle();
            data.putString("push_id", "7003");
            data.putString("type", "notice");
            PushItem item = PushItem.fromBundle(data, true);
            // An explicit broadcast aimed at PushClickReceiver by class name, carrying the
            // parcelable PushItem. Idling the looper then delivers it.
            app.sendBroadcast(new Intent().setClassName(app, PushClickReceiver.class.getName()).putExtra(PushItem.KEY_PUSH_ITEM, item));
            ShadowLooper.idleMainLooper();

            assertTrue(events.contains("push_click:7003"));
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
            // The same push id in the opened screen's intent shows the receiver passes the
            // PushItem on to SplashActivity.
            PushItem carried = opened.getParcelableExtra(PushItem.KEY_PUSH_ITEM);
            assertEquals("7003", carried.pushId);
        } finally {
            // Reset so the recording lambda and its list do not outlive this test.
            AnalyticsTracker.getInstance().tracker = null;
        }
    }
}

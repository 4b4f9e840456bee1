/*
 * Checks that AuthService and AuthActivity resolve from the manifest as exported, as another app
 * would find them. It also checks that each onBind returns a new AuthServiceBinder, and that
 * AuthActivity is already finishing once setup ends.
 */
package com.pridadex.service;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;

import com.walletconnect.AuthServiceBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthServiceTest {

    @Test
    public void bindingTheServiceAnswersWithItsBinderAndThePageCloses() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent().setClassName(app, AuthService.class.getName());
        // Both come from the manifest, as another app reaches them.
        assertTrue(app.getPackageManager().resolveService(bind, 0).serviceInfo.exported);
        Intent page = new Intent().setClassName(app, AuthActivity.class.getName());
        assertTrue(app.getPackageManager().resolveActivity(page, 0).activityInfo.exported);

        AuthService service = Robolectric.buildService(AuthService.class, bind).create().get();
        IBinder binder = service.onBind(bind);
        assertTrue(binder instanceof AuthServiceBinder);
        // A second bind gives a distinct binder object, not one shared instance.
        assertNotSame(binder, service.onBind(bind));

        // setup runs create, start and resume, so isFinishing being true means the activity called
        // finish during those steps.
        assertTrue(Robolectric.buildActivity(AuthActivity.class, page).setup().get().isFinishing());
    }
}

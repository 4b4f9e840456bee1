/*
 * Handles two WebView page requests on top of the JS-bridge chrome client: file picking and
 * geolocation prompts. For a file input, the page's chooser settings become an intent that is
 * launched through the stored activity's result registry, and the picked URI goes back through the
 * page callback. For geolocation, the activity comes from ActivityTracker rather than the stored
 * field. If fine location is already granted, the origin is allowed at once; otherwise both
 * location permissions are requested with a rationale and a LocationPermissionCallback that holds
 * the origin and callback. In both cases the superclass handler runs afterwards.
 */
package com.walletconnect;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.android.web.jsbridge.support.BrowserBridge;
import com.meta.avive.R;

import java.util.Objects;

/**
 * <p> Memo:
 * <li> WebChromeClient is an implementation with which you can handle events on the container
 * around hybrid Web content, such as displaying alerts, navigation, Window progress, colors,
 * and custom views.
 */
public final class BrowserChromeClient extends JsBridgeChromeClient {

    /**
     * Used only for its activity result registry when a file chooser opens; a null value means no
     * chooser is shown.
     */
    public final FragmentActivity activity;

    public BrowserChromeClient(BrowserBridge bridge, FragmentActivity activity) {
        super(bridge);

        this.activity = activity;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> callback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {

        // Throws NullPointerException when WebView passes no params; createIntent builds the base
        // picker intent from the page's input settings.
        Intent intent = Objects.requireNonNull(fileChooserParams).createIntent();
        // The openable category limits results to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The result handler reads only getData(), so at most one URI reaches the page even when
        // several are picked.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        if (activity != null) {
            // The chooser's answer goes back to the page through its callback: the picked file,
            // or null when nothing was picked.
            activity.getActivityResultRegistry()
                    .register("file_chooser", new ActivityResultContracts.StartActivityForResult(),
                            result -> callback.onReceiveValue(result.getResultCode() == Activity.RESULT_OK
                                    && result.getData() != null && result.getData().getData() != null
                                    ? new Uri[]{result.getData().getData()} : null))
                    .launch(Intent.createChooser(intent, "Image Chooser"));
        }

        // Returning true tells WebView that this client takes over the callback.
        return true;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeolocationPermissions.Callback callback) {
        // Both the permission check and the request use this tracked activity, not the activity
        // field.
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();

        if (ContextCompat.checkSelfPermission(activity,
                                              Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            if (callback != null) {
                // Allows this origin, with retain false so WebView does not remember the grant.
                callback.invoke(origin, true, false);
            }
        } else {
            // Fine and coarse location are requested together, although only fine location was
            // checked above.
            PermissionRequester requester = new PermissionRequester(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION});
            requester.rationaleMessageRes = Strings3.ui_permission_gps_tips;
            requester.preferenceKey = "p_gps";
            requester.grantedMessage = "p_gps_grant";
            requester.deniedMessage = "p_gps_denied";
            requester.rationaleMessage = UiUtils.INSTANCE.resolveString(R.string.location_permission_alert);
            requester.requestPermissions(activity, new LocationPermissionCallback(origin, callback));
        }

        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public final void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }
}

/*
 * Collects a feedback report with device details (screen diagonal in inches, pixel resolution, app
 * version, device model, platform and channel tags) into a JSON body and submits it through
 * FeedbackApi, handing the response to a callback with the feedback submit parser. getResolution
 * is a static helper that the body builder also uses, reading the default display through the
 * application context.
 */
package com.brivotec.user.network;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import api.FeedbackApi;

import app.AppContext;

import com.brivotec.user.domain.Feedback;
import com.brivotec.user.platform.UserPlatform;

import feedback.FeedbackCallback;

import http.ResponseCallback;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import parser.FeedbackParsers;

import repository.BaseRepository;

import request.RequestCallback;

import util.AppInfo;

public class FeedbackRepository extends BaseRepository<FeedbackApi> {
    public FeedbackRepository(String feedbackUrl) {
        super(feedbackUrl);
        // Always ends in a NullPointerException.
        UserPlatform.instance.getClass();
        throw null;
    }

    public void submitFeedback(Feedback feedback, FeedbackCallback callback) {
        JSONObject postBody = new JSONObject();
        try {
            feedback.getClass();
            postBody.put("content", null);
            if (!TextUtils.isEmpty(null)) {
                postBody.put("contact", null);
            }
            if (!TextUtils.isEmpty(null) && !TextUtils.isEmpty(null)) {
                postBody.put("contact_type", null);
            }
            postBody.put("os", "android");
            // The diagonal is the pixel diagonal divided by 160 times density: a 1080 by 1920
            // screen at density 3.0 gives sqrt(1080^2 + 1920^2), about 2202.9 pixels, divided by
            // 480, about 4.59 inches, sent as a string.
            WindowManager wm = (WindowManager) AppContext.get().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            double x = Math.pow(dm.widthPixels, 2);
            double y = Math.pow(dm.heightPixels, 2);
            double screenInches = Math.sqrt(x + y) / (160 * dm.density);
            postBody.put("size", screenInches + "");
            postBody.put("download_channel", "gp");
            postBody.put("resolution", getResolution());
            Context context = AppContext.get();
            // The version name is loaded on first need, so later submissions reuse the cached
            // AppInfo value.
            if (TextUtils.isEmpty(AppInfo.versionName)) {
                AppInfo.loadVersion(context);
            }
            postBody.put("app_version", AppInfo.versionName);
            postBody.put("phone_type", Build.MODEL);
            if (!TextUtils.isEmpty(null)) {
                postBody.put("feedback_type", null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        FeedbackApi backendService = getService();
        // The call is enqueued rather than run inline, so the callback is reached through
        // ResponseCallback after the request completes.
        backendService.submit(BaseRepository.createRequestBody(postBody))
                .enqueue(new ResponseCallback<>(callback, FeedbackParsers.submitParser));
    }

    public void uploadImage(File imageFile, Uri imageUri, RequestCallback<Object> callback) {
        Bundle options = new Bundle();
        // Always ends in a NullPointerException.
        throw null;
    }

    public static String getResolution() {
        WindowManager wm = (WindowManager) AppContext.get().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        // Formats the default display's size as width*height in pixels, e.g. "1080*1920".
        return point.x + "*" + point.y;
    }
        
}

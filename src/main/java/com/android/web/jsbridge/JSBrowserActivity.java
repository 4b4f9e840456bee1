/*
 * Hosts a JSBrowserFragment that loads the url passed in the intent, and exposes this activity's
 * @NamedMethod methods to the page through JsMethodBus, keyed by the activity instance.
 * setupFragment registers those methods and then adds or reuses the fragment; back presses go to
 * the page through the fragment's bridge, and the page answers with backEnsure or closes the
 * screen with closeWebView. onDestroy removes the registration and clears pending handler tasks.
 */
package com.android.web.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.common.ui.ui.activity.BaseAppCompatActivity;
import com.android.web.jsbridge.support.BaseBridge;
import com.walletconnect.JsCallback;
import com.walletconnect.JsBrowserLayouts;
import com.walletconnect.NamedMethod;
import com.walletconnect.JsMethodBus;
import com.walletconnect.ResetBackStateTask;
import com.walletconnect.JsBrowserIds;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONObject;

public class JSBrowserActivity extends BaseAppCompatActivity {

    public static final String URL_KEY = "url";

    public JSBrowserFragment fragment;

    @Override
    public final int getLayoutId() {
        return JsBrowserLayouts.activity_js_browser;
    }

    @Override
    public final void setupFragment() {
        // 注册本页面中带 @NamedMethod 注解的桥接方法
        JsMethodBus bus = JsMethodBus.getInstance();
        HashMap targets = bus.methodMap;
        // An instance already in the map is not scanned again.
        if (!targets.containsKey(this)) {
            HashMap<String, Method> methods = new HashMap<>();
            // Walks from the runtime class upward, so subclass methods are found too, and stops at
            // the first java., javax. or android. class; androidx. classes do not match the
            // "android." prefix and are still scanned. A name found again higher up replaces the
            // earlier entry.
            for (Class<?> clazz = getClass(); clazz != null; clazz = clazz.getSuperclass()) {
                String className = clazz.getName();
                if (className.startsWith("java.") || className.startsWith("javax.") || className.startsWith("android.")) {
                    break;
                }
                for (Method method : clazz.getDeclaredMethods()) {
                    NamedMethod annotation = method.getAnnotation(NamedMethod.class);
                    if (annotation == null) {
                        continue;
                    }
                    String actionName = annotation.name();
                    StringBuilder error;
                    if (!TextUtils.isEmpty(actionName)) {
                        int modifiers = method.getModifiers();
                        // 必须是 public，且不能是 static、abstract、bridge 或 synthetic 方法
                        if ((modifiers & 1) != 0 && (modifiers & 0x1448) == 0) {
                            Class<?>[] parameterTypes = method.getParameterTypes();
                            if (parameterTypes.length == 2) {
                                Class<?> firstType = parameterTypes[0];
                                Class<?> secondType = parameterTypes[1];
                                // Types are compared by fully qualified name rather than by Class
                                // identity.
                                if (firstType.getName().equals(JSONObject.class.getName())
                                        && secondType.getName().equals(JsCallback.class.getName())) {
                                    methods.put(actionName, method);
                                    continue;
                                }
                                error = new StringBuilder("bridge method params type error, (");
                                error.append(firstType.getSimpleName());
                                error.append(", ");
                                error.append(secondType.getSimpleName());
                                error.append("), should be (JSONObject, JsCallback):==> ");
                            } else {
                                error = new StringBuilder("method params error, should have 2 params, like method(JSONObject, JsCallback):==> ");
                            }
                        } else {
                            error = new StringBuilder("method should be public and not static:==> ");
                        }
                    } else {
                        error = new StringBuilder("JSAction => no action arg\uff0ctarget method can't be found:==> ");
                    }
                    // Each rejected annotated method is logged by name and left out, and the scan
                    // continues.
                    Log.e("JSAMethodBus", error.append(method.getName()).toString());
                }
            }
            // With no valid method nothing is stored, so a later call scans again.
            if (!methods.isEmpty()) {
                targets.put(this, methods);
            }
        }

        if (getSupportFragmentManager().findFragmentById(JsBrowserIds.js_fragment_container) instanceof JSBrowserFragment) {
            // Recreated (e.g. after rotation): the restored fragment stays, and gets back the url
            // that its field did not keep.
            fragment = (JSBrowserFragment) getSupportFragmentManager().findFragmentById(JsBrowserIds.js_fragment_container);
            fragment.url = getIntent().getStringExtra(URL_KEY);
            return;
        }
        // url is set before the add is committed, so it is present when the fragment's setupViews
        // passes it to resolveUrl and loadUrl.
        fragment = createFragment();
        fragment.url = getIntent().getStringExtra(URL_KEY);

        // commitAllowingStateLoss does not throw when the activity state is already saved.
        getSupportFragmentManager().beginTransaction()
                .add(JsBrowserIds.js_fragment_container, fragment)
                .commitAllowingStateLoss();
    }


    @NonNull
    public JSBrowserFragment createFragment() {
        return new JSBrowserFragment();
    }


    /**
     * Main-looper handler that runs the delayed back-state reset; backEnsure and onDestroy clear
     * it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // 防止重复处理返回指令：状态0表示可以接受返回指令，其他状态值被丢弃
    public int backPressState = 0;

    /**
     * Never calls super.onBackPressed, so back alone does not close the screen; while
     * backPressState is non-zero further presses are ignored, and a ResetBackStateTask is posted
     * 100 ms after each accepted press.
     */
    @Override
    public void onBackPressed() {
        // 正在处理返回指令时不再响应
        if (backPressState != 0) {
            return;
        }
        // 表示受理一次返回指令，进行该标记
        backPressState = 1;

        // 通过 fragment#bridge#backPressed 方法让网页执行返回操作，并在 backEnsure 中接受执行确认
        JSBrowserFragment fragment = this.fragment;
        // With no fragment or bridge nothing reaches the page, but the state is still set and the
        // delayed task still posted.
        if (fragment != null) {
            BaseBridge bridge = fragment.bridge;
            if (bridge != null) {
                bridge.backPressed();
            }
        }

        // 该机制主要针对：只有前一个返回指令执行完才接受下一个返回指令
        handler.postDelayed(new ResetBackStateTask(this), 100);
    }

    /**
     * 网页启动正式返回操作
     * 告诉原生，网页端已经处理过返回操作了
     */
    @NamedMethod(name = "backEnsure")
    public void backEnsure(JSONObject json, JsCallback callback) {
        // 网页响应了返回操作
        // 重置返回状态
        backPressState = 0;
        // Drops the pending ResetBackStateTask along with anything else queued on this handler,
        // since the state is already 0.
        handler.removeCallbacksAndMessages(null);
    }


    @NamedMethod(name = "closeWebView")
    public void closeWebView(JSONObject json, JsCallback callback) {
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing this instance keeps the bus map from holding the destroyed activity and its
        // methods.
        JsMethodBus.getInstance().methodMap.remove(this);
        handler.removeCallbacksAndMessages(null);
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, JSBrowserActivity.class);
        intent.putExtra(URL_KEY, url);
        context.startActivity(intent);
    }
}

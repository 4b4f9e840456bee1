/*
 * Activity that hosts a single JSBrowserFragment, which loads the URL passed in the launch intent.
 * On initView it scans its own class chain by reflection for JSActionMethod handlers and stores
 * them in the shared JSAMethodBus registry keyed by this instance, so page actions such as
 * closeWebView and backEnsure can reach it by name. onDestroy removes that entry again. Back
 * presses go to the fragment's bridge, and the backPressing flag blocks repeats until backEnsure
 * clears it or the 100 ms BackPressTimeout task runs.
 */
package com.brivotec.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import bridgecore.JsCallback;

import com.brivotec.ui.activity.BaseAppCompatActivity;

import jsbus.JSAMethodBus;
import jsbus.JSActionMethod;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONObject;

import browser.BackPressTimeout;
import browser.Layouts;
import browser.ViewIds;

public class JSBrowserActivity extends BaseAppCompatActivity {
    public static final String URL_KEY = "url";
    /**
     * Set to 1 by onBackPressed and reset to 0 by backEnsure. While it is nonzero, further back
     * presses are ignored.
     */
    public int backPressing = 0;
    /**
     * Main-looper handler that holds the delayed back-press task. backEnsure and onDestroy remove
     * all of its callbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public JSBrowserFragment browserFragment;

    @Override
    public final int getLayoutId() {
        return Layouts.activity_js_browser;
    }

    /**
     * initView later hands the URL_KEY extra to the fragment, so a null url reaches it unchanged.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, JSBrowserActivity.class);
        intent.putExtra(URL_KEY, url);
        context.startActivity(intent);
    }

    /**
     * Registered under the action name closeWebView. It ignores both arguments and finishes the
     * activity.
     */
    @JSActionMethod(name = "closeWebView")
    public void closeWebView(JSONObject args, JsCallback jsCallback) {
        finish();
    }

    /**
     * Clears the back-press guard and cancels the pending timeout, so the next back press is
     * handled again.
     */
    @JSActionMethod(name = "backEnsure")
    public void backEnsure(JSONObject args, JsCallback jsCallback) {
        backPressing = 0;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initView() {
        // Collect this activity's annotated JS action handlers once
        JSAMethodBus bus = JSAMethodBus.getInstance();
        Object target = this;
        // Maps each handler object to its own map from action name to Method.
        HashMap registry = bus.registry;
        // An object that is already registered is not scanned again, for example if initView runs
        // a second time.
        if (!registry.containsKey(target)) {
            HashMap map = new HashMap<>();
            // Walks from the concrete class up through its superclasses and stops at the first
            // class whose name starts with java., javax. or android. Names starting with androidx.
            // do not match android., so those classes are still scanned.
            for (Class type = target.getClass(); type != null; type = type.getSuperclass()) {
                String className = type.getName();
                if (className.startsWith("java.") || className.startsWith("javax.") || className.startsWith("android.")) {
                    break;
                }
                // getDeclaredMethods covers only this class's own methods. Subclasses are scanned
                // first, so a superclass method with the same action name replaces the subclass
                // entry in the map.
                for (Method method : type.getDeclaredMethods()) {
                    Annotation annotation = method.getAnnotation(JSActionMethod.class);
                    if (annotation instanceof JSActionMethod) {
                        String action = ((JSActionMethod) annotation).name();
                        StringBuilder builder;
                        if (!TextUtils.isEmpty(action)) {
                            int modifiers = method.getModifiers();
                            // must be public and not static, abstract, bridge or synthetic
                            if ((modifiers & 1) != 0 && (modifiers & 0x1448) == 0) {
                                Class[] parameterTypes = method.getParameterTypes();
                                if (parameterTypes.length == 2) {
                                    Class firstType = parameterTypes[0];
                                    Class secondType = parameterTypes[1];
                                    // Parameter types are compared by class name, not by Class
                                    // identity.
                                    if (firstType.getName().equals(JSONObject.class.getName())
                                            && secondType.getName().equals(JsCallback.class.getName())) {
                                        map.put(action, method);
                                        // A valid handler skips the logging below. Every rejected
                                        // annotated method ends in one Log.e line with its method
                                        // name appended.
                                        continue;
                                    }
                                    // The message for a wrong parameter pair includes the two
                                    // simple type names that were actually found.
                                    builder = new StringBuilder("\u51fd\u6570\u53c2\u6570\u7c7b\u578b\u6709\u8bef(");
                                    builder.append(firstType.getSimpleName());
                                    builder.append(", ");
                                    builder.append(secondType.getSimpleName());
                                    builder.append("),\u5e94\u4e3a(JSONObject, JsCallback):==> ");
                                } else {
                                    builder = new StringBuilder("\u51fd\u6570\u53c2\u6570\u6570\u91cf\u6709\u8bef\uff0c\u5e94\u4e3a(JSONObject, JsCallback):==> ");
                                }
                            } else {
                                builder = new StringBuilder("\u51fd\u6570\u4fee\u9970\u7b26\u6709\u8bef\uff0c\u5e94\u4e3aPublic\u5e76\u4e14\u975estatic:==> ");
                            }
                        } else {
                            builder = new StringBuilder("\u6ce8\u89e3JSAction\u6ca1\u6709\u6307\u5b9aaction\u53c2\u6570\uff0c\u5c06\u65e0\u6cd5\u5b9a\u4f4d\u5230\u8be5\u51fd\u6570:==> ");
                        }
                        Log.e("JSAMethodBus", builder.append(method.getName()).toString());
                    }
                }
            }
            // An object with no valid handler is not registered, so the containsKey check will
            // scan it again on the next call.
            if (!map.isEmpty()) {
                registry.put(target, map);
            }
        }
        // If the container already holds a JSBrowserFragment, for example one restored by the
        // fragment manager, it is reused and only given the URL, so no second fragment is added.
        if (getSupportFragmentManager().findFragmentById(ViewIds.js_fragment_container) instanceof JSBrowserFragment) {
            browserFragment = (JSBrowserFragment) getSupportFragmentManager().findFragmentById(ViewIds.js_fragment_container);
            browserFragment.setTargetUrl(getIntent().getStringExtra(URL_KEY));
            return;
        }
        // The URL is set before the transaction because the fragment loads it in initViews when
        // its view is created.
        browserFragment = createFragment();
        browserFragment.setTargetUrl(getIntent().getStringExtra(URL_KEY));
        // commitAllowingStateLoss does not throw when the activity's state has already been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .add(ViewIds.js_fragment_container, browserFragment)
                .commitAllowingStateLoss();
    }

    @NonNull
    public JSBrowserFragment createFragment() {
        return new JSBrowserFragment();
    }

    @Override
    public void onBackPressed() {
        if (backPressing != 0) {
            return;
        }
        backPressing = 1;
        if (browserFragment != null) {
            browserFragment.backPressed();
        }
        // After 100 ms a BackPressTimeout built with this activity runs, unless backEnsure or
        // onDestroy has removed it first.
        handler.postDelayed(new BackPressTimeout(this), 100L);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping the registry entry releases the bus's reference to this activity and its
        // handler map. Clearing the handler stops a pending timeout from running after
        // destruction.
        JSAMethodBus.getInstance().registry.remove(this);
        handler.removeCallbacksAndMessages(null);
    }
}

/*
 * Stand-in for Twitter's sign-in service, which can't be reached from here: a sign-in service is
 * not rebuilt. Asked to sign in, it answers at once (on the main thread) that the service is not
 * available, so the Twitter login button reports a failed sign-in.
 */
package stub.signin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class TwitterSignIn {

    /** The error code of an unavailable sign-in service. */
    public static final int UNAVAILABLE = 503;

    public interface Callback {
        void onFailure(int code);
    }

    private TwitterSignIn() {
    }

    public static void authorize(Activity activity, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(UNAVAILABLE));
    }
}

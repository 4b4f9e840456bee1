/*
 * Binds the dialog_twitter_follow views that TwitterFollowAction wires up: the follow button, the
 * username field and the submit button. bind looks up each id under the given root and throws a
 * NullPointerException naming the layout if any is missing, so a built binding holds no null view.
 * The root is cast to LinearLayout, so a root of any other type fails with a ClassCastException.
 */
package com.walletconnect;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.avive.R;

/** View binding of dialog_twitter_follow: the follow button, the username field and submit. */
public final class TwitterFollowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView followTv;
    @NonNull
    public final EditText etTwitterName;
    @NonNull
    public final TextView submitTv;

    public TwitterFollowBinding(@NonNull LinearLayout rootView, @NonNull TextView followTv,
                                @NonNull EditText etTwitterName, @NonNull TextView submitTv) {
        this.rootView = rootView;
        this.followTv = followTv;
        this.etTwitterName = etTwitterName;
        this.submitTv = submitTv;
    }

    @NonNull
    public static TwitterFollowBinding bind(@NonNull View rootView) {
        TextView followTv = ViewBindings.findChildViewById(rootView, R.id.follow_tv);
        EditText etTwitterName = ViewBindings.findChildViewById(rootView, R.id.et_twitter_name);
        TextView submitTv = ViewBindings.findChildViewById(rootView, R.id.submit_tv);
        if (followTv == null || etTwitterName == null || submitTv == null) {
            throw new NullPointerException("Missing required view in dialog_twitter_follow");
        }
        return new TwitterFollowBinding((LinearLayout) rootView, followTv, etTwitterName, submitTv);
    }

    @Override
    @NonNull
    public View getRoot() {
        // TwitterFollowAction passes the content frame's first child, which becomes this root.
        return rootView;
    }
}

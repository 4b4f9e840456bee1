/*
 * Drives a feedback form that gathers the feedback text, a chosen contact channel and a list of
 * picked images, and reacts to the callbacks declared by FeedbackView. The submit button starts
 * disabled, and a text watcher enables it once the feedback text has non-whitespace content. Radio
 * buttons set contactType. uploadImageDone collects uploaded image URLs until their count matches
 * imageUris. feedbackSending shows a single progress dialog, feedbackSent and feedbackFailed
 * dismiss it, and a successful send stores the contact type in FeedbackSettings.store before the
 * screen closes.
 */
package com.brivotec.user.ui.feedback;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.brivotec.ui.activity.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import res.Ids;
import res.Layouts;
import res.Strings;
import storage.KeyValueStore;
import text.SimpleTextWatcher;

public class FeedbackActivity extends BaseAppCompatActivity implements CompoundButton.OnCheckedChangeListener, FeedbackView {
    /**
     * Default contact channel until a contact radio button is checked; onCheckedChanged overwrites
     * it and feedbackSent persists it.
     */
    public String contactType = "whatsapp";
    /**
     * Images attached to the feedback; its size is the target that uploadImageDone compares the
     * uploaded URL count against.
     */
    public final ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * URLs reported by uploadImageDone, one per non-null report; feedbackFailed clears it so a
     * retry starts counting from zero.
     */
    public final ArrayList uploadedUrls = new ArrayList();
    /**
     * Raw map cleared together with imageUris when a returned image list has a different size.
     */
    public final HashMap imageMap = new HashMap();

    /**
     * Reused across sends; feedbackSending creates a new one only when none is showing.
     */
    public ProgressDialog progressDialog;
    public View submitButton;
    private final SimpleTextWatcher feedbackWatcher;

    public FeedbackActivity() {
        // Enables the submit button only while the text is non-blank
        this.feedbackWatcher = new SimpleTextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                // Trimming means text of only spaces, such as "   ", has length 0 and keeps submit
                // disabled.
                boolean enabled = editable.toString().trim().length() > 0;
                Log.e("", "### enable : " + enabled);
                // Relies on submitButton being set first; initView assigns it before attaching
                // this watcher.
                FeedbackActivity.this.submitButton.setEnabled(enabled);
            }
        };
    }

    /**
     * Launches the screen with a plain explicit intent and no extras.
     */
    @Deprecated
    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return Layouts.user_core_activity_feedback;
    }

    @Override
    public final void initView() {
        this.findViewById(Ids.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedbackActivity.this.finish();
            }
        });
        View submit = this.findViewById(Ids.btn_submit);
        this.submitButton = submit;
        // Starts disabled; within this class only the feedback watcher enables it.
        submit.setEnabled(false);
        EditText feedbackText = (EditText) this.findViewById(Ids.feedback_edittext);
        feedbackText.addTextChangedListener(this.feedbackWatcher);
        EditText contactText = (EditText) this.findViewById(Ids.contact_edittext);
        new EditTextGroupWatcher();
        throw null;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        int id = button.getId();
        // Only checked events matter; unchecking a button leaves contactType as it was.
        if (checked) {
            // Category buttons (bug, help, suggestion) return early, and any id other than the
            // three contact buttons also leaves contactType unchanged.
            if (id == Ids.rb_fb_bug || id == Ids.rb_fb_help || id == Ids.rb_fb_suggestion) {
                return;
            }

            String type;
            if (id == Ids.rb_fb_whatsapp) {
                type = "whatsapp";
            } else if (id == Ids.rb_fb_email) {
                type = "email";
            } else {
                if (id != Ids.rb_fb_phone) {
                    return;
                }

                type = "phone";
            }

            // For example, checking rb_fb_email sets contactType to "email".
            this.contactType = type;
        }

    }

    @Override
    @SuppressLint({"MissingSuperCall"})
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so cancelled results are ignored.
        if (resultCode == -1) {
            if (requestCode == 8989) {
                data.getData();
                throw null;
            }

            if (requestCode == 9898) {
                // Same "image_path" extra that ReviewImageActivity.returnImagePaths fills; a null
                // list leaves the current selection untouched.
                ArrayList paths = data.getParcelableArrayListExtra("image_path");
                if (paths != null) {
                    int size = paths.size();
                    // Only a changed count resets the selection; a list with the same length as
                    // imageUris gets no further handling here.
                    if (size != this.imageUris.size()) {
                        this.imageUris.clear();
                        this.imageMap.clear();
                        throw null;
                    }
                }
            }
        }
    }

    @Override
    public void feedbackSending() {
        ProgressDialog dialog = this.progressDialog;
        // Avoids stacking a second dialog while one is showing, and never shows one while the
        // activity is finishing.
        if ((dialog == null || !dialog.isShowing()) && !this.isFinishing()) {
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setMessage(this.getString(Strings.feedback_sending));
            // Tapping outside does not close it; feedbackSent and feedbackFailed dismiss it.
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.show();
        }

    }

    @Override
    public void feedbackSent() {
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.dismiss();
        }

        // Remembers the chosen channel under "contact-type"; the "contact" entry is written as
        // null.
        KeyValueStore store = FeedbackSettings.store;
        store.putString("contact-type", this.contactType);
        store.putString("contact", null);
        this.finish();
    }

    @Override
    public void feedbackFailed() {
        // After clearing, a later upload round must report every image again before the count
        // check in uploadImageDone can pass.
        this.uploadedUrls.clear();
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.dismiss();
        }

    }

    @Override
    public void uploadImageDone(String imageUrl) {
        // A null URL is not counted, so with 3 images and one null report the list can reach at
        // most 2 after those three calls.
        if (imageUrl != null) {
            this.uploadedUrls.add(imageUrl);
        }

        // Proceeds once every image has a URL: with 2 images, the second successful call makes 2
        // == 2. With no images, any call, even with null, matches as 0 == 0.
        if (this.uploadedUrls.size() == this.imageUris.size()) {
            if (this.uploadedUrls.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                // The cast is unchecked because the list is raw; URLs go into the JSON array in
                // the order they arrived.
                for (String url : (ArrayList<String>) this.uploadedUrls) {
                    jsonArray.put(url);
                }
            }

            throw null;
        }
    }
}

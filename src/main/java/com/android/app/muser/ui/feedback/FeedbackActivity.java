/*
 * Collects a feedback text, an optional contact text and any number of picked pictures, and hands
 * all three to FeedbackSubmitter when the submit button is tapped. The submit button is enabled
 * only while the trimmed feedback text is non-empty. Pictures come back from the system picker
 * into selectedImages, and showImages rebuilds the thumbnail row from that list. Tapping a
 * thumbnail opens ReviewImageActivity, which may delete pictures and return the remaining list for
 * this activity to adopt.
 */
package com.android.app.muser.ui.feedback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.common.ui.ui.activity.BaseAppCompatActivity;
import com.bumptech.glide.Glide;
import com.walletconnect.FeedbackListener;
import com.walletconnect.FeedbackSubmitter;
import com.walletconnect.LayoutIds;
import com.walletconnect.SimpleTextWatcher;
import com.walletconnect.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;

public class FeedbackActivity extends BaseAppCompatActivity implements CompoundButton.OnCheckedChangeListener, FeedbackListener {
    public static final  int                 initialState   = 0;
    /**
     * Shared by the thumbnail row, the review screen and the submitter; it is the only record of
     * which pictures are attached.
     */
    public final         ArrayList<Uri>      selectedImages = new ArrayList<>();

    public final HashMap imageMap = new HashMap<>();

    public View submitButton;
    public TextWatcher textWatcher;

    public FeedbackActivity() {
        new ArrayList<>();

        // The watcher reads the submitButton field when text changes, so setupContent must assign
        // that field before the watcher is attached.
        textWatcher = new SimpleTextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                // Whitespace-only input such as "   " trims to an empty string and keeps the
                // button disabled.
                boolean enabled = editable.toString().trim().length() > 0;
                Log.e("", "### enable : " + enabled);
                submitButton.setEnabled(enabled);
            }
        };
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.user_core_activity_feedback;
    }

    @Override
    public final void setupContent() {
        findViewById(ViewIds.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });

        submitButton = findViewById(ViewIds.btn_submit);
        // The feedback field starts empty, so submitting is blocked until the watcher sees text.
        submitButton.setEnabled(false);

        EditText feedbackEditText = (EditText) findViewById(ViewIds.feedback_edittext);
        EditText contactEditText = (EditText) findViewById(ViewIds.contact_edittext);
        feedbackEditText.addTextChangedListener(textWatcher);
        FeedbackSubmitter submitter = new FeedbackSubmitter();
        // Both texts are read when the button is tapped, not when setupContent runs, and the
        // submitter gets the live list rather than a snapshot.
        submitButton.setOnClickListener(view -> submitter.submit(this, feedbackEditText.getText().toString(),
                contactEditText.getText().toString(), selectedImages));
        // A picture to attach, from the system's picker (8989).
        findViewById(ViewIds.iv_add_image).setOnClickListener(view ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 8989));
    }

    /**
     * Shows a thumbnail per attached picture (imageMap: picture to its view); a tap reviews them
     * from that one (ReviewImageActivity, 9898).
     */
    public final void showImages() {
        LinearLayout layout = (LinearLayout) findViewById(ViewIds.feedback_images_layout);
        // The add button stays last.
        while (layout.getChildCount() > 1) {
            layout.removeViewAt(0);
        }
        // The row and the map are rebuilt from scratch on each call, so calling it again never
        // duplicates thumbnails.
        imageMap.clear();
        for (int i = 0; i < selectedImages.size(); i++) {
            ImageView thumbnail = new ImageView(this);
            int size = getResources().getDimensionPixelSize(com.meta.avive.R.dimen.feedback_image_size);
            thumbnail.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(selectedImages.get(i)).into(thumbnail);
            // The lambda needs an effectively final copy of the loop index; with two pictures,
            // tapping the second one opens the review at position 1.
            int position = i;
            thumbnail.setOnClickListener(view -> startActivityForResult(new Intent(this, ReviewImageActivity.class)
                    .putParcelableArrayListExtra("image_path", selectedImages).putExtra("image_pos", position), 9898));
            // Inserting at childCount - 1 puts each thumbnail just before the add button, so
            // pictures A and B end up in the order A, B, add.
            layout.addView(thumbnail, layout.getChildCount() - 1);
            imageMap.put(selectedImages.get(i), thumbnail);
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        buttonView.getId();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK; any other result code, such as a cancelled picker, leaves the
        // list unchanged.
        if (resultCode == -1) {
            if (requestCode == 8989) {
                Uri picked = intent.getData();
                // The picker can return an intent without data; nothing is added in that case.
                if (picked != null) {
                    selectedImages.add(picked);
                    showImages();
                }
            } else if (requestCode == 9898) {
                ArrayList<Uri> parcelableArrayListExtra = intent.getParcelableArrayListExtra("image_path");
                // The review screen can only remove pictures, so a change in count is what signals
                // an edit. A null extra, or a list of the same size, keeps the current pictures as
                // they are.
                if (parcelableArrayListExtra != null && parcelableArrayListExtra.size() != this.selectedImages.size()) {
                    this.selectedImages.clear();
                    this.imageMap.clear();
                    this.selectedImages.addAll(parcelableArrayListExtra);
                    showImages();
                }
            }
        }
    }
}

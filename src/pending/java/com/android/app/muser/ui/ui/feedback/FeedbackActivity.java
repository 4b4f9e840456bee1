package com.android.app.muser.ui.feedback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.android.common.ui.ui.activity.BaseAppCompatActivity;
import com.walletconnect.FeedbackListener;
import com.walletconnect.FeedbackSubmitter;
import com.walletconnect.LayoutIds;
import com.walletconnect.TextChangedWatcher;
import com.walletconnect.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen for sending feedback text with attached images. The submit button is enabled only while
 * the feedback text contains more than whitespace.
 */
public class FeedbackActivity extends BaseAppCompatActivity implements CompoundButton.OnCheckedChangeListener, FeedbackListener {
    public static final  int                 initialState   = 0;
    public final         ArrayList<Uri>      selectedImages = new ArrayList<>();

    public final HashMap imageMap = new HashMap<>();

    public View submitButton;

    public FeedbackActivity() {
        new ArrayList<>();

        new TextChangedWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                // Trimming first means text made only of spaces or newlines still counts as empty
                // and keeps submit disabled.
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
        // Submit starts disabled and stays so until the watcher sees non-blank text.
        submitButton.setEnabled(false);

        EditText feedbackEditText = (EditText) findViewById(ViewIds.feedback_edittext);
        EditText contactEditText = (EditText) findViewById(ViewIds.contact_edittext);
        new FeedbackSubmitter();
        throw null;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        compoundButton.getId();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Only results returned with RESULT_OK (-1) are handled; cancelled pickers leave the
        // current selection untouched.
        if (i2 == -1) {
            if (i == 8989) {
                intent.getData();
                throw null;
            } else if (i == 9898) {
                ArrayList<Uri> parcelableArrayListExtra = intent.getParcelableArrayListExtra("image_path");
                // The stored selection is rebuilt only when the returned list has a different size
                // from the current one. A missing extra keeps the old selection.
                if (parcelableArrayListExtra != null && parcelableArrayListExtra.size() != this.selectedImages.size()) {
                    this.selectedImages.clear();
                    this.imageMap.clear();
                    throw null;
                }
            }
        }
    }
}

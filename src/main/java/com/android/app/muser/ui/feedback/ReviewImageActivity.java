/*
 * Pages through a list of picture URIs passed in the "image_path" extra, starting at "image_pos",
 * and shows "current / total" in the toolbar title. The delete button removes the picture on
 * screen and moves to a neighbour. The remaining list is returned under "image_path" with
 * RESULT_OK when the user leaves by the back button, by the system back key, or by deleting the
 * last picture. currentPosition is the state that the pager listener and the delete button share.
 */
package com.android.app.muser.ui.feedback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.common.ui.ui.activity.BaseAppCompatActivity;
import com.walletconnect.LayoutIds;
import com.walletconnect.UriListPagerAdapter;
import com.walletconnect.ViewIds;

import java.util.ArrayList;

public class ReviewImageActivity extends BaseAppCompatActivity {
    public static final  int                  defaultValue    = 0;
    public               int                  currentPosition = 0;
    public               TextView             titleView;
    public               ViewPager            viewPager;
    public               UriListPagerAdapter  imageAdapter;
    public               ArrayList<Uri>       imageUris       = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return LayoutIds.user_core_activity_review_image;
    }

    @Override
    public final void setupContent() {
        titleView = (TextView) findViewById(ViewIds.toolbar_title);
        findViewById(ViewIds.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                setResultWithImages();
                finish();
            }
        });

        // Cleared first so that, without an "image_path" extra, the screen shows zero pictures and
        // the title reads "1 / 0".
        this.imageUris.clear();
        ArrayList<Uri> parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("image_path");
        if (parcelableArrayListExtra != null) {
            imageUris = new ArrayList<>(parcelableArrayListExtra);
        }
        // Defaults to page 0 when the extra is missing.
        currentPosition = getIntent().getIntExtra("image_pos", 0);
        titleView.setText(formatTitle(currentPosition, imageUris.size()));

        viewPager = (ViewPager) findViewById(ViewIds.vp_fb_image);
        imageAdapter = new UriListPagerAdapter(this, imageUris);
        viewPager.setAdapter(imageAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageSelected(int position) {
                currentPosition = position;
                titleView.setText(formatTitle(position, imageUris.size()));
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
            }
        });
        // Called after the adapter is attached so the requested page exists; the title was already
        // set for that position above.
        viewPager.setCurrentItem(currentPosition);

        findViewById(ViewIds.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                imageUris.remove(currentPosition);
                imageAdapter.items.remove(currentPosition);
                imageAdapter.notifyDataSetChanged();
                // After a delete, the screen steps back one page unless it is already on the
                // first. With three pictures at position 2, the list drops to two and the screen
                // shows position 1 with "2 / 2". At position 0 it stays at 0, which now holds the
                // former second picture, and shows "1 / 2".
                if (imageUris.size() > 0) {
                    if (currentPosition > 0) {
                        currentPosition--;
                    }
                    viewPager.setCurrentItem(currentPosition);
                    titleView.setText(formatTitle(currentPosition, imageUris.size()));
                    return;
                }
                // The last picture was removed, so an empty list is returned; the caller sees the
                // count change and clears its thumbnails.
                setResultWithImages();
                finish();
            }
        });
    }

    public static String formatTitle(int position, int size) {
        // Converts the zero-based position to one-based, so position 0 of 3 reads "1 / 3".
        return String.format("%d / %d", new Object[]{position + 1, size});
    }

    public final void setResultWithImages() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("image_path", this.imageUris);
        // The result is RESULT_OK even when nothing was deleted; the caller compares list sizes to
        // detect a change.
        setResult(-1, intent);
    }

    @Override
    public final void onBackPressed() {
        setResultWithImages();
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        super.onBackPressed();
    }
}

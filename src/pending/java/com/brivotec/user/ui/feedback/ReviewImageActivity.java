/*
 * Shows the picked images one at a time in a ViewPager, lets the user delete any of them, and
 * sends the remaining list back as the activity result. The list and the start index come from the
 * "image_path" and "image_pos" extras. currentPosition tracks the page on screen and drives both
 * the "n / total" title and which entry delete removes. The toolbar back button, the system back
 * key and deleting the last image all hand the current list back through returnImagePaths.
 */
package com.brivotec.user.ui.feedback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivotec.ui.activity.BaseAppCompatActivity;

import java.util.ArrayList;

import res.Ids;
import res.Layouts;

public class ReviewImageActivity extends BaseAppCompatActivity {
    public ViewPager viewPager;
    public ImagePagerAdapter imageAdapter;
    public TextView titleView;
    /**
     * initView replaces this with a copy of the incoming list, so deletions change the copy and
     * not the list object inside the intent.
     */
    public ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Zero-based index of the page on screen, kept in step by onPageSelected and the delete
     * handler.
     */
    public int currentPosition;
    public static final int defaultPosition = 0;

    public ReviewImageActivity() {
        this.currentPosition = ReviewImageActivity.defaultPosition;
    }

    @Override
    public final int getLayoutId() {
        return Layouts.user_core_activity_review_image;
    }

    @Override
    public final void initView() {
        this.titleView = (TextView) this.findViewById(Ids.toolbar_title);
        this.findViewById(Ids.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReviewImageActivity.this.returnImagePaths();
                ReviewImageActivity.this.finish();
            }
        });
        // When the intent has no "image_path" extra, the list stays empty and the title reads "1 /
        // 0".
        this.imageUris.clear();

        ArrayList paths;
        int position;
        paths = this.getIntent().getParcelableArrayListExtra("image_path");
        if (paths != null) {
            this.imageUris = new ArrayList<>(paths);

        }

        // Defaults to the first image; the index is used as given, so it is expected to lie within
        // imageUris.
        position = this.getIntent().getIntExtra("image_pos", ReviewImageActivity.defaultPosition);
        this.currentPosition = position;
        this.titleView.setText(formatPageIndicator(position, this.imageUris.size()));
        this.viewPager = (ViewPager) this.findViewById(Ids.vp_fb_image);
        this.imageAdapter = new ImagePagerAdapter(this, this.imageUris);
        this.viewPager.setAdapter(this.imageAdapter);

        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int selected) {
                ReviewImageActivity.this.currentPosition = selected;
                int size = ReviewImageActivity.this.imageUris.size();
                ReviewImageActivity.this.titleView.setText(ReviewImageActivity.formatPageIndicator(selected, size));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int scrolled, float positionOffset, int positionOffsetPixels) {
            }
        });
        // Opens the pager on the requested image.
        this.viewPager.setCurrentItem(this.currentPosition);
        this.findViewById(Ids.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same index is removed from imageUris and from the adapter's images list,
                // then notifyDataSetChanged makes the pager redraw.
                ReviewImageActivity.this.imageUris.remove(ReviewImageActivity.this.currentPosition);
                ImagePagerAdapter adapter = ReviewImageActivity.this.imageAdapter;
                adapter.images.remove(ReviewImageActivity.this.currentPosition);
                adapter.notifyDataSetChanged();
                if (ReviewImageActivity.this.imageUris.size() > 0) {
                    // Moves back one page, or stays at 0 when the first image was deleted. For
                    // example, deleting index 2 of 3 leaves 2 images and shows index 1 titled "2 /
                    // 2".
                    if (ReviewImageActivity.this.currentPosition > 0) {
                        ReviewImageActivity.this.currentPosition = ReviewImageActivity.this.currentPosition - 1;
                    }

                    ReviewImageActivity.this.viewPager.setCurrentItem(ReviewImageActivity.this.currentPosition);
                    ReviewImageActivity.this.titleView.setText(ReviewImageActivity.formatPageIndicator(ReviewImageActivity.this.currentPosition, ReviewImageActivity.this.imageUris.size()));
                } else {
                    // Deleting the only remaining image returns an empty list and closes the
                    // screen.
                    ReviewImageActivity.this.returnImagePaths();
                    ReviewImageActivity.this.finish();
                }

            }
        });
    }

    @Override
    public final void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives the edited list.
        this.returnImagePaths();
        super.onBackPressed();
    }

    /**
     * Turns the zero-based position into a one-based label: position 0 with count 4 gives "1 / 4".
     */
    public static String formatPageIndicator(int position, int count) {
        position += 1;
        return String.format("%d / %d", Integer.valueOf(position), Integer.valueOf(count));
    }

    public final void returnImagePaths() {
        Intent result = new Intent();
        result.putParcelableArrayListExtra("image_path", this.imageUris);
        // -1 is Activity.RESULT_OK, the result code FeedbackActivity.onActivityResult checks for.
        this.setResult(-1, result);
    }
}

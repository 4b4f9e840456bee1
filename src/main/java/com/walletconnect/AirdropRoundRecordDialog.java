/*
 * Dialog that lists RoundRecord items in a RecyclerView and loads them through a
 * RoundRecordPresenter. bindViews attaches the presenter with the dialog as its callback, wires
 * the close button and the list, then posts the fetch to the main thread. The presenter answers
 * through submitRecords, which replaces the list contents. dismiss releases the presenter and
 * drops any queued main-thread work, so a pending fetch posted by bindViews does not run after the
 * dialog has gone.
 */
package com.walletconnect;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.meta.avive.R;
import com.pridadex.ui.main.airdrop.domain.RoundRecord;

import java.util.List;

public final class AirdropRoundRecordDialog extends LoadingDialog implements RoundRecordPresenter.Callback {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Only one item type is registered, under DEFAULT_FLAGS (0), so every record is shown with
     * round_record_item and a RoundRecordViewHolder.
     */
    public final ItemList<RoundRecord, RoundRecordViewHolder> adapter = new ItemList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final RoundRecordPresenter presenter = new RoundRecordPresenter();

    public AirdropRoundRecordDialog(FragmentActivity activity) {
        super(activity);
        adapter.addItemType(DEFAULT_FLAGS, R.layout.round_record_item, RoundRecordViewHolder.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.airdrop_round_record_list_dialog;
    }

    @Override
    public final void bindViews() {
        // Attaching before any view lookup means that a missing child, which throws below, still
        // leaves the presenter attached.
        presenter.attach(getContext(), this);

        View container = findViewById(R.id.dialog_container);
        // missingId is advanced before each lookup, so when a check fails it names the first
        // required child that was absent, in the order btn_close, recycler_view,
        // view_constraintLayout.
        int missingId = R.id.btn_close;
        View expandClose = (ImageView) ViewBindings.findChildViewById(container, R.id.btn_close);
        if (expandClose != null) {
            LinearLayout rootLayout = (LinearLayout) container;
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(container, R.id.recycler_view);
            if (recyclerView != null) {
                missingId = R.id.view_constraintLayout;
                if ((ConstraintLayout) ViewBindings.findChildViewById(container, R.id.view_constraintLayout) != null) {
                    expandClose.setOnClickListener(new ClickListenerAdapter(view -> dismiss()));

                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                    // Posting instead of calling directly defers the fetch until after bindViews
                    // returns and the list already has its adapter and layout manager.
                    mainHandler.post(presenter::fetchRoundRecord);
                    return;
                }
            }
        }
        // Same failure message as a generated view binding when a required child is missing.
        String resourceName = container.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        presenter.release();
        // Removes every pending callback and message, including a fetch that was posted but has
        // not run yet.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void submitRecords(List<RoundRecord> records) {
        // Clearing first makes each delivery replace the list instead of appending to earlier
        // records.
        adapter.clear();
        adapter.addItems(records);
    }
}

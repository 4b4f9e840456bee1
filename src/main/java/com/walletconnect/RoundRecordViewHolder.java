/*
 * Shows one airdrop round record in a list row. The row binding is built lazily on first access by
 * finding the round and token text views. bind fills them with the round number, the airdrop time
 * formatted to the minute, and the token amount formatted through a string resource.
 */
package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meta.avive.R;
import com.pridadex.ui.main.airdrop.domain.RoundRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class RoundRecordViewHolder extends BaseViewHolder2<RoundRecord> {
    /**
     * The US locale keeps digits consistent across devices. Formatting uses the device's default
     * time zone.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    public final Lazy<RoundRecordItemBinding> binding;

    public RoundRecordViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        // i holds the id currently being searched, so the exception names whichever required view
        // is missing.
        this.binding = LazyKt.lazy(() -> {
            int i = R.id.record_received_round_tv;
            TextView tvAround = (TextView) ViewBindings.findChildViewById(view, R.id.record_received_round_tv);
            if (tvAround != null) {
                i = R.id.record_received_token_tv;
                TextView tvTokenAmount = (TextView) ViewBindings.findChildViewById(view, R.id.record_received_token_tv);
                if (tvTokenAmount != null) {
                    return new RoundRecordItemBinding((LinearLayout) view, tvAround, tvTokenAmount);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        });
    }

    @Override
    public final void bind(int position, Object item) {
        RoundRecord roundRecord = (RoundRecord) item;
        Intrinsics.checkNotNullParameter(roundRecord, "item");
        RoundRecordItemBinding binding = this.binding.getValue();
        // airdropAt holds seconds. Multiplying by 1000 gives the milliseconds Date expects, so 60
        // becomes 60000.
        String dateString = this.dateFormat.format(new Date(roundRecord.airdropAt * 1000));
        TextView textView = binding.roundText;
        Object[] objArr = new Object[2];
        objArr[0] = roundRecord.roundNumber;
        Intrinsics.checkNotNullExpressionValue(dateString, "date");
        objArr[1] = dateString;
        // The text is a hash sign and the round number, then a space and the formatted date.
        textView.setText(String.format("#%s %s", objArr));
        binding.tokenText.setText(UiUtils.INSTANCE.format(R.string.vv_coin, roundRecord.amount));
    }
}

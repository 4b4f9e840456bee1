/*
 * Fetches the mint list through MintRepository's service and hands the view a list of RoundRecord
 * objects. fetchRoundRecord shows loading and enqueues the call. In the callback it hides loading,
 * parses each entry of the data's list array with CommonUtils.fromJson, and submits the result.
 */
package com.walletconnect;

import com.pridadex.ui.main.airdrop.domain.RoundRecord;
import com.simple.mvp.BasePresenter;
import com.simple.mvp.views.LoadingMvpView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Call;

/**
 * Loads the user's past airdrop rounds (/v1/mint/list/, data {list: [RoundRecord]}).
 */
public final class RoundRecordPresenter extends BasePresenter<RoundRecordPresenter.Callback> {

    public interface Callback extends LoadingMvpView {
        void submitRecords(List<RoundRecord> records);
    }

    public final MintRepository api = new MintRepository();

    public final void fetchRoundRecord() {
        getView().showLoading();
        MintApi2 service = api.getService();
        Call<ResponseBody> call = service != null ? service.getMintList() : null;
        if (call == null) {
            return;
        }
        call.enqueue(new CallbackAdapter<>((ResponseCallback<JSONObject>) (error, data) -> {
            getView().hideLoading();
            List<RoundRecord> records = new ArrayList<>();
            // A null data or a missing list array gives zero iterations, so submitRecords still
            // runs with an empty list. The error argument is not read.
            JSONArray list = data != null ? data.optJSONArray("list") : null;
            for (int i = 0; list != null && i < list.length(); i++) {
                records.add(CommonUtils.fromJson(list.optJSONObject(i).toString(), RoundRecord.class));
            }
            getView().submitRecords(records);
        }, new JsonDataConverter()));
    }
}

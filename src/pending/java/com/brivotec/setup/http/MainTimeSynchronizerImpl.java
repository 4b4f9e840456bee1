package com.brivotec.setup.http;

import callback.CallbackSubscriber;

import com.brivotec.retrofit.timesync.TimeSyncCallback;
import com.brivotec.retrofit.timesync.TimeSynchronizer;

import ja.c0_2;

import json.JsonHelper;

import repository.BaseRepository;

import ya.t_2;

/**
 * Same flow as TimeSynchronizerImpl, but against /v1/user/serverinfo/ with
 * MainTimeSyncResponseHandler handling the reply.
 */
public class MainTimeSynchronizerImpl extends BaseRepository<MainTimeSynchronizerImpl.TimeSyncApi> implements TimeSynchronizer {

    public interface TimeSyncApi {
        @ya.f_2("/v1/user/serverinfo/")
        xa.b_2<c0_2> getServerInfo(@t_2("device_ts") int deviceTimestamp);
    }

    public MainTimeSynchronizerImpl() {
        // Defaults to BaseRepository.baseUrl. Use the String constructor for another host.
        this(BaseRepository.baseUrl);
    }

    public MainTimeSynchronizerImpl(String str) {
        super(str);
    }

    @Override
    public void syncTimestamp(int deviceTimestamp, TimeSyncCallback timeSyncCallback) {
        ((TimeSyncApi) getService()).getServerInfo(deviceTimestamp).g(new CallbackSubscriber<>(new MainTimeSyncResponseHandler(timeSyncCallback), JsonHelper.defaultHandler));
    }
}

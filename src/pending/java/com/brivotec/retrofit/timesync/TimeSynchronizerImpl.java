package com.brivotec.retrofit.timesync;

import callback.CallbackSubscriber;

import ja.c0_2;

import json.JsonHelper;

import repository.BaseRepository;

import ya.t_2;

/**
 * Sends the device timestamp to /v1/u/serverinfo/ and passes the reply to TimeSyncResponseHandler.
 */
public class TimeSynchronizerImpl extends BaseRepository<TimeSynchronizerImpl.TimeSyncApi> implements TimeSynchronizer {

    public interface TimeSyncApi {
        @ya.f_2("/v1/u/serverinfo/")
        xa.b_2<c0_2> getServerInfo(@t_2("device_ts") int deviceTimestamp);
    }

    public TimeSynchronizerImpl() {
        // Defaults to the shared BaseRepository.baseUrl.
        this(BaseRepository.baseUrl);
    }

    public TimeSynchronizerImpl(String str) {
        super(str);
    }

    @Override
    public void syncTimestamp(int deviceTimestamp, TimeSyncCallback timeSyncCallback) {
        ((TimeSyncApi) getService()).getServerInfo(deviceTimestamp).g(new CallbackSubscriber<>(new TimeSyncResponseHandler(timeSyncCallback), JsonHelper.defaultHandler));
    }
}

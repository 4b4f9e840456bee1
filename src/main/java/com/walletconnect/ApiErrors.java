package com.walletconnect;

import retrofit2.Response;

public final class ApiErrors {

    /** Reads the error a failed response carries. */
    public interface ApiErrorParser {
        RequestError parse(Response<?> response);
    }
}

package com.walletconnect;

import java.util.HashMap;
import java.util.Map;

public final class ApiClient {

    private ApiClient() {
    }

    /**
     * Supplies what goes with the app's requests: the common parameters, extra ones and the
     * signed-in user's token.
     */
    public interface ParamsProvider {
        Map<String, String> getParams();

        HashMap getExtras();

        String getToken();
    }
}

package com.pridadex.ui.setting;

import com.pridadex.domains.AppLang;
import com.walletconnect.b00;
import com.walletconnect.l73;
import com.walletconnect.t62;
import com.walletconnect.y14;

public final class LanguageCallback extends b00 {
    public final SettingPresenter presenter;
    public final AppLang lang;

    public LanguageCallback(SettingPresenter presenter, AppLang lang) {
        this.presenter = presenter;
        this.lang = lang;
    }

    @Override
    public final void d(y14 error, Object data) {
        Boolean result = (Boolean) data;
        // Here super.d runs before u(), which is the reverse order from InitiateStoneCallback.
        super.d(error, result);
        presenter.f().u();
        if (error == null && t62.a(result, Boolean.TRUE)) {
            presenter.f().showLanguage(lang);
        } else if (error != null) {
            // Every error shows only its numeric code, with no special cases for -1 or 300777.
            l73.i(String.valueOf(error.a));
        }
    }
}

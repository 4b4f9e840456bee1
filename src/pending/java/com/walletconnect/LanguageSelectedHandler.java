package com.walletconnect;

import com.pridadex.domains.AppLang;
import com.pridadex.ui.setting.LanguageUpdateCallback;
import com.pridadex.ui.setting.SettingActivity;
import com.pridadex.ui.setting.SettingPresenter;

import org.json.JSONObject;

public final class LanguageSelectedHandler extends LambdaBase implements SingleArgFunction {
    public final SettingActivity activity;

    public LanguageSelectedHandler(SettingActivity activity) {
        // The 1 is the arity: this function takes exactly one argument.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        var lang = (AppLang) arg;
        NullChecks.checkNotNullParameter(lang, "lang");
        SettingPresenter presenter = activity.presenter;
        // Loading is shown before the request. The outcome goes to LanguageUpdateCallback.
        presenter.getView().showLoading();
        String uiLang = lang.getLangCode();
        LanguageUpdateCallback callback = new LanguageUpdateCallback(presenter, lang);
        SettingModel model = presenter.model;
        NullChecks.checkNotNullParameter(uiLang, "uiLang");
        JSONObject object = new JSONObject();
        // The request body carries only the ui_lang key.
        JsonUtils.put(object, "ui_lang", uiLang);
        ((SettingApi) model.getApi()).updateSetting(SettingModel.toRequestBody(object))
                .subscribe(new ResultObserver<>(callback, ErrorHandlers.DEFAULT));
        // The return value carries nothing.
        return UnitValue.INSTANCE;
    }
}

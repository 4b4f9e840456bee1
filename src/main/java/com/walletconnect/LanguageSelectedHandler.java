/*
 * A Kotlin one-argument function that runs when a language is picked. It shows loading, then
 * asynchronously posts a JSON body holding the language label under ui_lang through the
 * presenter's settings repository. The reply is parsed by SuccessParser and passed to a
 * LanguageCallback built for this presenter and language. invoke returns Unit right away, before
 * the reply arrives.
 */
package com.walletconnect;

import com.pridadex.domains.AppLang;
import com.pridadex.ui.setting.LanguageCallback;
import com.pridadex.ui.setting.SettingActivity;
import com.pridadex.ui.setting.SettingPresenter;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanguageSelectedHandler extends Lambda implements Function1 {
    public final SettingActivity activity;

    public LanguageSelectedHandler(SettingActivity activity) {
        // An arity of 1 tells Kotlin's Lambda base that this matches Function1.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        var lang = (AppLang) arg;
        Intrinsics.checkNotNullParameter(lang, "lang");
        SettingPresenter presenter = activity.getPresenter();
        // Loading is shown before the request. The outcome goes to LanguageCallback.
        presenter.getView().showLoading();
        String uiLang = lang.getLabel();
        LanguageCallback callback = new LanguageCallback(presenter, lang);
        ApiService<UserApi> model = presenter.settingRepo;
        Intrinsics.checkNotNullParameter(uiLang, "uiLang");
        JSONObject object = new JSONObject();
        // For a label such as "en", the body posted is {"ui_lang":"en"}.
        JsonHelper.put(object, "ui_lang", uiLang);
        model.getService().post(ApiService.postJson(object))
                .enqueue(new CallbackAdapter<>(callback, SuccessParser.PARSER));
        return Unit.INSTANCE;
    }
}

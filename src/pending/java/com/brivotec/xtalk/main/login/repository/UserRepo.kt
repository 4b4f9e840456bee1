/*
 * Sends user account requests through BaseRepository's UserApi. Each method either packs its
 * arguments into a JSONObject and turns it into a body with createRequestBody, or passes ids and
 * paging values directly, then enqueues the call with a ParserCallback bound to the caller's
 * listener. Login and user-info replies go through private ParserCallback subclasses whose
 * onResult also writes shared state: the login callbacks put the token and account flags into
 * MmkvHolder.mmkv and save the raw reply to UserSessionHolder.session, while UserInfoCallback
 * saves only the signed-in user's profile. Every call is asynchronous, so results arrive later
 * through the listeners.
 */
package com.brivotec.xtalk.main.login.repository

import android.text.TextUtils
import api.UserApi
import callback.ParserCallback
import com.brivotec.setup.http.HttpConfig
import com.brivotec.user.domain.User
import json.JsonHelper
import listener.DataListener
import listener.SimpleListener
import logging.Logger
import org.json.JSONObject
import parser.VoidParser
import repository.BaseRepository
import session.UserSession
import session.UserSessionHolder
import storage.MmkvHolder
import userinfo.UserParser
import userlist.UserListParser

@Suppress("UNCHECKED_CAST")
class UserRepo : BaseRepository<UserApi>(HttpConfig.baseUrl) {

    companion object {
        /**
         * Sent as the size argument with every paged request (block, fan and follow lists), so
         * each page asks for 20 users.
         */
        const val PAGE_SIZE: Int = 20
    }

    /**
     * 绑定邀请码
     */

    fun bindActiveCode(code: String, listener: DataListener<JSONObject>) {
        val data = JSONObject()
        JsonHelper.put(data, "invite_code", code)
        // The reply reaches the listener as a raw JSONObject through JsonHelper.jsonParser rather
        // than as a typed model.
        this.api.bindInviteCode(BaseRepository.createRequestBody(data)).enqueue(
            ParserCallback(listener, JsonHelper.jsonParser)
        )
    }

    /**
     * Logs in with a one-time code sent as account_credentials; OtpLoginCallback then stores the
     * token and session, writing account into the reply as phone.
     */
    fun otpLogin(
        account: String,
        accountType: String,
        countryCode: String,
        code: String,
        googleCode: String,
        link: String?,
        listener: DataListener<User>
    ) {

        var activationLink: String?

        val data = JSONObject()
        JsonHelper.put(data, "account_type", accountType)
        JsonHelper.put(data, "account_id", account)
        JsonHelper.put(data, "account_credentials", code)
        JsonHelper.put(data, "google_auth_code", googleCode)



        // deferred_link is added only for a non-null, non-empty link; both null and an empty
        // string leave the field out of the body.
        if (link != null) {
            activationLink = link
            if (!TextUtils.isEmpty(activationLink)) {
                JsonHelper.put(data, "deferred_link", activationLink)
            }
        }
        // The callback receives the account so it can copy it into the reply before the session is
        // saved.
        this.api.login(createRequestBody(data))
            .enqueue(OtpLoginCallback(listener, this, account))
    }

    /**
     * 统一登录
     */

    fun platformLogin(user: User, googleCode: String, listener: DataListener<JSONObject>) {
        // Unlike the other logins, no account_id is sent: the account is identified by
        // user.accountType and user.authCode, and PlatformLoginCallback keeps user so it can store
        // those two values.
        val data = JSONObject()
        JsonHelper.put(data, "account_type", user.accountType)
        JsonHelper.put(data, "account_credentials", user.authCode)
        JsonHelper.put(data, "google_auth_code", googleCode)
        createRequestBody(data).let {
            api.login(it).enqueue(PlatformLoginCallback(listener, this, user))
        }
    }

    /**
     * Same body as otpLogin except that the password field replaces account_credentials; the
     * optional link is handled the same way.
     */
    fun pwdLogin(
        account: String,
        accountType: String,
        countryCode: String,
        password: String,
        googleCode: String,
        link: String?,
        listener: DataListener<User>
    ) {
        var activationLink: String?
        val data = JSONObject()
        JsonHelper.put(data, "account_type", accountType)
        JsonHelper.put(data, "account_id", account)
        JsonHelper.put(data, "password", password)
        JsonHelper.put(data, "google_auth_code", googleCode)
        if (link != null) {
            activationLink = link
            if (!TextUtils.isEmpty(activationLink)) {
                JsonHelper.put(data, "deferred_link", activationLink)
            }
        }
        this.api.login(createRequestBody(data))
            .enqueue(PwdLoginCallback(listener, this, account))
    }

    /**
     * 发送验证码
     */

    fun sendOptCode(
        account: String,
        accountType: String,
        scene: String,
        listener: SimpleListener
    ) {
        // Asks the server to send a code to account; scene is passed through unchanged, and
        // verifySmsCode sends a scene field as well.
        val data = JSONObject()
        JsonHelper.put(data, "account_id", account)
        JsonHelper.put(data, "account_type", accountType)
        JsonHelper.put(data, "scene", scene)
        createRequestBody(data).let {
            api.sendOtpCode(it).enqueue(ParserCallback(listener, VoidParser.instance))
        }
    }

    fun setEmail(email: String, otpCode: String, verifyKey: String, listener: SimpleListener) {
        // The code travels as email_code together with verify_key in one body; the reply goes
        // through VoidParser.instance to the SimpleListener.
        val data = JSONObject()
        JsonHelper.put(data, "email", email)
        JsonHelper.put(data, "email_code", otpCode)
        JsonHelper.put(data, "verify_key", verifyKey)
        createRequestBody(data).let {
            api.setEmail(it).enqueue(ParserCallback(listener, VoidParser.instance))
        }
    }

    fun setPassword(password: String, verifyKey: String, listener: SimpleListener) {
        val data = JSONObject()
        JsonHelper.put(data, "password", password)
        JsonHelper.put(data, "verify_key", verifyKey)
        createRequestBody(data).let {
            api.setPassword(it).enqueue(ParserCallback(listener, VoidParser.instance))
        }
    }

    /**
     * The SMS code is sent as phone_sms_code, where setEmail uses email_code.
     */
    fun setPhone(phone: String, smsCode: String, verifyKey: String, listener: SimpleListener) {
        val data = JSONObject()
        JsonHelper.put(data, "phone", phone)
        JsonHelper.put(data, "phone_sms_code", smsCode)
        JsonHelper.put(data, "verify_key", verifyKey)
        createRequestBody(data).let {
            api.setPhone(it).enqueue(ParserCallback(listener, VoidParser.instance))
        }
    }


    /**
     * 设置对话语言
     */

    fun setTalkLang(lang: String, listener: SimpleListener) {
        val data = JSONObject()
        JsonHelper.put(data, "talk_lang", lang)
        createRequestBody(data).let {
            api.setTalkLang(it).enqueue(ParserCallback(listener, VoidParser.instance))
        }
    }

    /**
     * 更新对话语言
     */

    fun updateTalkLang(lang: String, listener: DataListener<JSONObject>) {
        // Sends the same talk_lang body as setTalkLang but to updateTalkLang, and hands the raw
        // JSONObject reply to the listener instead of using VoidParser.
        val data = JSONObject()
        JsonHelper.put(data, "talk_lang", lang)
        createRequestBody(data).let {
            api.updateTalkLang(it).enqueue(ParserCallback(listener, JsonHelper.jsonParser))
        }
    }

    /**
     * 更新系统语言
     */
    fun updateUiLang(label: String, listener: SimpleListener) {
        val data = JSONObject()
        JsonHelper.put(data, "ui_lang", label)
        createRequestBody(data).let {
            // The UI language goes through the general updateProfile endpoint with a single
            // ui_lang field, the same endpoint updateUser calls.
            api.updateProfile(it).enqueue(ParserCallback(listener, VoidParser.instance))
        }
    }

    /**
     * 更新用户信息
     */

    fun updateUser(user: User, listener: DataListener<User>) {
        // Only non-empty avatar and name are put in the body, so an empty value is never sent;
        // with both empty the request body is an empty JSON object. The reply is parsed into a
        // User by UserParser.instance.
        val data = JSONObject()
        if (!TextUtils.isEmpty(user.avatar)) {
            JsonHelper.put(data, "avatar", user.avatar)
        }
        if (!TextUtils.isEmpty(user.name)) {
            JsonHelper.put(data, "name", user.name)
        }

        createRequestBody(data).let {
            api.updateProfile(it).enqueue(ParserCallback(listener, UserParser.instance))
        }
    }

    fun verifySmsCode(
        account: String,
        accountType: String,
        code: String,
        scene: String,
        listener: SimpleListener
    ) {
        val data = JSONObject()
        JsonHelper.put(data, "scene", scene)
        JsonHelper.put(data, "account_type", accountType)
        JsonHelper.put(data, "account_id", account)
        JsonHelper.put(data, "code", code)
        createRequestBody(data).let {
            api.verifySmsCode(it).enqueue(ParserCallback(listener, VoidParser.instance))
        }
    }

    fun blockUser(userId: String, listener: SimpleListener) {
        api.blockUser(userId)
            .enqueue(ParserCallback(listener, VoidParser.instance))
    }

    fun fetchBlockList(page: Int, listener: DataListener<MutableList<User?>?>) {

        // page is passed as given; UserListParser.instance turns the reply into a list whose
        // entries are typed as nullable.
        api.fetchBlockList(page, PAGE_SIZE)
            .enqueue(ParserCallback(listener, UserListParser.instance))
    }

    fun fetchDid(listener: DataListener<JSONObject>) {
        api.fetchDid()
            .enqueue(ParserCallback(listener, JsonHelper.jsonParser))
    }

    fun fetchFanList(userId: String, page: Int, listener: DataListener<MutableList<User?>?>) {
        api.fetchFanList(userId, page, PAGE_SIZE)
            .enqueue(ParserCallback(listener, UserListParser.instance))
    }

    fun fetchFollowList(userId: String, page: Int, listener: DataListener<MutableList<User?>?>) {
        api.fetchFollowList(userId, page, PAGE_SIZE)
            .enqueue(ParserCallback(listener, UserListParser.instance))
    }

    fun fetchUserConfig(listener: DataListener<JSONObject>) {
        api.fetchUserConfig().enqueue(ParserCallback(listener, JsonHelper.jsonParser))
    }

    fun fetchUserInfo(userId: String, listener: DataListener<User>) {
        // UserInfoCallback makes a fetch of the signed-in user's own profile also refresh the
        // stored session.
        api.fetchUserInfo(userId).enqueue(UserInfoCallback(listener, userId))
    }

    fun followUser(userId: String, listener: SimpleListener) {
        api.followUser(userId).enqueue(ParserCallback(listener, VoidParser.instance))
    }

    fun unBlockUser(userId: String, listener: SimpleListener) {
        api.unBlockUser(userId)
            .enqueue(ParserCallback(listener, VoidParser.instance))
    }

    fun unFollowUser(userId: String, listener: SimpleListener) {
        api.unFollowUser(userId)
            .enqueue(ParserCallback(listener, VoidParser.instance))
    }

    /**
     * Parses the reply with UserParser.instance; onResult persists the raw reply only when it
     * belongs to the current user.
     */
    private class UserInfoCallback internal constructor(
        listener: DataListener<User>,
        private val userId: String?
    ) : ParserCallback<User>(listener, UserParser.instance) {
        override fun onResult(raw: Any?, user: Any?) {
            val raw = raw as JSONObject?
            val user = user as User?
            val sessionHolder: UserSession = UserSessionHolder.session
            // Saves only when userId is non-empty, matches the session's current user id ignoring
            // case, and raw is present. For example, fetching "ab12" while signed in as "AB12"
            // saves the reply, while another user's profile leaves the session untouched.
            if (!TextUtils.isEmpty(userId) && sessionHolder.currentUser().id
                    .equals(userId, ignoreCase = true) && raw != null
            ) {
                sessionHolder.save(raw)
            }
        }
    }

    /**
     * Handles the OTP login reply: the raw JSON feeds MMKV and the session, and the User parsed by
     * UserParser.instance supplies accountType and authCode.
     */
    private class OtpLoginCallback internal constructor(
        listener: DataListener<User>,
        repo: UserRepo,
        account: String?
    ) : ParserCallback<User>(
        listener,
        UserParser.instance
    ) {
        private val account: String?
        private val repo: UserRepo

        init {
            this.repo = repo
            this.account = account
        }

        override fun onResult(raw: Any?, user: Any?) {
            var raw = raw as JSONObject?
            val user = user as User?
            if (raw != null) {
                // The account is written into data as phone before session.save below, so the
                // saved session carries the login account; this step must stay ahead of the save.
                val data2 = raw.optJSONObject("data")
                if (data2 != null)
                    data2.put("phone", this.account)
            }
            var str: String? = null
            if (raw != null) {
                val data3 = raw.optJSONObject("data")
                if (data3 != null) {
                    // optString returns an empty string and optBoolean returns false for missing
                    // keys, so every MMKV key is written whenever data exists, even if the server
                    // omitted that field. USER_PHONE reads back the phone just put in above.
                    val token = data3.optString("token")
                    MmkvHolder.mmkv.putString("USER_TOKEN", token)
                    MmkvHolder.mmkv
                        .putBoolean("NEED_INVITE_CODE", data3.optBoolean("need_invite_code"))
                    MmkvHolder.mmkv
                        .putBoolean("NEED_TALK_LANG", data3.optBoolean("need_talk_lang"))
                    MmkvHolder.mmkv
                        .putBoolean("IS_GOOGLE_AUTH_OPEN", data3.optBoolean("need_google_code"))
                    MmkvHolder.mmkv.putBoolean("IS_FIRST", data3.optBoolean("is_first"))
                    MmkvHolder.mmkv.putString("USER_PHONE", data3.optString("phone"))
                    // user is the parsed result and may be null, in which case null is stored for
                    // USER_TYPE and USER_AUTH_CODE.
                    MmkvHolder.mmkv.putString("USER_TYPE", user?.accountType)
                    MmkvHolder.mmkv.putString("USER_AUTH_CODE", user?.authCode)
                }
            }
            var num: Int? = null
            if (raw != null) {
                val data4 = raw.optJSONObject("data")
                // Because optString never returns null, str is non-null whenever data exists; it
                // stays null only when raw has no data object.
                str = data4?.optString("token")
            }
            if (raw != null) {
                val data5 = raw.optJSONObject("data")
                if (data5 != null) {
                    val data6 = data5.optJSONObject("user")
                    if (data6 != null) {
                        // optInt yields 0 when id is absent, so num is set whenever data.user is
                        // an object, whatever its id.
                        num = Integer.valueOf(data6.optInt("id"))
                    }
                }
            }
            // The session is saved only when data.user exists. For example,
            // {"data":{"token":"t","user":{"id":5}}} is saved with phone added, while
            // {"data":{"token":"t"}} updates MMKV but not the session. The log line masks the
            // token.
            if (num != null) {
                num = Integer.valueOf(num.toInt())
                if (str != null) {
                    UserSessionHolder.session.save(raw)
                    Logger.log("###", "user token -> ***")
                }
            }
        }
    }


    /**
     * Follows the OtpLoginCallback steps, but parses the reply as a JSONObject and takes
     * accountType and authCode from the User given to platformLogin rather than from a parsed
     * result.
     */
    private class PlatformLoginCallback internal constructor(
        listener: DataListener<JSONObject>,
        repo: UserRepo,
        user: User
    ) : ParserCallback<JSONObject>(listener, JsonHelper.jsonParser) {
        private val repo: UserRepo
        private val user: User

        init {
            this.repo = repo
            this.user = user
        }

        override fun onResult(
            raw: Any?,
            data: Any?
        ) {
            val raw = raw as JSONObject?
            val data = data as JSONObject?

            if (raw != null) {
                val data2 = raw.optJSONObject("data")
                if (data2 != null)
                    // No account string exists for a platform login, so an empty phone is written
                    // before the save, and USER_PHONE below stores that empty value.
                    data2.put("phone", "")
            }

            var str: String? = null
            if (raw != null) {
                val data3 = raw.optJSONObject("data")
                if (data3 != null) {
                    val token = data3.optString("token")
                    MmkvHolder.mmkv.putString("USER_TOKEN", token)
                    MmkvHolder.mmkv
                        .putBoolean("NEED_INVITE_CODE", data3.optBoolean("need_invite_code"))
                    MmkvHolder.mmkv
                        .putBoolean("NEED_TALK_LANG", data3.optBoolean("need_talk_lang"))
                    MmkvHolder.mmkv
                        .putBoolean("IS_GOOGLE_AUTH_OPEN", data3.optBoolean("need_google_code"))
                    MmkvHolder.mmkv.putBoolean("IS_FIRST", data3.optBoolean("is_first"))
                    MmkvHolder.mmkv.putString("USER_PHONE", data3.optString("phone"))
                    MmkvHolder.mmkv.putString("USER_TYPE", user.accountType)
                    MmkvHolder.mmkv.putString("USER_AUTH_CODE", user.authCode)
                }
            }

            var num: Int? = null
            if (raw != null) {
                val data4 = raw.optJSONObject("data")
                str = data4?.optString("token")
            }

            if (raw != null) {
                val data5 = raw.optJSONObject("data")
                if (data5 != null) {
                    val data6 = data5.optJSONObject("user")
                    if (data6 != null) {
                        num = Integer.valueOf(data6.optInt("id"))
                    }
                }
            }

            // As in OtpLoginCallback, saving needs a data.user object; a non-null token string
            // already follows from data being present.
            if (num != null) {
                num = Integer.valueOf(num.toInt())
                if (str != null) {
                    UserSessionHolder.session.save(raw)
                    Logger.log("###", "user token -> ***")
                }
            }
        }
    }

    /**
     * Runs the OtpLoginCallback steps for a password login: the account becomes data.phone, MMKV
     * receives the token and flags, and the session is saved when data.user is present.
     */
    private class PwdLoginCallback internal constructor(
        listener: DataListener<User>,
        repo: UserRepo,
        account: String?
    ) : ParserCallback<User>(
        listener,
        UserParser.instance
    ) {
        private val account: String?
        private val repo: UserRepo

        init {
            this.repo = repo
            this.account = account
        }

        override fun onResult(raw: Any?, user: Any?) {
            var raw = raw as JSONObject?
            val user = user as User?
            if (raw != null) {
                val data2 = raw.optJSONObject("data")
                if (data2 != null)
                    // Must run before session.save, which stores this same raw object with the
                    // phone included.
                    data2.put("phone", this.account)
            }
            var str: String? = null
            if (raw != null) {
                val data3 = raw.optJSONObject("data")
                if (data3 != null) {
                    val token = data3.optString("token")
                    MmkvHolder.mmkv.putString("USER_TOKEN", token)
                    MmkvHolder.mmkv
                        .putBoolean("NEED_INVITE_CODE", data3.optBoolean("need_invite_code"))
                    MmkvHolder.mmkv
                        .putBoolean("NEED_TALK_LANG", data3.optBoolean("need_talk_lang"))
                    MmkvHolder.mmkv
                        .putBoolean("IS_GOOGLE_AUTH_OPEN", data3.optBoolean("need_google_code"))
                    MmkvHolder.mmkv.putBoolean("IS_FIRST", data3.optBoolean("is_first"))
                    MmkvHolder.mmkv.putString("USER_PHONE", data3.optString("phone"))
                    MmkvHolder.mmkv.putString("USER_TYPE", user?.accountType)
                    MmkvHolder.mmkv.putString("USER_AUTH_CODE", user?.authCode)
                }
            }
            var num: Int? = null
            if (raw != null) {
                val data4 = raw.optJSONObject("data")
                str = data4?.optString("token")
            }
            if (raw != null) {
                val data5 = raw.optJSONObject("data")
                if (data5 != null) {
                    val data6 = data5.optJSONObject("user")
                    if (data6 != null) {
                        num = Integer.valueOf(data6.optInt("id"))
                    }
                }
            }
            // Same save condition as the other login callbacks: a data.user object must be present
            // in the reply.
            if (num != null) {
                val intValue = num.toInt()
                if (str != null) {
                    UserSessionHolder.session.save(raw)
                    Logger.log("###", "user token -> ***")
                }
            }
        }
    }
}

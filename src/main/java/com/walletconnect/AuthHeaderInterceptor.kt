/*
 * Signs each outgoing OkHttp request by choosing an Authorization header and MAC key from the
 * Auth-Type header and appending project, device, random-string and timestamp query parameters. It
 * then gathers every query value, the body's fields and the MAC key into one sorted map,
 * serializes it as JSON and appends the lowercase SHA-256 hex of that JSON as a "mac" query
 * parameter. Every call makes a new random string and seconds timestamp, so each request carries
 * its own MAC.
 */
package com.walletconnect

import android.net.Uri
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import okio.Buffer
import org.apache.commons.codec.digest.DigestUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.DeviceUtils
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.TreeMap
import java.util.UUID

class AuthHeaderInterceptor: Interceptor {
    /**
     * serializeNulls writes null-valued body fields as "key":null, so they are still part of the
     * signed JSON.
     */
    private val gson = GsonUtils.getGson().newBuilder().serializeNulls().create()
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val requestBuilder = realChain.request().newBuilder()
        val request = realChain.request()
        val macKey : String
        val authorization : String
        // Only the exact value "Basic" takes the first branch; any other value, or no header at
        // all, uses the stored session's MAC key and token.
        val authType = request.headers["Auth-Type"]
        val randomStr = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis()/1000
        if("Basic" == authType){
            macKey = DigestUtils.sha256Hex("").lowercase(Locale.US)
            authorization = Credentials.basic("", "")
        }else{
            macKey = SessionStore.loadUserData()?.macKey!!
            authorization = "Bearer ${SessionStore.loadUserData()?.token}"
        }
        //set authorization
        requestBuilder.header("Authorization", authorization)
        val httpUrl  = request.url.newBuilder()
        httpUrl.addQueryParameter("project_uuid", ParticleNetwork.getProjectUUID())
        httpUrl.addQueryParameter("project_client_key", ParticleNetwork.getProjectClientID())
        httpUrl.addQueryParameter("project_app_uuid", ParticleNetwork.getProjectAppUUID())
        httpUrl.addQueryParameter("sdk_version", "android_1.0.1")
        httpUrl.addQueryParameter("device_id", DeviceUtils.getDeviceId())
        httpUrl.addQueryParameter("random_str", randomStr)
        httpUrl.addQueryParameter("timestamp", timestamp.toString())
        val url = httpUrl.build()
        // The encoded query holds any parameters the request already had as well as the ones just
        // added, so all of them are signed.
        val formData = url.encodedQuery!!
        //build mac
        val fm = mutableMapOf<String, Any?>()
        //query
        formData.split('&').forEach{
            val keyValues = it.split('=')
            // Uri.decode turns each value back into its raw form before hashing, and a repeated
            // key keeps only its last value.
            fm[keyValues[0]] = Uri.decode(keyValues[1])
        }
        //body
        val requestBody = request.body
        requestBody?.let{
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            val encoding: Charset = requestBody.contentType()?.charset(StandardCharsets.UTF_8)?:StandardCharsets.UTF_8
            val body = buffer.readString(buffer.size, encoding)
            if(body.isNotEmpty()) {
                // Only this exact media type is parsed as a JSON object, whose top-level entries
                // override query keys of the same name; any other body is read as form pairs.
                if(requestBody.contentType() == "application/json; charset=UTF-8".toMediaTypeOrNull()){
                    val dataMap = GsonUtils.getGson().fromJson(body, JsonObject::class.java).asMap()
                    fm.putAll(dataMap)
                }else{
                    body.split('&').forEach{
                        // Pieces without '=' are skipped, so an empty or malformed segment adds
                        // nothing.
                        if(it.contains('=')) {
                            val keyValues = it.split('=')
                            fm[keyValues[0]] = Uri.decode(keyValues[1])
                        }
                    }
                }
            }
        }
        // Set last, so mac_key replaces any query or body field with the same name.
        fm["mac_key"] = macKey
        // TreeMap orders keys by natural String order, so the JSON field order is the same however
        // the map was filled.
        val treeMap = TreeMap<String, Any?>(fm)
        //hash,lowercase
        val mac = DigestUtils.sha256Hex(gson.toJson(treeMap).replace("\"$timestamp\"", timestamp.toString())).lowercase(Locale.ROOT)
        val murlHttpUrl  = url.newBuilder()
        murlHttpUrl.addQueryParameter("mac", mac)
        requestBuilder.url(murlHttpUrl.build())
        requestBuilder.header("Content-Type", "application/json")
        return  chain.proceed(requestBuilder.build())
    }
}

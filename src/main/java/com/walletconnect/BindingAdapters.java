/*
 * Formats token labels into TextViews for data-binding layouts and builds two helper strings: a
 * URL carrying locale, version and device query parameters, and a lowercase hex SHA-256 digest.
 * Both symbol adapters share one rule: prefer a stored symbol; otherwise show the address, with
 * the native-currency marker swapped for the current chain's symbol and long addresses cut to five
 * characters plus an ellipsis. sha256Hex passes its digest through toHex.
 */
package com.walletconnect;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.android.app.muser.domain.User;
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo;
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;
import com.zendetor.api.infrastructure.db.table.SplToken;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.utils.Constants;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.jvm.internal.Intrinsics;

public final class BindingAdapters {

   @BindingAdapter("symbol_format")
   public static final void formatTokenSymbol(TextView textview, TokenInfoJoinSplTokenRates tokenRates) {
      Intrinsics.checkNotNullParameter(textview, "textview");

      String symbol = tokenRates.getTokenInfo().getTokenSymbol();
      if (!TextUtils.isEmpty(symbol)) {
         textview.setText(symbol);
         return;
      }

      symbol = tokenRates.getSymbol();
      if (!TextUtils.isEmpty(symbol)) {
         textview.setText(symbol);
         return;
      }

      symbol = tokenRates.getTokenInfo().getAddress();
      // With no symbol and no address, setText is never called, so the view keeps whatever text it
      // already had.
      if (TextUtils.isEmpty(symbol)) {
         return;
      }

      if (Intrinsics.areEqual(symbol, Constants.INSTANCE.getNATIVE())) {
         symbol = ParticleNetwork.INSTANCE.getChainInfo().getNativeCurrency().getSymbol();
      } else if (symbol.length() > 5) {
         // Example: a 44-character address starting "ABCDEFGH" shows as "ABCDE..."; an address of
         // five or fewer characters is shown whole.
         String substring = symbol.substring(0, 5);
         Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
         symbol = substring + "...";
      }
      textview.setText(symbol);
   }

   @Nullable
   public static StringBuilder appendQueryParams(String originUrl) {
      // Callers must handle a null builder for a null or empty URL.
      if (TextUtils.isEmpty(originUrl)) {
         return null;
      }
      User user = AppSettings2.instance.getCurrentUser();
      StringBuilder url = new StringBuilder(originUrl);

      // Chooses the separator that extends any existing query: "page?a=1" becomes
      // "page?a=1&ui_lang=...", while "page" becomes "page?ui_lang=...".
      if (originUrl.contains("?")) {
         url.append("&");
      } else {
         url.append("?");
      }

      LocaleManager mLocaleManager = LocaleManager.getInstance();
      url.append("ui_lang=")
         .append(mLocaleManager.getLanguage())
         .append("&vcode=");
      Context context = AppContext.getContext();
      // Loads the version only while the static versionCode is still empty, so later calls reuse
      // the value already read.
      if (TextUtils.isEmpty(AppVersionInfo.versionCode)) {
         AppVersionInfo.loadVersion(context);
      }
      url.append(AppVersionInfo.versionCode)
         .append("&did=")
         .append(user.did);

      return url;
   }

   @BindingAdapter("spltoken_name_format")
   public static final void formatSplTokenName(TextView textview, SplTokenJoinTokenInfo tokenJoin) {
      Intrinsics.checkNotNullParameter(textview, "textview");
      Intrinsics.checkNotNullParameter(tokenJoin, "tokenJoin");

      // A null SplToken throws here before any text is set.
      Intrinsics.checkNotNull(tokenJoin.getSplToken());
      boolean empty = TextUtils.isEmpty(tokenJoin.getSplToken().getSymbol());
      SplToken splToken = tokenJoin.getSplToken();
      Intrinsics.checkNotNull(splToken);

      String symbol;
      // A stored symbol is shown as it is, without the five-character cut that applies to
      // addresses.
      if (!empty) {
         symbol = splToken.getSymbol();
      } else {
         symbol = splToken.getAddress();
         if (TextUtils.isEmpty(symbol)) {
            return;
         }

         if (Intrinsics.areEqual(symbol, Constants.INSTANCE.getNATIVE())) {
            symbol = ParticleNetwork.INSTANCE.getChainInfo().getNativeCurrency().getSymbol();
         } else if (symbol.length() > 5) {
            String substring = symbol.substring(0, 5);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            symbol = substring + "...";
         }
      }
      textview.setText(symbol);
   }

   public static String toHex(byte[] data) {
      StringBuffer stringBuffer = new StringBuffer();
      int len = data.length;

      for(int i = 0; i < len; ++i) {
         byte byteItem = data[i];
         // Masking with 255 maps a signed byte into 0..255, so -1 becomes "ff" rather than a
         // sign-extended "ffffffff".
         String hex = Integer.toHexString(byteItem & 255);

         int hexLen = hex.length();
         // Pads single digits so each byte takes two characters: byte 10 gives "a" and is written
         // as "0a". The output is twice the array length.
         if (hexLen == 1) {
            stringBuffer.append("0");
         }

         stringBuffer.append(hex);
      }

      String result = stringBuffer.toString();
      Intrinsics.checkNotNullExpressionValue(result, "stringBuffer.toString()");
      return result;
   }

   public static String sha256Hex(String text) {
      Intrinsics.checkNotNullParameter(text, "str");

      String data = "";
      try {
         MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
         Intrinsics.checkNotNullExpressionValue(messageDigest, "getInstance(\"SHA-256\")");

         String charsetName = "UTF-8";
         Charset charset = Charset.forName(charsetName);
         Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");

         String input = text;
         // Hashes the UTF-8 bytes, so the digest does not depend on the platform's default
         // charset; the 32-byte digest becomes 64 hex characters.
         byte[] bytes = input.getBytes(charset);
         Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
         messageDigest.update(bytes);

         byte[] digest = messageDigest.digest();
         Intrinsics.checkNotNullExpressionValue(digest, "messageDigest.digest()");
         data = toHex(digest);
      } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
      }

      return data;
   }

}

package com.walletconnect;

import android.content.pm.PackageManager;

public final class SigningCertificateChecker {
  /**
   * 验证签名证书是否正确
   *
   * @param packageManager PackageManager
   * @param packageName    包名
   * @param certificate    SHA-256 证书
   * @return 是否验证成功
   */
  public static boolean verifySigningCertificate(
    PackageManager packageManager, String packageName, byte[] certificate) {
    // PackageManager.CERT_INPUT_SHA256
    final int CERTIFICATE_SIGNATURE_TYPE = 1;
    // certificate must be the SHA-256 digest, to match type 1.
    // PackageManager.hasSigningCertificate exists from API level 28.
    return packageManager.hasSigningCertificate(
      packageName, certificate, CERTIFICATE_SIGNATURE_TYPE);
  }

}

/*
 * Zero-argument function that returns the certificate list it was built with.
 */
package com.walletconnect;

import java.security.cert.Certificate;
import java.util.List;

public final class CertificateListSupplier extends AbstractLambda implements Function0 {
    public final List<Certificate> certificates;

    public CertificateListSupplier(List<? extends Certificate> list) {
        super(0);
        // The list is stored by reference, so later changes to it show in invoke's result.
        this.certificates = (List<Certificate>) list;
    }

    @Override
    public final Object invoke() {
        return this.certificates;
    }
}

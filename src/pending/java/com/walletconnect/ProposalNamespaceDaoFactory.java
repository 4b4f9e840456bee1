/*
 * Two-argument factory that looks up the SignDatabase in the given dependency scope and returns
 * its proposal-namespace queries. The second argument is ignored, and a first argument that is not
 * a DependencyScope throws ClassCastException.
 */
package com.walletconnect;

import com.walletconnect.sign.SignDatabase;

public final class ProposalNamespaceDaoFactory extends ArityLambda implements TwoArgFunction {
    public static final ProposalNamespaceDaoFactory INSTANCE = new ProposalNamespaceDaoFactory();

    public ProposalNamespaceDaoFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        DependencyScope scope = (DependencyScope) scopeArg;
        return ((SignDatabase) scope.get(ClassReferences.get(SignDatabase.class), null)).getProposalNamespaceDaoQueries();
    }
}

/*
 * Stores an index, a length and five collaborators, and passes true to BooleanFlagHolder. After
 * every field is assigned, the two inputs are validated, and a ProofSession is built from them
 * without keeping a reference.
 */
package com.walletconnect;

public final class ChannelContext extends BooleanFlagHolder {
    public final int length;
    public final int index;
    public final op1 leftInput;
    public final SessionState rightInput;
    public final Callback2 firstCallback;
    public final Callback2 secondCallback;
    public final lp1 extraInput;

    public ChannelContext(int index, int length, op1 leftInput, SessionState rightInput, Callback2 firstCallback, Callback2 secondCallback, lp1 extraInput) {
        super(true);
        this.length = length;
        this.index = index;
        this.leftInput = leftInput;
        this.rightInput = rightInput;
        this.extraInput = extraInput;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;

        Validator.validate(leftInput, rightInput);
        new ProofSession(leftInput, rightInput);
    }
}

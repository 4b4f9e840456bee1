/*
 * Status policy whose type is always the shared Default status instance; the config and context go
 * to the base class.
 */
package com.walletconnect;

public final class DefaultStatusPolicy extends BaseStatusPolicy {
    public DefaultStatusPolicy(PolicyConfig config, PolicyContext context) {
        super(config, context);
    }

    @Override
    public final StatusType getStatusType() {
        return StatusType.Default.INSTANCE;
    }
}

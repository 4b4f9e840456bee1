package com.walletconnect;

/**
 * Class with no members; it carries no state or behaviour.
 */
public final class EmptyHolder
{
}

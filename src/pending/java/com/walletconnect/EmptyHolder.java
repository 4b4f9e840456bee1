package com.walletconnect;

/**
 * Class with no members; it carries no state or behaviour.
 * Has no fields or methods; only the type itself is usable.
 * Has no fields or methods, only the default constructor.
 */
public final class EmptyHolder
{
}

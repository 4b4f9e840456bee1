/*
 * Empty ViewModel subclass with no members, usable as a shared base type.
 */
package com.walletconnect;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}

package com.walletconnect;

public final class Placeholder {}

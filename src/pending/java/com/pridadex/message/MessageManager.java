package com.pridadex.message;

import android.text.TextUtils;

import com.pridadex.message.domains.Message;
import com.walletconnect.a03;
import com.walletconnect.by0;
import com.walletconnect.c40;
import com.walletconnect.h94;
import com.walletconnect.m14;
import com.walletconnect.mc2;
import com.walletconnect.q03;
import com.walletconnect.r03;
import com.walletconnect.s03;
import com.walletconnect.x03;
import com.walletconnect.yf0;

import java.util.ArrayList;
import java.util.List;

public final class MessageManager extends h94<x03> {

  public final s03 repository = new s03();

  public final void sendMessage(String account, String name, String text) {
    String account2 = account;
    // A null or empty account sends nothing, and the callback never runs.
    if (account2 == null || account2.length() == 0) {
      return;
    }
    q03 c = new q03(this, text, account2);
    m14 repo = this.repository;
    a03 api = (a03) repo.e();
    // If repo.e() gives null, no request is made and the callback is never called.
    if (api != null) {
      // an empty text is sent as null; 10 is passed as a fixed count
      c40 call = api.a(account, name, TextUtils.isEmpty(text) ? null : text, 10);
      if (call != null) {
        call.x(new mc2<>(c, yf0.b_3));
      }
    }
  }

  public final void loadMessages() {
    r03 callback = new r03(this);
    m14 repo = this.repository;
    mc2 adapter = new mc2<>(callback, by0.c);
    a03 api = (a03) repo.e();
    if (api != null) {
      c40 call = api.b();
      if (call != null) {
        call.x(adapter);
      }
    }
  }

  /**
   * Empty defaults, so subclasses override only the callbacks they need.
   */
  public static abstract class MessageListenerAdapter implements x03 {
    @Override
    public void O(List<Message> response) {
    }

    @Override
    public void X(ArrayList messages, boolean reverse) {
    }
  }
}

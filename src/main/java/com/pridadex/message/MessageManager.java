/*
 * Presenter that loads message data through the repository's MessageApi. loadMessagePage requests
 * one page of message details for an account, and loadMessages requests the list of message types.
 * Each Call is enqueued asynchronously with a CallbackAdapter, which uses JsonListParser to turn
 * the body into a list of the given domain class and passes it to a callback built with this
 * presenter. MessageListenerAdapter gives empty bodies for both listener methods, so a subclass
 * overrides only the ones it needs.
 */
package com.pridadex.message;

import android.text.TextUtils;

import com.pridadex.message.domains.Message;
import com.pridadex.message.domains.MessageDetail;
import com.simple.mvp.BasePresenter;
import com.walletconnect.CallbackAdapter;
import com.walletconnect.JsonListParser;
import com.walletconnect.MessageApi;
import com.walletconnect.MessagePageCallback;
import com.walletconnect.MessageTypesCallback;
import com.walletconnect.MessageRepository;
import com.walletconnect.MessageListener;

import okhttp3.ResponseBody;
import retrofit2.Call;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class MessageManager extends BasePresenter<MessageListener> {

  public final MessageRepository repository = new MessageRepository();

  public final void loadMessagePage(String account, String name, String text) {
    // A null or empty account returns at once. No callback is created and no request is made.
    if (account == null || account.length() == 0) {
      return;
    }
    MessagePageCallback c = new MessagePageCallback(this, text, account);
    MessageApi api = this.repository.getService();
    // If repository.getService() gives null, no request is made and the callback is never called.
    if (api != null) {
      // an empty text is sent as null; 10 is passed as a fixed count
      Call<ResponseBody> call = api.getMessageList(account, name, TextUtils.isEmpty(text) ? null : text, 10);
      // A null Call is skipped without error, and the callback is never reached.
      if (call != null) {
        call.enqueue(new CallbackAdapter<>(c, new JsonListParser<>(MessageDetail.class)));
      }
    }
  }

  /**
   * Unlike loadMessagePage, this takes no arguments and makes no precondition check before the
   * request.
   */
  public final void loadMessages() {
    MessageTypesCallback callback = new MessageTypesCallback(this);
    MessageRepository repo = this.repository;
    CallbackAdapter<JSONObject, List<Message>> adapter = new CallbackAdapter<>(callback, new JsonListParser<>(Message.class));
    MessageApi api = repo.getService();
    if (api != null) {
      Call<ResponseBody> call = api.getMessageTypes();
      if (call != null) {
        call.enqueue(adapter);
      }
    }
  }

  /**
   * Abstract only so that it cannot be used as is. Both methods do nothing, so a subclass
   * overrides just the event it cares about.
   */
  public static abstract class MessageListenerAdapter implements MessageListener {
    @Override
    public void onMessagesLoaded(List<Message> response) {
    }

    @Override
    public void onMessagesUpdated(ArrayList<MessageDetail> messages, boolean reverse) {
    }
  }
}

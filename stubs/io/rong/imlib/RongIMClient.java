// Replacement for the RongCloud IM client: connection by token, conversations, messages and unread counts kept in memory.
package io.rong.imlib;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {

    public enum ErrorCode {
        RC_CONN_TOKEN_INCORRECT, RC_CONN_USER_BLOCKED
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        /** @param left how many messages of the same batch are still to come */
        boolean onReceived(Message message, int left);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<IUnReadMessageObserver, List<Conversation.ConversationType>> observers = new LinkedHashMap<>();
    private OnReceiveMessageListener receiveListener;
    private String currentUserId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** The user id is the token's first 8 characters, as with the app's own tokens. */
    public static RongIMClient connect(String token, ConnectCallback callback) {
        if (token == null || token.trim().isEmpty()) {
            if (callback != null) callback.onTokenIncorrect();
            return INSTANCE;
        }
        INSTANCE.currentUserId = token.length() > 8 ? token.substring(0, 8) : token;
        if (callback != null) callback.onSuccess(INSTANCE.currentUserId);
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        INSTANCE.receiveListener = listener;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void logout() {
        currentUserId = null;
    }

    private synchronized Conversation conversation(Conversation.ConversationType type, String targetId) {
        String key = type + "/" + targetId;
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(type, targetId);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /** Stores an outgoing message in its conversation and reports it sent. */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                               String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(currentUserId);
        conversation(type, targetId).getMessages().add(message);
        if (callback != null) {
            callback.onAttached(message);
            callback.onSuccess(message);
        }
        return message;
    }

    /**
     * The receive path: an incoming message (its targetId is the conversation's other side) is
     * stored as unread, the unread observers are told and the receive listener gets it.
     */
    public void deliver(Message message) {
        if (message.getSenderUserId() == null) message.setSenderUserId(message.getTargetId());
        Conversation conversation = conversation(message.getConversationType(), message.getTargetId());
        synchronized (this) {
            conversation.getMessages().add(message);
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
        notifyObservers();
        OnReceiveMessageListener listener = receiveListener;
        if (listener != null) listener.onReceived(message, 0);
    }

    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        return new ArrayList<>(conversation(type, targetId).getMessages());
    }

    public synchronized int getUnreadCount(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        int count = 0;
        for (Conversation conversation : conversations.values()) {
            if (wanted.isEmpty() || wanted.contains(conversation.getConversationType())) {
                count += conversation.getUnreadMessageCount();
            }
        }
        return count;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            conversation(type, targetId).setUnreadMessageCount(0);
        }
        notifyObservers();
        if (callback != null) callback.onSuccess(true);
    }

    /** Registers the observer for the given types and tells it the current count at once. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        synchronized (this) {
            observers.put(observer, Arrays.asList(types));
        }
        observer.onCountChanged(getUnreadCount(types));
    }

    public synchronized void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        observers.remove(observer);
    }

    private void notifyObservers() {
        Map<IUnReadMessageObserver, List<Conversation.ConversationType>> copy;
        synchronized (this) {
            copy = new LinkedHashMap<>(observers);
        }
        for (Map.Entry<IUnReadMessageObserver, List<Conversation.ConversationType>> entry : copy.entrySet()) {
            entry.getKey().onCountChanged(getUnreadCount(entry.getValue().toArray(new Conversation.ConversationType[0])));
        }
    }
}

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

    /** No error is ever reported here: connecting needs no server. */
    public enum ErrorCode {
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    /** The app passes none. */
    public abstract static class ResultCallback<T> {
    }

    public interface OnReceiveMessageListener {
        /** @param left how many messages of the same batch are still to come */
        boolean onReceived(Message message, int left);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers = new LinkedHashMap<>();
    private OnReceiveMessageListener receiveListener;
    private String currentUserId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** The user id is the token's first 8 characters, as with the app's own tokens. */
    public static RongIMClient connect(String token, ConnectCallback callback) {
        // Both callbacks run at once on the calling thread and no server is reached in this stub,
        // unlike RongCloud, whose connect reports its outcome asynchronously after its server
        // answers; onError is never called here.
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

    private Conversation conversation(Conversation.ConversationType type, String targetId) {
        String key = type + "/" + targetId;
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(type);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /** Stores an outgoing message in its conversation. */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                               String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // pushContent, pushData and callback are ignored in this stub, unlike RongCloud, which
        // sends the message to its server and reports the outcome to the callback.
        Message message = Message.obtain(targetId, type, content);
        conversation(type, targetId).getMessages().add(message);
        return message;
    }

    /**
     * The receive path: an incoming message (its targetId is the conversation's other side) is
     * stored as unread, the unread observers are told and the receive listener gets it.
     */
    public void deliver(Message message) {
        Conversation conversation = conversation(message.getConversationType(), message.getTargetId());
        conversation.getMessages().add(message);
        conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        notifyObservers();
        if (receiveListener != null) receiveListener.onReceived(message, 0);
    }

    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        return new ArrayList<>(conversation(type, targetId).getMessages());
    }

    public int getUnreadCount(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        int count = 0;
        for (Conversation conversation : conversations.values()) {
            if (wanted.contains(conversation.getConversationType())) count += conversation.getUnreadMessageCount();
        }
        return count;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        // The callback is never called in this stub, unlike RongCloud, which reports the result to
        // it.
        conversation(type, targetId).setUnreadMessageCount(0);
        notifyObservers();
    }

    /** Registers the observer for the given types and tells it the current count at once. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        observers.put(observer, types);
        observer.onCountChanged(getUnreadCount(types));
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        observers.remove(observer);
    }

    private void notifyObservers() {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> entry : observers.entrySet()) {
            entry.getKey().onCountChanged(getUnreadCount(entry.getValue()));
        }
    }
}

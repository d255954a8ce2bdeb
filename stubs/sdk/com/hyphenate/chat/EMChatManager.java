// Stand-in for the Easemob (hyphenate) chat SDK: the chat manager. Conversations are kept in
// memory, one per peer (the sender, or the group for group messages). Messages that the server
// pushes are handed in through receiveMessages, which files them and tells the listeners
// registered in this process, on the caller's thread.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<EMMessage>> conversations = new LinkedHashMap<>();

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The conversations live in memory; there is nothing to load. */
    public void loadAllConversations() {
    }

    /** The messages of one conversation, oldest first. */
    public synchronized List<EMMessage> getMessages(String peer) {
        List<EMMessage> list = conversations.get(peer);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void receiveMessages(List<EMMessage> messages) {
        synchronized (this) {
            for (EMMessage m : messages) {
                String peer = m.getChatType() == EMMessage.ChatType.GroupChat ? m.getTo() : m.getFrom();
                List<EMMessage> list = conversations.get(peer);
                if (list == null) {
                    list = new ArrayList<>();
                    conversations.put(peer, list);
                }
                list.add(m);
            }
        }
        for (EMMessageListener l : listeners) {
            l.onMessageReceived(new ArrayList<>(messages));
        }
    }

    synchronized void clear() {
        conversations.clear();
    }
}

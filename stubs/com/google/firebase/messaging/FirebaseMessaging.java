/*
 * Stand-in for Firebase Cloud Messaging. The real service needs the maker's Firebase project and
 * its keys, which this build does not have; this class only keeps the topics the app subscribes
 * to, so that BaseClass runs unchanged.
 */
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}

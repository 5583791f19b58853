// Stand-in for Firebase Messaging, which is not served here: no push service can be reached.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    // Without a push service there is nothing to subscribe to.
    public void subscribeToTopic(String topic) {
    }
}

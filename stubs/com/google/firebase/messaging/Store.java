// Stand-in for Firebase Cloud Messaging's token store (FirebaseMessaging's static store).
package com.google.firebase.messaging;

public final class Store {
}

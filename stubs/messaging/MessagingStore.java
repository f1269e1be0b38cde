// Stand-in for Firebase Cloud Messaging's token store (FirebaseMessaging's static Store).
package messaging;

public final class MessagingStore {
}

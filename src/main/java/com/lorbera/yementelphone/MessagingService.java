/*
 * Subclasses FirebaseMessagingService without overrides, so base-class message handling applies.
 */
package com.lorbera.yementelphone;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MessagingService extends FirebaseMessagingService {
}

package com.google.firebase.iid;

/**
 * Stand-in for Firebase Instance ID's InstanceIdResult (see FirebaseInstanceId).
 */
public interface InstanceIdResult {
    String getId();

    String getToken();
}

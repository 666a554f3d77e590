/*
 * Gives access to the LinkResolver registered with a FirebaseApp and declares the asynchronous
 * step that turns an incoming Intent into a DeepLink, delivered through a Task.
 */
package app.deeplink;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import com.google.firebase.FirebaseApp;

public abstract class LinkResolver {
    /**
     * Resolves through the process-wide FirebaseApp; instanceFrom takes any other app.
     */
    public static synchronized LinkResolver getInstance() {
        return instanceFrom(FirebaseApp.getInstance());
    }

    public static synchronized LinkResolver instanceFrom(FirebaseApp pc) {
        return pc.get(LinkResolver.class);
    }

    public abstract Task<DeepLink> resolve(Intent intent);
}

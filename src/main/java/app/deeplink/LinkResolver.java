package app.deeplink;

import android.content.Intent;

import platform.ServiceLocator;

import tasks.Task;

public abstract class LinkResolver {
    /**
     * Resolves through the process-wide ServiceLocator; instanceFrom takes any other locator.
     */
    public static synchronized LinkResolver getInstance() {
        return instanceFrom(ServiceLocator.getInstance());
    }

    public static synchronized LinkResolver instanceFrom(ServiceLocator pc) {
        return pc.get(LinkResolver.class);
    }

    public abstract Task<DeepLink> resolve(Intent intent);
}

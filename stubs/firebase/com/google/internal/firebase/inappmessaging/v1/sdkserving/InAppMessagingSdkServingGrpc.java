package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractBlockingStub;

/**
 * Stand-in for the gRPC service class of Firebase In-App Messaging (firebase-inappmessaging, not
 * served here): the blocking stub on a channel, which carries the channel's interceptors and call
 * options to every call made through it. The service's calls themselves are not used by the app.
 */
public final class InAppMessagingSdkServingGrpc {
    private InAppMessagingSdkServingGrpc() {
    }

    public static InAppMessagingSdkServingBlockingStub newBlockingStub(Channel channel) {
        return new InAppMessagingSdkServingBlockingStub(channel, CallOptions.DEFAULT);
    }

    public static final class InAppMessagingSdkServingBlockingStub
            extends AbstractBlockingStub<InAppMessagingSdkServingBlockingStub> {
        private InAppMessagingSdkServingBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected InAppMessagingSdkServingBlockingStub build(Channel channel, CallOptions callOptions) {
            return new InAppMessagingSdkServingBlockingStub(channel, callOptions);
        }
    }
}

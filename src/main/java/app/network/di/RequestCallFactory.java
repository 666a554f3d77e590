/*
 * Provides a blocking gRPC stub for the in-app messaging service by taking a channel and a header
 * set from their providers and passing both to RequestModule.buildCall. Each get queries both
 * providers again, so whether calls share a channel or headers depends on how those providers
 * behave.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.grpc.Channel;
import io.grpc.Metadata;

import javax.inject.Provider;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServingGrpc.InAppMessagingSdkServingBlockingStub;

public final class RequestCallFactory implements Factory<InAppMessagingSdkServingBlockingStub> {
  private final RequestModule module;

  private final Provider<Channel> clientProvider;

  private final Provider<Metadata> headersProvider;

  public RequestCallFactory(RequestModule module, Provider<Channel> clientProvider,
      Provider<Metadata> headersProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.headersProvider = headersProvider;
  }

  public static RequestCallFactory create(RequestModule module, Provider<Channel> clientProvider,
      Provider<Metadata> headersProvider) {
    return new RequestCallFactory(module, clientProvider, headersProvider);
  }

  public static InAppMessagingSdkServingBlockingStub provideCall(RequestModule instance, Channel retrofit, Metadata headers) {
    // A null stub from buildCall raises a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.buildCall(retrofit, headers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InAppMessagingSdkServingBlockingStub get() {
    // The channel is fetched before the headers, in the order provideCall takes them.
    return provideCall(module, clientProvider.get(), headersProvider.get());
  }
}

/*
 * Provides gRPC header Metadata by delegating to RequestModule.buildHeaders on every get, so each
 * call builds a fresh header set and recomputes the certificate hash.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.grpc.Metadata;

public final class RequestHeadersFactory implements Factory<Metadata> {
  private final RequestModule module;

  public RequestHeadersFactory(RequestModule module) {
    this.module = module;
  }

  public static RequestHeadersFactory create(RequestModule module) {
    return new RequestHeadersFactory(module);
  }

  public static Metadata provideHeaders(RequestModule instance) {
    return Preconditions.checkNotNull(instance.buildHeaders(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Metadata get() {
    return provideHeaders(module);
  }
}

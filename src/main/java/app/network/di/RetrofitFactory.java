/*
 * Provides a gRPC channel by asking its string provider for a target and handing that target to
 * ApiModule.createRetrofit.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.grpc.Channel;

import javax.inject.Provider;

public final class RetrofitFactory implements Factory<Channel> {
  private final ApiModule module;

  private final Provider<String> urlProvider;

  public RetrofitFactory(ApiModule module, Provider<String> urlProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
  }

  public static RetrofitFactory create(ApiModule module, Provider<String> urlProvider) {
    return new RetrofitFactory(module, urlProvider);
  }

  public static Channel provideRetrofit(ApiModule instance, String baseUrl) {
    return Preconditions.checkNotNull(instance.createRetrofit(baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Channel get() {
    // Each get calls createRetrofit again, which in ApiModule builds a new channel per call;
    // nothing here caches the result.
    return provideRetrofit(module, urlProvider.get());
  }
}

/*
 * Wraps ApiModule as an injectable provider of the target host string, calling getBaseUrl on each
 * get and rejecting a null result.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseUrlFactory implements Factory<String> {
  private final ApiModule module;

  public BaseUrlFactory(ApiModule module) {
    this.module = module;
  }

  public static BaseUrlFactory create(ApiModule module) {
    return new BaseUrlFactory(module);
  }

  public static String provideBaseUrl(ApiModule instance) {
    // A null from getBaseUrl raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.getBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }
}

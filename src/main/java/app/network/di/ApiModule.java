/*
 * Supplies a fixed gRPC target host and builds a channel for any target passed in.
 */
package app.network.di;

import io.grpc.Channel;
import io.grpc.ManagedChannelBuilder;

public class ApiModule {
  public String getBaseUrl() {
    return "firebaseinappmessaging.googleapis.com";
  }

  public Channel createRetrofit(String baseUrl) {
    return ManagedChannelBuilder.forTarget(baseUrl).build();
  }
}

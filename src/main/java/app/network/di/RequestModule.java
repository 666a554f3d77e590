/*
 * Builds the gRPC request metadata that identifies the calling app, and wraps a channel so every
 * call on the resulting stub carries those headers. buildHeaders reads the API key from the
 * FirebaseApp options and the package name from its context. It adds a certificate hash only when
 * one can be computed. buildCall attaches a given header set to a channel through an interceptor.
 */
package app.network.di;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.common.io.BaseEncoding;

import com.google.firebase.FirebaseApp;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServingGrpc;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServingGrpc.InAppMessagingSdkServingBlockingStub;

import io.grpc.Channel;
import io.grpc.ClientInterceptors;
import io.grpc.Metadata;
import io.grpc.stub.MetadataUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class RequestModule {

  private final FirebaseApp app;

  public RequestModule(FirebaseApp app) {
    this.app = app;
  }

  public Metadata buildHeaders() {
    Metadata.AsciiMarshaller<String> marshaller = Metadata.ASCII_STRING_MARSHALLER;
    Metadata.Key<String> apiKey = Metadata.Key.of("X-Goog-Api-Key", marshaller);
    Metadata.Key<String> header = Metadata.Key.of("X-Android-Package", marshaller);
    Metadata.Key<String> androidCertHeader = Metadata.Key.of("X-Android-Cert", marshaller);

    Metadata headers = new Metadata();
    String packageName = app.getApplicationContext().getPackageName();
    headers.put(apiKey, app.getOptions().getApiKey());
    headers.put(header, packageName);

    // The cert header is optional: it is left out when the package or its first signature is
    // missing, or when SHA1 is unavailable.
    String appSignature = getAppSignature(app.getApplicationContext().getPackageManager(), packageName);
    if (appSignature != null) {
      headers.put(androidCertHeader, appSignature);
    }
    return headers;
  }

  public InAppMessagingSdkServingBlockingStub buildCall(Channel retrofit, Metadata headers) {
    // The interceptor adds this same Metadata object to each outgoing call made through the stub.
    return InAppMessagingSdkServingGrpc.newBlockingStub(ClientInterceptors.intercept(retrofit, MetadataUtils.newAttachHeadersInterceptor(headers)));
  }

  public static String getAppSignature(PackageManager mgr, String packageName) {
    try {
      // GET_SIGNATURES returns the signing certificates, and only the first one is hashed, so any
      // further signers are ignored.
      PackageInfo packageInfo = mgr.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
      if (packageInfo == null
        || packageInfo.signatures == null
        || packageInfo.signatures.length == 0
        || packageInfo.signatures[0] == null) {
        return null;
      }
      return computeCertHash(packageInfo.signatures[0]);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  private static String computeCertHash(Signature signature) {
    byte[] cert = signature.toByteArray();
      try {
        MessageDigest md = MessageDigest.getInstance("SHA1");
        byte[] publicKey = md.digest(cert);
        // The 20-byte SHA-1 digest becomes 40 uppercase hex characters.
        return BaseEncoding.base16().upperCase().encode(publicKey);
      } catch (NoSuchAlgorithmException e) {
        return null;
      }
  }
}

package firebase;

import com.google.firebase.FirebaseApp;
import com.google.firebase.ktx.Firebase;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseKt {
   /**
    * The receiver is not used beyond the Intrinsics.checkParameterIsNotNull check. The result always comes from
    * FirebaseApp.getInstance().
    */
   public static final FirebaseApp getFirebaseApp(Firebase receiver) {
      Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
      FirebaseApp app = FirebaseApp.getInstance();
      Intrinsics.checkExpressionValueIsNotNull(app, "FirebaseApp.getInstance()");
      return app;
   }
}

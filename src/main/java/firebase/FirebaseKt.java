package firebase;

import com.google.firebase.FirebaseApp;
import com.google.firebase.ktx.Firebase;

import vi.Intrinsics;

public final class FirebaseKt {
   /**
    * The receiver is not used beyond the Intrinsics.f check. The result always comes from
    * FirebaseApp.getInstance().
    */
   public static final FirebaseApp getFirebaseApp(Firebase receiver) {
      Intrinsics.f(receiver, "receiver$0");
      FirebaseApp app = FirebaseApp.getInstance();
      Intrinsics.b(app, "FirebaseApp.getInstance()");
      return app;
   }
}

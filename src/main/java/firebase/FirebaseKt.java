package firebase;

import c9.ServiceLocator;

import vi.Intrinsics;

public final class FirebaseKt {
   /**
    * The receiver is not used beyond the Intrinsics.f check. The result always comes from
    * ServiceLocator.i().
    */
   public static final ServiceLocator getFirebaseApp(Firebase receiver) {
      Intrinsics.f(receiver, "receiver$0");
      ServiceLocator app = ServiceLocator.i();
      Intrinsics.b(app, "FirebaseApp.getInstance()");
      return app;
   }
}

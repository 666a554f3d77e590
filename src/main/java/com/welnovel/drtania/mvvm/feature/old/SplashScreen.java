/*
 * Starts the app by applying the saved locale as the base context is attached, then initialising
 * ads and fetching remote config in onCreate. Once the fetch completes, it creates the preference
 * stores, bumps a popup counter and asks Firebase for a pending dynamic link. A usable deep link
 * goes to handleDeepLink, which opens a specific screen. Every other path, failures included, ends
 * in proceedToNextScreen, which picks the main screen or an onboarding screen and opens it two
 * seconds later. sessionPrefs is created only in onRemoteConfigFetched, so the link handlers and
 * proceedToNextScreen must run after it.
 */
package com.welnovel.drtania.mvvm.feature.old;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.onboarding.OnboardingActivity;
import com.welnovel.drtania.mvvm.feature.onboarding.OnboardingAlternativeActivity;

import java.net.URL;
import java.util.Locale;

import app.camera.viewfinder.SharedPrefManager;

import com.google.android.gms.ads.MobileAds;

import timber.log.Timber;

import com.google.android.gms.tasks.Task;

import session.UserSessionStore;

public class SplashScreen extends AppCompatActivity {
   private static final String TAG = "SplashScreen";
   /**
    * Created in attachBaseContext for the locale lookup, then replaced in onRemoteConfigFetched
    * with one built on the application context.
    */
   private SharedPrefManager appPrefs;
   private SharedPrefManager sessionPrefs;
   /**
    * Stays null if the remote config fetch fails, which proceedToNextScreen treats like any
    * unknown flow.
    */
   private String onboardingFlow;

   // 4564: main screen, 1231: onboarding, anything else: alternative onboarding
   private void navigateTo(int destination) {
      Intent intent;
      if (destination == 4564) {
         intent = new Intent(this, NavigationActivity.class);
      } else if (destination == 1231) {
         intent = new Intent(this, OnboardingActivity.class);
      } else {
         intent = new Intent(this, OnboardingAlternativeActivity.class);
      }

      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      this.startIntent(intent);
   }

   private void handleDynamicLink(PendingDynamicLinkData linkData) {
      if (this.getIntent().getData() != null) {
         Timber.d("Check Deep Link URL " + this.getIntent().getData());
      }

      if (linkData != null) {
         Timber.d("Check Deep Link URL pendingDynamicLinkData");
         try {
            String url = linkData.getLink().toString();
            // Only the URL path is used: "/email-verification/EMAIL/TOKEN" splits into four
            // segments, "", "email-verification", "EMAIL" and "TOKEN". A path of just "/" splits
            // into no segments, so it falls through to proceedToNextScreen.
            String path = new URL(url).getPath();
            String[] segments = path.split("/");
            // Once a link with path segments is present, the normal transition below runs only if
            // parsing throws.
            if (segments.length > 0) {
               Timber.d("DeeplinkProcess");
               this.handleDeepLink(segments);
               return;
            }
         } catch (Exception e) {
            Timber.e(e);
         }
      } else {
         Timber.d("Check Deep Link Normal Transition Activity 2");
      }

      this.proceedToNextScreen();
   }

   private void onDynamicLinkFailed(Exception e) {
      Timber.e("Check Deep Link Error " + e);
      this.proceedToNextScreen();
   }

   private void onRemoteConfigFetched(FirebaseRemoteConfig remoteConfig, Task<Boolean> task) {
      if (task.isSuccessful()) {
         this.onboardingFlow = remoteConfig.getString("onboarding_flow");
      }

      this.sessionPrefs = new SharedPrefManager(this);
      this.appPrefs = new SharedPrefManager(this.getApplicationContext());
      // The lookup is asynchronous, and both listeners are tied to this activity, so the Tasks API
      // drops them if the activity stops before the lookup finishes.
      FirebaseDynamicLinks.getInstance().getDynamicLink(this.getIntent()).addOnSuccessListener(this, linkData -> this.handleDynamicLink(linkData)).addOnFailureListener(this, e -> this.onDynamicLinkFailed(e));
      // popup counter cycles through 0..5
      int popupCount = this.sessionPrefs.getInt("Rtin9Popup");
      // A stored 3 becomes 4 and a stored 5 becomes 0; this update runs whatever the link outcome.
      if (popupCount != 5) {
         ++popupCount;
      } else {
         popupCount = 0;
      }

      this.sessionPrefs.putInt("Rtin9Popup", popupCount);
   }

   private void startIntent(Intent intent) {
      intent.addFlags(268435456);
      intent.addFlags(131072);
      this.startActivity(intent);
   }

   private Context wrapLocale(Context context) {
      // A saved locale also becomes the JVM default; without one, the current default is kept and
      // reapplied to the resources.
      Locale locale = this.appPrefs.getLocale();
      if (locale != null) {
         Locale.setDefault(locale);
      } else {
         locale = Locale.getDefault();
      }

      return this.updateLocale(context, locale);
   }

   private Context updateLocale(Context context, Locale locale) {
      Resources resources = context.getResources();
      Configuration configuration = resources.getConfiguration();
      configuration.locale = locale;
      // Changes the passed context's own resources and returns that same context rather than a new
      // configuration context.
      resources.updateConfiguration(configuration, resources.getDisplayMetrics());
      return context;
   }

   @Override
   protected void attachBaseContext(Context context) {
      // attachBaseContext runs before onCreate, so appPrefs is normally still null here and must
      // exist before wrapLocale reads it.
      if (this.appPrefs == null) {
         this.appPrefs = new SharedPrefManager(context);
      }

      super.attachBaseContext(this.wrapLocale(context));
   }

   void handleDeepLink(String[] segments) {
      try {
         if (segments.length == 4) {
            if (segments[1].equals("email-verification")) {
               // Each failed check throws, so the catch below logs it and falls back to the normal
               // transition.
               if (!this.sessionPrefs.isLoggedIn()) {
                  throw new Exception("User is not logged in");
               }

               UserJsonModel user = (UserJsonModel)UserSessionStore.Companion.getInstance().loadUser(this).getFirst();
               // Verification goes ahead only for a stored user whose email is not verified yet
               // and matches the email in the link.
               if (user == null || user.getUserInfo().isEmailVerified()) {
                  throw new Exception("Email is already verified");
               }

               String email = segments[2];
               String token = segments[3];
               if (!user.getUserInfo().getEmail().equals(email)) {
                  throw new Exception("Email from deeplink is different with the current email");
               }

               Log.d(TAG, "Check Deep Link Pass");
               Intent intent = new Intent(this, NavigationActivity.class);
               intent.putExtra("deeplink_type", "email-verification");
               intent.putExtra("deeplink_param_email", email);
               intent.putExtra("deeplink_param_token", token);
               intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
               this.startIntent(intent);
            } else if (segments[1].equals("password-reset")) {
               // Password reset links are acted on only while logged out.
               if (this.sessionPrefs.isLoggedIn()) {
                  throw new Exception("User is logged in");
               }

               String email = segments[2];
               String token = segments[3];
               Log.d(TAG, "Check Deep Link Pass");
               Intent intent = new Intent(this, NavigationActivity.class);
               intent.putExtra("deeplink_type", "password-reset");
               intent.putExtra("deeplink_param_email", email);
               intent.putExtra("deeplink_param_token", token);
               intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
               this.startIntent(intent);
            } else {
               this.proceedToNextScreen();
            }
         } else if (segments[1].equals("linkaja") && segments[2].equals("success")) {
            // Reached for any segment count other than four: "/linkaja/success" gives "",
            // "linkaja" and "success" and lands here. A path with fewer than three segments makes
            // the indexing throw, and the catch turns that into the normal transition.
            Intent intent = new Intent(this, SuccessDialogActivity.class);
            intent.putExtra("success", "subscription");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startIntent(intent);
         } else {
            this.proceedToNextScreen();
         }
      } catch (Exception e) {
         String tag = TAG;
         Log.d(tag, "Check Deep Link Error", e);
         Log.d(tag, "Check Deep Link Normal Transition Activity");
         this.proceedToNextScreen();
      }
   }

   void proceedToNextScreen() {
      if (this.getIntent().getData() != null) {
         Timber.d("Intent Splash Screen %s", this.getIntent().getData());
      }

      // When the app's prefs say logged out, Firebase and Google sign-in are signed out as well.
      if (!this.appPrefs.isLoggedIn()) {
         FirebaseAuth.getInstance().signOut();
         GoogleSignIn.getClient(this,
               new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(this.getString(R.string.google_client_id)).requestEmail().build())
               .signOut();
      }

      boolean onboarded = this.sessionPrefs.isOnboarded();
      // Onboarded users go to the main screen, and so does "flow_1". For everyone else, "flow_2"
      // gives 1232, which navigateTo sends to the alternative onboarding, and any other value,
      // null included, gives 1231 for the regular onboarding.
      int destination = 4564;
      if (!onboarded) {
         // The flow is stored only for users who have not onboarded, a null flow included.
         this.sessionPrefs.setOnboardingFlow(this.onboardingFlow);
         if (!"flow_1".equals(this.onboardingFlow)) {
            if ("flow_2".equals(this.onboardingFlow)) {
               destination = 1232;
            } else {
               destination = 1231;
            }
         }
      }

      Handler handler = new Handler();
      Log.d(this.getClass().getName(), "GOTO: " + destination + " | " + this.onboardingFlow);
      int target = destination;
      // Runs navigateTo two seconds later through a handler on the current thread's looper, so the
      // splash stays visible that long.
      handler.postDelayed(() -> this.navigateTo(target), 2000L);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_splash_screen);
      if (Build.VERSION.SDK_INT >= 21) {
         Window window;
         int colorRes;
         if (Build.VERSION.SDK_INT < 23) {
            window = this.getWindow();
            colorRes = R.color.silverstrong;
         } else {
            this.getWindow().getDecorView().setSystemUiVisibility(8192);
            window = this.getWindow();
            colorRes = R.color.white;
         }

         window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
      }

      MobileAds.initialize(this.getApplicationContext());
      Timber.d("SplashIntent: " + String.valueOf(this.getIntent().getExtras()));
      FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
      // Remote config is fetched from the server at most once every 600 seconds; in between,
      // fetchAndActivate uses cached values, with R.xml.remote_config as defaults.
      remoteConfig.setConfigSettingsAsync((new FirebaseRemoteConfigSettings.Builder()).setMinimumFetchIntervalInSeconds(600L).build());
      remoteConfig.setDefaultsAsync(R.xml.remote_config);
      remoteConfig.fetchAndActivate().addOnCompleteListener(task -> this.onRemoteConfigFetched(remoteConfig, task));
   }
}

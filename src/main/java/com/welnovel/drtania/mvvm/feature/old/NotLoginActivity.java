/*
 * Shows the not-logged-in screen with two buttons that open the register and login screens. Each
 * click starts its screen on top without finishing this one, so going back returns here.
 */
package com.welnovel.drtania.mvvm.feature.old;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

import com.welnovel.drtania.mvvm.feature.login.LoginActivity;
import com.welnovel.drtania.mvvm.feature.register.RegisterActivity;

import app.binding.ActivityNotLoginBinding;

public final class NotLoginActivity extends AppCompatActivity {
   private ActivityNotLoginBinding binding;

   private static final void onRegisterClick(NotLoginActivity activity, View view) {
      activity.startActivity(new Intent(activity, RegisterActivity.class));
   }

   private static final void onLoginClick(NotLoginActivity activity, View view) {
      activity.startActivity(new Intent(activity, LoginActivity.class));
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityNotLoginBinding inflated = ActivityNotLoginBinding.inflate(this.getLayoutInflater());
      this.binding = inflated;
      this.setContentView(inflated.getRoot());

      ActivityNotLoginBinding binding = this.binding;
      NotLoginActivity activity = this;
      // Both buttons live in the included contentNotLogin layout, and the lambdas capture the
      // activity only to pass it to the static handlers.
      binding.contentNotLogin.btnRegister.setOnClickListener(view -> onRegisterClick(activity, view));
      binding.contentNotLogin.btnLogin.setOnClickListener(view -> onLoginClick(activity, view));
   }
}

/*
 * Shows a success screen whose button text, title, subtitle and picture are picked from the
 * "success" intent extra. The close button is wired before the texts are set, so whatever the
 * type, it opens NavigationActivity and finishes this screen. An unrecognised type leaves the
 * layout's own texts and sets no picture.
 */
package com.welnovel.drtania.mvvm.feature.old;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;

import app.camera.viewfinder.ClickListener;

public class SuccessDialogActivity extends AppCompatActivity {
   /**
    * Read once in onCreate and used only by the switch below.
    */
   String successType;

   @Override
   public void onBackPressed() {
      super.onBackPressed();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_success_dialog);
      this.setRequestedOrientation(1);
      // Same status bar rule as the other screens: silverstrong on SDK 21 and 22, and white with a
      // decor view flag from 23.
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

      // Callers must supply the "success" extra, since the string switch below cannot take null.
      this.successType = this.getIntent().getExtras().getString("success");
      TextView btnClose = (TextView)this.findViewById(R.id.tvBtnClose);
      btnClose.setOnClickListener(new ClickListener() {
         @Override
         public void onClicked(View view) {
            Intent intent = new Intent(SuccessDialogActivity.this, NavigationActivity.class);
            // Starts NavigationActivity with a fixed set of intent flags, then finishes this
            // screen so it does not stay on the back stack.
            intent.addFlags(335577088);
            SuccessDialogActivity.this.startActivity(intent);
            SuccessDialogActivity.this.finish();
         }
      });
      TextView tvTitle = (TextView)this.findViewById(R.id.tvTitle);
      TextView tvSubtitle = (TextView)this.findViewById(R.id.tvSubtitle);
      ImageView ivPicture = (ImageView)this.findViewById(R.id.ivPicture);

      int imageRes;
      // Every known case sets all three texts and picks a picture. Only "subscription_cancelled"
      // uses the sorry picture, and only "verif_email" uses the sent one along with the plain OK
      // label.
      switch (this.successType) {
      case "reset_password":
         btnClose.setText(this.getString(R.string.success_reset_password_button));
         tvTitle.setText(this.getString(R.string.success_reset_password_title));
         tvSubtitle.setText(this.getString(R.string.success_reset_password_subtitle));
         imageRes = R.drawable.tania_cheer;
         break;
      case "payment_subscription":
         btnClose.setText(this.getString(R.string.success_subscription_button));
         tvTitle.setText(this.getString(R.string.success_payment_subscription_title));
         tvSubtitle.setText(this.getString(R.string.success_payment_subscription_subtitle));
         imageRes = R.drawable.tania_cheer;
         break;
      case "subscription":
         btnClose.setText(this.getString(R.string.success_subscription_button));
         tvTitle.setText(this.getString(R.string.success_subscription_title));
         tvSubtitle.setText(this.getString(R.string.success_subscription_subtitle));
         imageRes = R.drawable.tania_cheer;
         break;
      case "redeem_code":
         btnClose.setText(this.getString(R.string.success_redeem_code_button));
         tvTitle.setText(this.getString(R.string.success_redeem_code_title));
         tvSubtitle.setText(this.getString(R.string.success_redeem_code_subtitle));
         imageRes = R.drawable.tania_cheer;
         break;
      case "subscription_cancelled":
         btnClose.setText(this.getString(R.string.success_cancel_subscription_button));
         tvTitle.setText(this.getString(R.string.success_cancel_subscription_title));
         tvSubtitle.setText(this.getString(R.string.success_cancel_subscription_subtitle));
         imageRes = R.drawable.tania_sorry;
         break;
      case "verif_email":
         btnClose.setText(this.getString(R.string.ok));
         tvTitle.setText(this.getString(R.string.success_verif_email_title_new));
         tvSubtitle.setText(this.getString(R.string.success_verif_email_subtitle_new));
         imageRes = R.drawable.tania_sent;
         break;
      // Returning here skips setImageResource, so the picture keeps whatever the layout defines.
      default:
         return;
      }

      // Set once after the switch, since each case only picks the resource.
      ivPicture.setImageResource(imageRes);
   }
}

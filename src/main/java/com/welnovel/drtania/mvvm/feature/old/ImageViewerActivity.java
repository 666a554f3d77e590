/*
 * Displays one image that Glide fetches from the URL in the "imageurl" extra. The status bar is
 * tinted first, and the Glide request is released when the screen is destroyed.
 */
package com.welnovel.drtania.mvvm.feature.old;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.welnovel.drtania.R;

public class ImageViewerActivity extends AppCompatActivity {
   private ImageView imageView;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_image_viewer);
      // On SDK 21 and 22 the bar gets the silverstrong colour; from 23 a system UI visibility flag
      // is also set on the decor view and the bar turns white.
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

      this.imageView = (ImageView)this.findViewById(R.id.iv_viewer);
      String imageUrl = this.getIntent().getStringExtra("imageurl");
      Glide.with(this).load(imageUrl).into(this.imageView);
   }

   @Override
   protected void onDestroy() {
      // Checked first because Glide.with rejects an activity that is already destroyed.
      if (!this.isDestroyed()) {
         Glide.with(this).clear(this.imageView);
      }

      super.onDestroy();
   }
}

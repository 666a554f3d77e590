package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' SupportMapFragment (see GoogleMap): a plain view standing for the map,
 * whose taps go to the map. Once the view exists, each getMapAsync callback is called on the main
 * thread with the map.
 */
public class SupportMapFragment extends Fragment {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(Color.rgb(0xe5, 0xe3, 0xdf));
        map = new GoogleMap(view);
        view.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                map.onTap(event.getX(), event.getY());
            }
            return true;
        });
        for (OnMapReadyCallback callback : pending) {
            mainThread.post(() -> callback.onMapReady(map));
        }
        pending.clear();
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            pending.add(callback);
        } else {
            mainThread.post(() -> callback.onMapReady(map));
        }
    }
}

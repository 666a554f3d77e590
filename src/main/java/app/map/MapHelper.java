/*
 * Static helpers for a GoogleMap: placing markers with a scaled bundled icon, drawing a styled
 * polyline that replaces the previous one, moving the camera, and capturing a centred snapshot
 * that is saved to a file. Marker and polyline drawing read resources through ResourceUtils with
 * the caller's context. takeSnapshot moves the camera first and hands the map's bitmap to
 * saveSnapshot, which reports the saved file path to onSuccess or the caught exception to onError.
 */
package app.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.LatLng;
import com.welnovel.drtania.R;

import app.repository.LandRepository;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.CameraUpdateFactory;

import java.io.File;
import java.util.List;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import androidx.core.graphics.drawable.DrawableKt;

import kotlin.Unit;

import logging.Logger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.photo.ResourceUtils;

public final class MapHelper {

    public static final MapHelper INSTANCE = new MapHelper();

    private MapHelper() {
    }

    /**
     * Mask bit 2 replaces the zoom with 16.8; other bits and obj are ignored.
     */
    public static void moveCamera$default(MapHelper mapHelper, GoogleMap mapController, LatLng latLng, float f, int i, Object obj) {
        if ((i & 2) != 0) {
            f = 16.8f;
        }
        mapHelper.moveCamera(mapController, latLng, f);
    }

    /**
     * Mask bit 4 replaces the title with null, which gives a marker with no title.
     */
    public static Marker addMarkerDefault(MapHelper mapHelper, GoogleMap mapController, Context context, LatLng latLng, String str,
            int i, Object obj) {
        if ((i & 4) != 0) {
            str = null;
        }
        return mapHelper.addMarker(mapController, context, latLng, str);
    }

    public static Marker addMarker(GoogleMap mapController, Context context, LatLng latLng) {
        return addMarker(mapController, context, latLng, null);
    }

    public static Marker addMarker(GoogleMap mapController,
                                  Context context,
                                  LatLng latLng,
                                  String str) {
        Intrinsics.checkNotNullParameter(mapController, "<this>");
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(latLng, "pos");
        MarkerOptions position = new MarkerOptions().position(latLng);

        Drawable drawable = ResourceUtils.getDrawable$default(ResourceUtils.INSTANCE, context, R.drawable.ic_map_marker, null, 2, null);
        // Fails with a NullPointerException if the marker drawable cannot be resolved, so no
        // marker is added in that case.
        Intrinsics.checkNotNull(drawable);
        Bitmap bitmapFromDrawable = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);

        // The drawable is drawn to a bitmap at its intrinsic size and then rescaled to a fixed 45
        // by 66 pixels without filtering, so the icon has the same pixel size on every screen
        // density.
        MarkerOptions markerOptions = position.icon(BitmapDescriptorFactory.fromBitmap(
                Bitmap.createScaledBitmap(bitmapFromDrawable, 45, 66, false))
        );
        if (str != null) {
            markerOptions.title(str);
        }

        Marker marker = mapController.addMarker(markerOptions);

        return marker;
    }

    /**
     * Replaces the previous line: the caller passes back the Polyline returned by the last call,
     * which is removed before a new one through all listed points is added and styled. Passing
     * null draws without removing anything, and an empty list still adds an empty polyline.
     */
    public static Polyline drawPolyline(GoogleMap mapController,
                                       Context context,
                                       Polyline polyline,
                                       List<LatLng> listOfLatLang) {

        Intrinsics.checkNotNullParameter(mapController, "<this>");
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(listOfLatLang, "listOfLatLang");
        // Drop the previously drawn line before drawing the new one
        if (polyline != null) {
            polyline.remove();
        }
        Polyline _polyline = mapController.addPolyline(
                new PolylineOptions().addAll(listOfLatLang));

        Intrinsics.checkNotNullExpressionValue(_polyline, "_polyline");
        // The style is applied to the polyline after it is on the map: the yellow colour resource
        // and whatever ResourceUtils.getPattern(3) returns.
        setPolylineColor(_polyline, context);
        setPolylineStyle(_polyline);

        return _polyline;
    }

    public static void moveCamera(final GoogleMap mapController,
                                 LatLng latLng,
                                 float f) {
        Intrinsics.checkNotNullParameter(mapController, "<this>");
        Intrinsics.checkNotNullParameter(latLng, "position");

        // Two instant camera updates run in order, zoom first and then re-centre, so the map ends
        // at latLng with zoom f; neither step is animated.
        mapController.moveCamera(CameraUpdateFactory.zoomTo(f));
        mapController.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    private static void setPolylineColor(Polyline polyline, Context context) {
        polyline.setColor(ResourceUtils.getColor$default(ResourceUtils.INSTANCE,
                context, R.color.yellow, null, 2, null
        ));
    }

    private static void setPolylineStyle(Polyline polyline) {
        polyline.setPattern(ResourceUtils.INSTANCE.getPattern(3));
    }

    public static void takeSnapshot(final GoogleMap mapController,
                                   final Context context,
                                   LatLng latLng,
                                   final LandRepository.LandImageType landImageType,
                                   final Function1<? super String, Unit> function1,
                                   final Function1<? super Throwable, Unit> function12) {
        Intrinsics.checkNotNullParameter(mapController, "<this>");
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(latLng, "centerLatLng");
        Intrinsics.checkNotNullParameter(landImageType, "uploadImageType");
        Intrinsics.checkNotNullParameter(function1, "onSuccess");
        Intrinsics.checkNotNullParameter(function12, "onError");

        // Holder for the saved file, shared between this method and the snapshot callback.
        final ObjectRef<File> snapshotImage = new ObjectRef<File>();

        // Zoom 16.5 and the centre are set with instant moves just before the snapshot is
        // requested, instead of the 16.8 default used by moveCamera$default.
        mapController.moveCamera(CameraUpdateFactory.zoomTo(16.5f));
        mapController.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        // GoogleMap.snapshot delivers its bitmap later on the main thread, so takeSnapshot returns
        // before either callback runs.
        mapController.snapshot(bitmap -> {
            saveSnapshot(snapshotImage,
                    context,
                    landImageType,
                    function1,
                    function12,
                    bitmap);
        });
    }

    /**
     * Runs inside the snapshot callback, and a null bitmap triggers neither callback. Otherwise
     * the bitmap is written through ImageUtils.saveBitmapToFile with the upload type and 40.
     * onSuccess then receives the file's absolute path, or an empty string when no file came back;
     * any exception is printed and sent to onError instead.
     */
    private static final void saveSnapshot(ObjectRef<File> objectRef,
                                           Context context,
                                           LandRepository.LandImageType landImageType,
                                           Function1<? super String, Unit> function1,
                                           Function1<? super Throwable, Unit> function12,
                                           Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(objectRef, "$snapshotImage");
        Intrinsics.checkNotNullParameter(context, "$ctx");
        Intrinsics.checkNotNullParameter(landImageType, "$uploadImageType");
        Intrinsics.checkNotNullParameter(function1, "$onSuccess");
        Intrinsics.checkNotNullParameter(function12, "$onError");
        if (bitmap != null) {
            try {
                File file = ImageUtils.INSTANCE.saveBitmapToFile(
                        context,
                        landImageType,
                        bitmap,
                        40
                );
                objectRef.element = file;
                String absolutePath;
                if (file != null) {
                    Logger.log(Intrinsics.stringPlus(
                            "mapSnapshoot: ",
                            file.getAbsolutePath())
                    );
                    // Reads the path back through objectRef.element, which holds the same file
                    // that was just assigned.
                    absolutePath = objectRef.element.getAbsolutePath();
                } else {
                    absolutePath = "";
                }
                // An exception thrown by onSuccess itself is also caught below and sent to
                // onError.
                function1.invoke(absolutePath);
            } catch (Exception e) {
                e.printStackTrace();
                function12.invoke(e);
            }
        }
    }
}

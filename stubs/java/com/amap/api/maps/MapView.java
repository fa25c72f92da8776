// Stand-in for AMap's com.amap.api.maps.MapView (no registry serves the SDK). No map is drawn: the
// view holds one small icon view per marker, placed by a Web Mercator projection of the camera
// (content description = the marker's title, a tap is a marker click), and the info window of
// the marker whose window is shown. A tap elsewhere is a map click at the projected point. The
// camera survives onSaveInstanceState/onCreate.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapView extends FrameLayout implements Marker.Host {
    private static final String KEY_CAMERA = "amap_stub_camera";

    private final AMap map = new AMap(this);
    private final Map<Marker, View> markerViews = new LinkedHashMap<>();
    private Marker infoMarker;
    private View infoWindow;
    private boolean loaded;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY_CAMERA);
        if (camera != null) {
            map.target = new LatLng(camera[0], camera[1]);
            map.zoom = (float) camera[2];
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (!loaded) {
                    loaded = true;
                    if (map.mapLoadedListener != null) {
                        map.mapLoadedListener.onMapLoaded();
                    }
                }
            }
        });
    }

    /** Nothing is drawn or fetched, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing is drawn or fetched, so there is nothing to pause. */
    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDoubleArray(KEY_CAMERA, new double[]{map.target.latitude, map.target.longitude, map.zoom});
    }

    public void onDestroy() {
        markerViews.clear();
        infoMarker = null;
        infoWindow = null;
        removeAllViews();
    }

    Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(options, this);
        ImageView icon = new ImageView(getContext());
        if (options.getIcon() != null && options.getIcon().getBitmap() != null) {
            icon.setImageBitmap(options.getIcon().getBitmap());
        } else {
            // With no bitmap the marker is a 24-pixel red square, where AMap draws its own default
            // marker image.
            icon.setMinimumWidth(24);
            icon.setMinimumHeight(24);
            icon.setBackgroundColor(Color.RED);
        }
        icon.setContentDescription(options.getTitle());
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean consumed = map.markerClickListener != null && map.markerClickListener.onMarkerClick(marker);
                if (!consumed) {
                    marker.showInfoWindow();
                }
            }
        });
        markerViews.put(marker, icon);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return marker;
    }

    @Override
    public void showInfoWindow(final Marker marker) {
        hideInfoWindow(infoMarker);
        View window = null;
        if (map.infoWindowAdapter != null) {
            window = map.infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = map.infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null) {
            TextView text = new TextView(getContext());
            text.setBackgroundColor(Color.WHITE);
            text.setTextColor(Color.BLACK);
            text.setPadding(12, 8, 12, 8);
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            window = text;
        }
        window.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map.infoWindowClickListener != null) {
                    map.infoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        infoMarker = marker;
        infoWindow = window;
        addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void hideInfoWindow(Marker marker) {
        if (marker != null && marker == infoMarker) {
            removeView(infoWindow);
            infoMarker = null;
            infoWindow = null;
        }
    }

    @Override
    public boolean isInfoWindowShown(Marker marker) {
        return marker != null && marker == infoMarker;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        for (Map.Entry<Marker, View> e : markerViews.entrySet()) {
            MarkerOptions o = e.getKey().getOptions();
            View icon = e.getValue();
            if (o.getPosition() == null) {
                continue;
            }
            int[] p = toScreen(o.getPosition(), width, height);
            int x = p[0] - Math.round(o.getAnchorU() * icon.getMeasuredWidth());
            int y = p[1] - Math.round(o.getAnchorV() * icon.getMeasuredHeight());
            icon.layout(x, y, x + icon.getMeasuredWidth(), y + icon.getMeasuredHeight());
            if (e.getKey() == infoMarker && infoWindow != null) {
                int wx = x + icon.getMeasuredWidth() / 2 - infoWindow.getMeasuredWidth() / 2 + o.getInfoWindowOffsetX();
                int wy = y - infoWindow.getMeasuredHeight() + o.getInfoWindowOffsetY();
                infoWindow.layout(wx, wy, wx + infoWindow.getMeasuredWidth(), wy + infoWindow.getMeasuredHeight());
            }
        }
    }

    /** A tap that no marker or info window took: the map click, at the point under the finger. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any gesture that ends in ACTION_UP counts as a click here, a drag included, and the
        // camera never moves by touch; AMap pans the map on a drag and reports a map click only
        // for a tap.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && map.mapClickListener != null) {
            double world = 256 * Math.pow(2, map.zoom);
            double x = (event.getX() - getWidth() / 2.0) / world + worldX(map.target.longitude);
            double y = (event.getY() - getHeight() / 2.0) / world + worldY(map.target.latitude);
            double latitude = Math.toDegrees(Math.asin(Math.tanh((0.5 - y) * 2 * Math.PI)));
            map.mapClickListener.onMapClick(new LatLng(latitude, x * 360 - 180));
        }
        return true;
    }

    /** Web Mercator: the world is 256 * 2^zoom pixels wide, the camera target sits in the middle. */
    private int[] toScreen(LatLng point, int width, int height) {
        double world = 256 * Math.pow(2, map.zoom);
        double x = worldX(point.longitude) - worldX(map.target.longitude);
        double y = worldY(point.latitude) - worldY(map.target.latitude);
        return new int[]{(int) Math.round(width / 2.0 + x * world), (int) Math.round(height / 2.0 + y * world)};
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}

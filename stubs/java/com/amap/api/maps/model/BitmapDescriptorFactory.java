// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptorFactory (no registry serves the SDK).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}

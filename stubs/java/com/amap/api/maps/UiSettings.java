// Stand-in for AMap's com.amap.api.maps.UiSettings (no registry serves the SDK). The stand-in map
// draws no logo and no zoom controls, so there is nothing to place or hide.
package com.amap.api.maps;

public class UiSettings {
    UiSettings() {
    }

    public void setLogoPosition(int position) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}

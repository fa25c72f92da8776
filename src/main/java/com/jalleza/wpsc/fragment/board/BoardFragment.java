/*
 * Shows a map with one labelled marker per WeiPing position, plus a row of action buttons.
 * initView builds the BoardPresenter, wires up the views, starts the MapView and asks for the
 * positions. The presenter's subscribers later call showDataSuccess, which draws the markers, and
 * showBtnStatus, which enables or greys out the require_sack button. A marker click records the
 * marker so that a later map click can close its info window, and render fills each info window
 * from the marker's title and snippet.
 */
package com.jalleza.wpsc.fragment.board;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseFragment;
import com.jalleza.wpsc.bean.WPLocationBean;
import com.jalleza.wpsc.ui.register.RegisterActivity;
import com.jalleza.wpsc.util.MLog;
import com.jalleza.wpsc.util.ToastShow;

import java.util.List;

/**
 * The fragment registers itself with the map for load, marker click, info-window click and map
 * click, and as the info-window adapter; all of this happens in setUpMapIfNeeded.
 */
public class BoardFragment extends BaseFragment<BoardPresenter, List<WPLocationBean>> implements BoardContract.View, View.OnClickListener, AMap.OnMapLoadedListener, AMap.OnInfoWindowClickListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, AMap.OnMapClickListener {

    private MapView mMapView;
    private AMap mMap;
    private LinearLayout require_sack, sign_sayd, require_ivip, require_play;
    private ImageView map_location, requireSackImg;
    private TextView map_point_text, requireSackText;
    private UiSettings mUiSettings;
    /**
     * Scratch view reused by addMarkersToMap, as is map_point_text; after a load both point only
     * at the last marker's icon layout.
     */
    private View view;
    /**
     * The bundle kept from onCreateView and handed to mMapView.onCreate in initView.
     */
    private Bundle savedInstanceState;
    /**
     * Set by onMarkerClick and read by onMapClick to close that marker's info window; it stays
     * null until the first marker click.
     */
    private Marker currentMarker;//当前点击的marker;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_board_layout;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View RootView) {
        // The presenter is built here, and attachView gives it the view and activity it uses for
        // its callbacks and its network check.
        mPresenter = new BoardPresenter();
        mPresenter.attachView(this, getActivity());
        mMapView = (MapView) RootView.findViewById(R.id.map);
        require_sack = (LinearLayout) RootView.findViewById(R.id.require_sack);
        sign_sayd = (LinearLayout) RootView.findViewById(R.id.sign_sayd);
        require_ivip = (LinearLayout) RootView.findViewById(R.id.require_ivip);
        require_play = (LinearLayout) RootView.findViewById(R.id.require_play);
        map_location = (ImageView) RootView.findViewById(R.id.map_location);
        requireSackImg = (ImageView) RootView.findViewById(R.id.require_sack_img);
        requireSackText = (TextView) RootView.findViewById(R.id.require_sack_text);
        require_sack.setOnClickListener(this);
        sign_sayd.setOnClickListener(this);
        require_ivip.setOnClickListener(this);
        require_play.setOnClickListener(this);
        map_location.setOnClickListener(this);
        // The MapView needs onCreate before its map is used, so this call comes before
        // setUpMapIfNeeded.
        mMapView.onCreate(savedInstanceState);
        setUpMapIfNeeded();
        // mMap is non-null only after setUpMapIfNeeded, so the camera move has to follow it. Zoom
        // 3.8 on Constants.CENTER is the same start view that the map_location button restores.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Constants.CENTER, 3.8f));
        // Starts the async chain: PositionsSubscriber calls showDataSuccess and then requests the
        // button status, which arrives in showBtnStatus.
        mPresenter.getPositions();
    }

    @Override
    public void onNetworkError() {

    }


    private void setUpMapIfNeeded() {
        // The null check fetches the map and its UI settings only once, while the listeners below
        // are set again on every call.
        if (mMap == null) {
            mMap = mMapView.getMap();
            mUiSettings = mMap.getUiSettings();
            mUiSettings.setLogoPosition(1);
            mUiSettings.setZoomControlsEnabled(false);
        }

        mMap.setOnMapLoadedListener(this);
        mMap.setOnMarkerClickListener(this);
        mMap.setOnInfoWindowClickListener(this);
        mMap.setOnMapClickListener(this);
        mMap.setInfoWindowAdapter(this);
        mMap.setMyLocationEnabled(false);// 不显示定位蓝点
    }

    @Override
    public void showDataSuccess(List<WPLocationBean> datas) {
        super.showDataSuccess(datas);
        // Each call adds markers on top of those already on the map; nothing here removes earlier
        // ones.
        addMarkersToMap(datas);
    }

    @Override
    public void showDataError(String errorMessage, int tag) {
        super.showDataError(errorMessage, tag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView does not follow the fragment's lifecycle by itself, so this and the resume,
        // pause and save callbacks forward each step to it.
        mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the same bundle that mMapView.onCreate receives
        // on re-creation.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.map_location:
                // Resets the camera to the start view used in initView.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Constants.CENTER, 3.8f));
                break;
            case R.id.require_sack:
                // This no longer runs after showBtnStatus(false) makes require_sack unclickable.
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
            case R.id.sign_sayd:
                // The three remaining buttons only show an info toast saying the feature is still
                // being built.
                ToastShow.getInstance(getActivity().getApplicationContext()).toastShow("功能开发中，敬请期待。", ToastShow.INFO_FLAG);
                break;
            case R.id.require_ivip:
                ToastShow.getInstance(getActivity().getApplicationContext()).toastShow("功能开发中，敬请期待。", ToastShow.INFO_FLAG);
                break;
            case R.id.require_play:
                ToastShow.getInstance(getActivity().getApplicationContext()).toastShow("功能开发中，敬请期待。", ToastShow.INFO_FLAG);
                break;
        }
    }

    @Override
    public void onMapLoaded() {

    }

    private void addMarkersToMap(List<WPLocationBean> datas) {
        for (WPLocationBean wplocbean : datas) {
            // XValue is taken as latitude and YValue as longitude.
            LatLng latlng = new LatLng(wplocbean.getXValue(), wplocbean.getYValue());
            // A fresh icon layout is inflated for each bean, so each marker gets its own label
            // bitmap.
            view = View.inflate(getActivity(), R.layout.map_point_icon, null);
            map_point_text = (TextView) view.findViewById(R.id.map_point_text);
            map_point_text.setText(wplocbean.getWeiPingName());
            // The title and snippet set here are what render shows later in the info window.
            // Anchor (0.2, 0.5) puts the marker's point 20% across the icon and halfway down.
            mMap.addMarker(new MarkerOptions()
                    .anchor(0.2f, 0.5f)
                    .position(latlng)
                    .title(wplocbean.getWeiPingName())
                    .icon(BitmapDescriptorFactory.fromBitmap(getViewBitmap(view)))
                    .setInfoWindowOffset(-128, 0)
                    .snippet("众创总监：" + wplocbean.getUserName())
                    .draggable(false));
        }
    }

    /**
     * Renders a view that was never attached to a window. Measuring with UNSPECIFIED lets it take
     * its natural size, layout gives it that size at (0, 0), and only after both steps can the
     * drawing cache hold its pixels.
     */
    private Bitmap getViewBitmap(View addViewContent) {
        addViewContent.setDrawingCacheEnabled(true);
        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        addViewContent.layout(0, 0, addViewContent.getMeasuredWidth(),
                addViewContent.getMeasuredHeight());
        addViewContent.buildDrawingCache();
        Bitmap cacheBitmap = addViewContent.getDrawingCache();
        return Bitmap.createBitmap(cacheBitmap);
    }


    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindow = LayoutInflater.from(getActivity()).inflate(
                R.layout.custom_info_window, null);
        render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View infoWindow = LayoutInflater.from(getActivity()).inflate(
                R.layout.custom_info_window, null);
        render(marker, infoWindow);
        return infoWindow;
    }

    /**
     * Fills the info window's two text views from the marker's title and snippet; a null title or
     * snippet is shown as an empty string.
     */
    public void render(Marker marker, View view) {
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.pop_infowindow_title));
        if (title != null) {
            SpannableString titleText = new SpannableString(title);
            titleUi.setText(titleText);

        } else {
            titleUi.setText("");
        }
        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.pop_infowindow_content));
        if (snippet != null) {
            SpannableString snippetText = new SpannableString(snippet);
            snippetUi.setText(snippetText);
        } else {
            snippetUi.setText("");
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        MLog.i("SamWu", "你点击了infoWindow窗口" + marker.getTitle());

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        MLog.i("SamWu", "你点击的是" + marker.getTitle());
        // The marker is stored first so onMapClick can close its info window. Returning false lets
        // the map still run its default marker handling, which opens that window.
        currentMarker = marker;

        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // currentMarker is null until a marker has been clicked, and its info window may already
        // be closed.
        if (currentMarker != null && currentMarker.isInfoWindowShown()) {
            currentMarker.hideInfoWindow();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // getView is null when no view exists yet or after it is gone. When the host hides the
        // fragment's menu, the whole root view is hidden as well.
        if (getView() != null)
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBtnStatus(boolean status) {
        MLog.i("SamWu", status);
        // true makes require_sack clickable, with check_color text and the _n icon. false makes it
        // unclickable, with gray text and the _p icon, so onClick no longer opens
        // RegisterActivity.
        if (status) {
            require_sack.setClickable(true);
            requireSackText.setTextColor(getResources().getColor(R.color.check_color));
            requireSackImg.setImageResource(R.mipmap.require_sack_n);
        } else {
            require_sack.setClickable(false);
            requireSackText.setTextColor(getResources().getColor(R.color.text_gray_color));
            requireSackImg.setImageResource(R.mipmap.require_sack_p);
        }
    }


}

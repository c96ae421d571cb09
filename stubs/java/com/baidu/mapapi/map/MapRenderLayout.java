// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): the view part shared by MapView and TextureMapView.
// The real SDK draws map tiles from Baidu's servers; this one is a plain renderer: a Web-Mercator projection of its
// BaiduMap's status onto the view, with the markers, the views added with MapViewLayoutParams and the my-location point
// placed at their coordinates, a text with the center and zoom, a scale text and "+" / "-" zoom buttons. Dragging pans
// the map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * No map tiles are drawn in this stub, unlike the Baidu SDK, which loads them from its servers;
 * the view shows only a flat background with the overlays and controls placed over it.
 */
class MapRenderLayout extends FrameLayout {

    private static final double TILE_SIZE = 256;
    private static final double EARTH_CIRCUMFERENCE = 40075016.686;

    private final BaiduMap mMap = new BaiduMap(this);
    private final Map<View, MapViewLayoutParams> mAnchoredViews = new HashMap<>();
    private final Map<View, MarkerOptions> mMarkerViews = new HashMap<>();
    private final TextView mCenterText;
    private final TextView mScaleView;
    private final LinearLayout mZoomControls;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private Point mZoomControlsPosition;
    private boolean mResumed = true;
    private boolean mLoaded;
    private boolean mDragging;
    private float mDownX, mDownY, mLastX, mLastY;

    MapRenderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.parseColor("#EAE6DF"));
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // The center and zoom text has no counterpart in the Baidu map view.
        mCenterText = new TextView(context);
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mCenterText.setTextColor(Color.DKGRAY);
        mCenterText.setBackgroundColor(Color.parseColor("#B3FFFFFF"));
        mCenterText.setPadding(dp(4), dp(2), dp(4), dp(2));
        super.addView(mCenterText, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        mScaleView = new TextView(context);
        mScaleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mScaleView.setTextColor(Color.DKGRAY);
        mScaleView.setPadding(dp(4), dp(2), dp(4), dp(2));
        LayoutParams scaleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        scaleParams.setMargins(dp(8), 0, 0, dp(8));
        super.addView(mScaleView, -1, scaleParams);

        mZoomControls = new LinearLayout(context);
        mZoomControls.setOrientation(LinearLayout.VERTICAL);
        mZoomControls.addView(zoomButton("+", 1));
        mZoomControls.addView(zoomButton("-", -1));
        LayoutParams zoomParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        zoomParams.setMargins(0, 0, dp(8), dp(8));
        super.addView(mZoomControls, -1, zoomParams);

        refresh();
    }

    BaiduMap map() {
        return mMap;
    }

    void resume() {
        mResumed = true;
        refresh();
    }

    /** 暂停期间状态照常记录, 恢复时再画 */
    void pause() {
        mResumed = false;
    }

    void destroy() {
        mMap.clear();
        for (View view : new ArrayList<>(mMarkerViews.keySet())) {
            removeView(view);
        }
        mResumed = false;
    }

    int scaleControlViewHeight() {
        return mScaleView.getMeasuredHeight();
    }

    int scaleControlViewWidth() {
        return mScaleView.getMeasuredWidth();
    }

    void zoomControlsPosition(Point point) {
        mZoomControlsPosition = point;
        requestLayout();
    }

    /** 按 BaiduMap 的当前状态重画 */
    void refresh() {
        if (!mResumed) {
            return;
        }
        MapStatus status = mMap.getStatus();
        mCenterText.setText(String.format(Locale.CHINA, "%.6f, %.6f  级别 %.1f",
                status.target.latitude, status.target.longitude, status.zoom));
        mScaleView.setText(scaleText(status));
        for (OverlayOptions options : mMap.getOverlays()) {
            // Only MarkerOptions overlays get a view here; overlays of any other kind stay in the
            // list without being shown, unlike the Baidu SDK.
            if (options instanceof MarkerOptions && !mMarkerViews.containsValue(options)) {
                addMarkerView((MarkerOptions) options);
            }
        }
        requestLayout();
        invalidate();
    }

    private void addMarkerView(MarkerOptions options) {
        ImageView marker = new ImageView(getContext());
        Drawable icon = options.icon != null ? options.icon.getDrawable(getContext()) : null;
        if (icon == null) {
            icon = defaultDot();
        }
        marker.setImageDrawable(icon);
        int width = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : dp(24);
        int height = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : dp(24);
        mMarkerViews.put(marker, options);
        // 标记在说明文字和控件之下
        super.addView(marker, 0, new LayoutParams(width, height));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (params instanceof MapViewLayoutParams) {
            mAnchoredViews.put(child, (MapViewLayoutParams) params);
            params = new LayoutParams(params.width, params.height);
        }
        super.addView(child, index, params);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        mAnchoredViews.remove(child);
        mMarkerViews.remove(child);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (Map.Entry<View, MarkerOptions> entry : mMarkerViews.entrySet()) {
            placeAt(entry.getKey(), entry.getValue().position, 0);
        }
        for (Map.Entry<View, MapViewLayoutParams> entry : mAnchoredViews.entrySet()) {
            placeAt(entry.getKey(), entry.getValue().position, entry.getValue().yOffset);
        }
        if (mZoomControlsPosition != null) {
            mZoomControls.layout(mZoomControlsPosition.x, mZoomControlsPosition.y,
                    mZoomControlsPosition.x + mZoomControls.getMeasuredWidth(),
                    mZoomControlsPosition.y + mZoomControls.getMeasuredHeight());
        }
        if (!mLoaded) {
            mLoaded = true;
            // onMapLoaded fires once, after the first layout, since no tiles are loaded here.
            post(mMap::loaded);
        }
    }

    /** 视图的底边中点落在坐标点上 */
    private void placeAt(View view, LatLng position, int yOffset) {
        if (position == null) {
            return;
        }
        float[] point = toScreen(position);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        int x = Math.round(point[0]) - width / 2;
        int y = Math.round(point[1]) + yOffset - height;
        view.layout(x, y, x + width, y + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MyLocationData location = mMap.getShownLocation();
        if (location == null) {
            return;
        }
        float[] point = toScreen(new LatLng(location.latitude, location.longitude));
        MyLocationConfiguration config = mMap.getMyLocationConfiguration();
        float radius = (float) (location.accuracy / metersPerPixel(mMap.getStatus()));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(config != null ? config.accuracyCircleFillColor : 0x22409EFF);
        canvas.drawCircle(point[0], point[1], radius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(config != null ? config.accuracyCircleStrokeColor : 0x66409EFF);
        canvas.drawCircle(point[0], point[1], radius, mPaint);

        Drawable icon = config != null && config.customMarker != null ? config.customMarker.getDrawable(getContext()) : null;
        if (icon == null) {
            icon = defaultDot();
        }
        int halfWidth = (icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : dp(16)) / 2;
        int halfHeight = (icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : dp(16)) / 2;
        canvas.save();
        if (config != null && config.enableDirection) {
            canvas.rotate(location.direction, point[0], point[1]);
        }
        icon.setBounds(Math.round(point[0]) - halfWidth, Math.round(point[1]) - halfHeight,
                Math.round(point[0]) + halfWidth, Math.round(point[1]) + halfHeight);
        icon.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        mMap.touched(event);
        return super.dispatchTouchEvent(event);
    }

    /** 拖动平移地图 */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDownY = mLastY = event.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                    mMap.statusChangeStart(BaiduMap.REASON_GESTURE);
                }
                if (mDragging) {
                    MapStatus status = mMap.getStatus();
                    double world = worldSize(status.zoom);
                    double x = mercatorX(status.target.longitude, world) - (event.getX() - mLastX);
                    double y = mercatorY(status.target.latitude, world) - (event.getY() - mLastY);
                    mMap.setStatus(fromMercator(x, y, world), status.zoom);
                    mLastX = event.getX();
                    mLastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    mMap.statusChangeFinish();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private TextView zoomButton(String text, int delta) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        button.setTextColor(Color.DKGRAY);
        button.setBackgroundColor(Color.WHITE);
        button.setLayoutParams(new LinearLayout.LayoutParams(dp(36), dp(36)));
        button.setOnClickListener(v -> {
            MapStatus status = mMap.getStatus();
            mMap.moveTo(status.target, status.zoom + delta, BaiduMap.REASON_API_ANIMATION);
        });
        return button;
    }

    /**
     * Positions are projected with plain Web Mercator as given; the coord type set in
     * SDKInitializer is never consulted and no conversion to Baidu's own coordinates is done,
     * unlike the Baidu SDK.
     */
    private float[] toScreen(LatLng position) {
        MapStatus status = mMap.getStatus();
        double world = worldSize(status.zoom);
        double dx = mercatorX(position.longitude, world) - mercatorX(status.target.longitude, world);
        double dy = mercatorY(position.latitude, world) - mercatorY(status.target.latitude, world);
        return new float[]{(float) (getWidth() / 2.0 + dx), (float) (getHeight() / 2.0 + dy)};
    }

    private static double worldSize(float zoom) {
        return TILE_SIZE * Math.pow(2, zoom);
    }

    private static double mercatorX(double longitude, double world) {
        return (longitude + 180) / 360 * world;
    }

    private static double mercatorY(double latitude, double world) {
        double phi = Math.toRadians(latitude);
        return (1 - Math.log(Math.tan(phi) + 1 / Math.cos(phi)) / Math.PI) / 2 * world;
    }

    private static LatLng fromMercator(double x, double y, double world) {
        double longitude = x / world * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
        return new LatLng(latitude, longitude);
    }

    private static double metersPerPixel(MapStatus status) {
        return EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(status.target.latitude)) / worldSize(status.zoom);
    }

    /** 100dp 对应的地面距离 */
    private String scaleText(MapStatus status) {
        double meters = metersPerPixel(status) * dp(100);
        return meters >= 1000 ? String.format(Locale.CHINA, "%.1f公里", meters / 1000) : Math.round(meters) + "米";
    }

    private Drawable defaultDot() {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.parseColor("#409EFF"));
        dot.setStroke(dp(2), Color.WHITE);
        dot.setSize(dp(16), dp(16));
        return dot;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

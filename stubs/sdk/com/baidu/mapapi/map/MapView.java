package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu map SDK's MapView, which can't be had here; it draws no map. A plain view
 * that keeps its centre, zoom and overlays: in place of tiles it shows its centre and zoom as text,
 * it places the markers of its item overlays and its pinned views at their points (a flat
 * projection around the centre), and a tap on a marker or on the map goes to the overlays.
 */
public class MapView extends ViewGroup
{
	private final MapController controller = new MapController(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final List<View> markers = new ArrayList<View>();
	private final TextView readout;
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	boolean clickEnabled;

	public MapView(Context context)
	{
		super(context);
		this.readout = new TextView(context);
		addView(this.readout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, 0));
		show();
	}

	public MapController getController()
	{
		return this.controller;
	}

	public List<Overlay> getOverlays()
	{
		return this.overlays;
	}

	/** The stand-in has no zoom buttons to show. */
	public void setBuiltInZoomControls(boolean on)
	{
	}

	/** Places the markers of the item overlays anew. */
	public void refresh()
	{
		for (View marker : this.markers)
		{
			removeView(marker);
		}
		this.markers.clear();
		for (Overlay overlay : this.overlays)
		{
			if (overlay instanceof ItemizedOverlay)
			{
				ItemizedOverlay items = (ItemizedOverlay) overlay;
				for (int i = 0; i < items.items.size(); i++)
				{
					final GeoPoint point = items.items.get(i).getPoint();
					ImageView marker = new ImageView(getContext());
					marker.setImageDrawable(items.marker);
					marker.setContentDescription("marker " + i);
					marker.setOnClickListener(new OnClickListener()
					{
						public void onClick(View v)
						{
							tap(point);
						}
					});
					addView(marker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, point,
							LayoutParams.BOTTOM_CENTER));
					this.markers.add(marker);
				}
			}
		}
		show();
	}

	/** The centre or zoom changed: the readout and the places follow. */
	void show()
	{
		this.readout.setText(String.format(Locale.US, "%.6f, %.6f  zoom %d", this.center.getLatitudeE6() / 1e6,
				this.center.getLongitudeE6() / 1e6, this.zoom));
		requestLayout();
	}

	/** A tap at a point goes to the overlays, the top one first, until one takes it. */
	void tap(GeoPoint point)
	{
		for (int i = this.overlays.size() - 1; this.clickEnabled && i >= 0; i--)
		{
			if (this.overlays.get(i).onTap(point, this))
			{
				return;
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			double scale = scale();
			tap(new GeoPoint(this.center.getLatitudeE6() - (int) ((event.getY() - getHeight() / 2) / scale),
					this.center.getLongitudeE6() + (int) ((event.getX() - getWidth() / 2) / scale)));
		}
		return true;
	}

	/** Pixels a microdegree at this zoom. */
	private double scale()
	{
		return Math.scalb(256.0, this.zoom) / 360e6;
	}

	Point toPixels(GeoPoint point)
	{
		return new Point(getWidth() / 2 + (int) ((point.getLongitudeE6() - this.center.getLongitudeE6()) * scale()),
				getHeight() / 2 - (int) ((point.getLatitudeE6() - this.center.getLatitudeE6()) * scale()));
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec)
	{
		measureChildren(widthSpec, heightSpec);
		setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			LayoutParams params = (LayoutParams) child.getLayoutParams();
			int x = 0;
			int y = 0;
			if (params.point != null)
			{
				Point at = toPixels(params.point);
				x = at.x - ((params.align & Gravity.CENTER_HORIZONTAL) != 0 ? child.getMeasuredWidth() / 2 : 0);
				y = at.y - ((params.align & Gravity.BOTTOM) == Gravity.BOTTOM ? child.getMeasuredHeight() : 0);
			}
			child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams params)
	{
		return params instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams()
	{
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, 0);
	}

	public void onPause()
	{
	}

	public void onResume()
	{
	}

	public void onSaveInstanceState(Bundle state)
	{
		state.putInt("mapLatitudeE6", this.center.getLatitudeE6());
		state.putInt("mapLongitudeE6", this.center.getLongitudeE6());
		state.putInt("mapZoom", this.zoom);
	}

	public void onRestoreInstanceState(Bundle state)
	{
		if (state.containsKey("mapZoom"))
		{
			this.center = new GeoPoint(state.getInt("mapLatitudeE6"), state.getInt("mapLongitudeE6"));
			this.zoom = state.getInt("mapZoom");
			show();
		}
	}

	public void destroy()
	{
		this.overlays.clear();
		removeAllViews();
	}

	/** A child's place: pinned to a point (none: the top left), aligned by Gravity bits. */
	public static class LayoutParams extends ViewGroup.LayoutParams
	{
		public static final int BOTTOM_CENTER = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		public GeoPoint point;
		public int align;

		public LayoutParams(int width, int height, GeoPoint point, int align)
		{
			super(width, height);
			this.point = point;
			this.align = align;
		}
	}
}

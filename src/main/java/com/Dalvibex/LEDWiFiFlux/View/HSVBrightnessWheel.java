/*
 * Paints a radial gradient disc in the view's centre and reports each touch as its distance from
 * the centre divided by the radius, clamped to 1.
 */
package com.Dalvibex.LEDWiFiFlux.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A round wheel: a touch reports the brightness of its point, 0 at the centre and 1 at the rim.
 */
public class HSVBrightnessWheel extends View
{
	public interface OnColorChangedListener
	{
		void onColorChanged(float value);
	}
	
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnColorChangedListener listener;
	
	public HSVBrightnessWheel(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public void setOnColorChangedListener(OnColorChangedListener listener)
	{
		this.listener = listener;
	}
	
	private float radius()
	{
		// The disc fits the shorter side, so a 200×300 view gets radius 100.
		return Math.min(getWidth(), getHeight()) / 2f;
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		// The shader is rebuilt on every draw so that it follows size changes, and CLAMP keeps the
		// rim colour beyond the radius.
		paint.setShader(new RadialGradient(cx, cy, radius(), Color.DKGRAY, Color.WHITE, Shader.TileMode.CLAMP));
		canvas.drawCircle(cx, cy, radius(), paint);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Every touch action reports a value, so a drag streams values to the listener.
		float distance = (float)Math.hypot(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f);
		if (listener != null){
			// Example: with radius 100, a touch 25 from the centre gives 0.25. Touches outside the
			// disc, such as the corners of a non-square view, give 1.
			listener.onColorChanged(Math.min(1f, distance / radius()));
		}
		// Returning true claims the gesture, so the later move events also arrive here.
		return true;
	}
}

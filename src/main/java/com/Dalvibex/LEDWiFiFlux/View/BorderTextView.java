/*
 * Draws the text as usual, then a 2-pixel gray rectangle along the view's edges.
 */
package com.Dalvibex.LEDWiFiFlux.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView with a border.
 */
public class BorderTextView extends TextView
{
	private final Paint border = new Paint();
	
	public BorderTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		border.setStyle(Paint.Style.STROKE);
		border.setStrokeWidth(2);
		border.setColor(Color.GRAY);
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// A stroke is centred on its path, so insetting by 1 makes the 2-pixel line span 0 to 2
		// and stay inside the view.
		canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, border);
	}
}

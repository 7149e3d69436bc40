/*
 * Before each measure, cuts the text size one pixel at a time until the text fits the width left
 * inside the padding.
 */
package smb.android.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text size until the text fits its width.
 */
public class AutofitTextView extends TextView
{
	public AutofitTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		// Stops at 1 pixel or when the spec gives no width. The size never grows back, so a later,
		// shorter text keeps the reduced size.
		while (width > 0 && getTextSize() > 1
				&& getPaint().measureText(getText().toString()) > width){
			setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 1);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}

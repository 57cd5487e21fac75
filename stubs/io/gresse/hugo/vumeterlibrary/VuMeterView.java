// Stand-in for the VU meter library's VuMeterView (see README): a few bars of changing height,
// redrawn while the view is shown.
package io.gresse.hugo.vumeterlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class VuMeterView extends View {

	private Paint paint = new Paint();
	private Random random = new Random();

	/**
	 * Ignores the layout's meter attributes and always draws three bars in one fixed colour.
	 */
	public VuMeterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float barWidth = getWidth() / 5f;
		for (int i = 0; i < 3; i++) {
			float top = getHeight() * random.nextFloat() * 0.8f;
			canvas.drawRect(2 * i * barWidth, top, (2 * i + 1) * barWidth, getHeight(), paint);
		}
		if (isShown()) {
			postInvalidateDelayed(150);
		}
	}
}

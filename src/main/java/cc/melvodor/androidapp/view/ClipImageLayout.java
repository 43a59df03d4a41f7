/*
 * One Matrix places the picture inside a child ImageView. setBitmap and size changes reset the
 * matrix so the picture covers the frame, drags and pinches change it, and each change is handed
 * back to the image view. The frame is worked out again from the view size wherever it is needed.
 * The overlay is drawn over the child after it.
 */
package cc.melvodor.androidapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The crop view of the baby head screen: the picture given to setBitmap can be dragged and
 * pinched under a fixed square frame in the middle of the view; the outside of the frame is
 * dimmed. clip() returns the part of the picture inside the frame.
 */
public class ClipImageLayout extends FrameLayout {

	private static final float FRAME_PADDING_DP = 20;

	private static final float MAX_ZOOM = 4f;

	private ImageView imageView;

	private final Matrix matrix = new Matrix();

	private Bitmap bitmap;

	/**
	 * The scale at which the picture just covers the frame; it is never shown smaller.
	 */
	private float minScale = 1f;

	private ScaleGestureDetector scaleDetector;

	private final Paint dimPaint = new Paint();

	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Centre of the fingers and their count at the last tracked event; a count of 0 means the next
	 * move only records a position.
	 */
	private float lastX;

	private float lastY;

	private int lastPointerCount;

	public ClipImageLayout(Context context) {
		super(context);
		init(context);
	}

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		imageView = new ImageView(context);
		// MATRIX makes the image view draw with the matrix given by setImageMatrix instead of
		// fitting the picture itself.
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		dimPaint.setColor(0xAA000000);
		dimPaint.setStyle(Paint.Style.FILL);
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
				getResources().getDisplayMetrics()));
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		imageView.setImageBitmap(bitmap);
		// Before layout the size is 0 and nothing is fitted here; onSizeChanged fits the picture
		// once the view has a size.
		fitImage(getWidth(), getHeight());
	}

	/**
	 * Returns the part of the picture inside the frame, as a square bitmap of the frame's size.
	 * Before the view is laid out, the picture's own size stands for the view's.
	 */
	public Bitmap clip() {
		Bitmap source = bitmap;
		if (source == null) {
			return null;
		}
		int width = getWidth();
		int height = getHeight();
		Matrix drawMatrix = new Matrix();
		if (width == 0 || height == 0) {
			width = source.getWidth();
			height = source.getHeight();
			// A separate matrix, so the shown matrix and minScale stay as they are.
			initialScale(width, height, drawMatrix);
		} else {
			drawMatrix.set(matrix);
		}
		RectF frame = frameRect(width, height);
		// Example: a 1080 by 1920 view at 3 pixels per dp gives a 60 pixel margin, a frame from
		// (60, 480) to (1020, 1440), and a 960 by 960 result in view pixels.
		int side = Math.round(frame.width());
		if (side <= 0) {
			return null;
		}
		Bitmap result = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		// Moving the frame's top left corner to the origin makes the result hold exactly the
		// frame.
		canvas.translate(-frame.left, -frame.top);
		canvas.drawBitmap(source, drawMatrix, new Paint(Paint.FILTER_BITMAP_FLAG));
		return result;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Any size change refits, so the current zoom and pan are lost.
		fitImage(w, h);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		if (width == 0 || height == 0) {
			return;
		}
		RectF frame = frameRect(width, height);
		// The top and bottom bands span the full width and the side bands only the frame's height,
		// so no area is dimmed twice.
		canvas.drawRect(0, 0, width, frame.top, dimPaint);
		canvas.drawRect(0, frame.bottom, width, height, dimPaint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, dimPaint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, dimPaint);
		canvas.drawRect(frame, borderPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (bitmap == null) {
			return super.onTouchEvent(event);
		}
		// The detector sees every event first and zooms about the fingers' focus; the same event
		// can also pan below.
		scaleDetector.onTouchEvent(event);
		int pointerCount = event.getPointerCount();
		float x = 0;
		float y = 0;
		for (int i = 0; i < pointerCount; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}
		// Panning follows the centre of all fingers: two fingers at (100, 100) and (300, 100) give
		// (200, 100).
		x /= pointerCount;
		y /= pointerCount;
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			lastPointerCount = 0;
			return true;
		}
		// Only a move with the same finger count as the last tracked event pans; if both fingers
		// move 10 pixels right, the centre and the picture move 10 pixels right.
		if (pointerCount == lastPointerCount && action == MotionEvent.ACTION_MOVE) {
			matrix.postTranslate(x - lastX, y - lastY);
			keepFrameCovered();
		}
		// A finger put down or lifted moves the centre of the fingers: the next move starts again.
		boolean tracking = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
		lastPointerCount = tracking ? pointerCount : 0;
		lastX = x;
		lastY = y;
		return true;
	}

	private void zoom(float factor, float focusX, float focusY) {
		float scale = currentScale();
		// Example: minScale 0.5 and current scale 1.8 with factor 1.2 asks for 2.16, clamped to
		// 2.0, so the matrix is scaled by 2.0 / 1.8.
		float target = Math.max(minScale, Math.min(minScale * MAX_ZOOM, scale * factor));
		matrix.postScale(target / scale, target / scale, focusX, focusY);
		keepFrameCovered();
	}

	private float currentScale() {
		float[] values = new float[9];
		matrix.getValues(values);
		// Valid because the matrix only ever gets uniform scales and translations, so the x scale
		// is the whole scale.
		return values[Matrix.MSCALE_X];
	}

	/**
	 * Moves the picture back so that it covers the whole frame, then shows the matrix.
	 */
	private void keepFrameCovered() {
		RectF frame = frameRect(getWidth(), getHeight());
		RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		matrix.mapRect(image);
		float dx = 0;
		float dy = 0;
		// Example: a picture edge at 90 with the frame edge at 60 gives dx -30; because the scale
		// never drops below minScale, at most one side of each axis can show a gap.
		if (image.left > frame.left) {
			dx = frame.left - image.left;
		} else if (image.right < frame.right) {
			dx = frame.right - image.right;
		}
		if (image.top > frame.top) {
			dy = frame.top - image.top;
		} else if (image.bottom < frame.bottom) {
			dy = frame.bottom - image.bottom;
		}
		matrix.postTranslate(dx, dy);
		// The image view draws with the matrix handed over here, so every change to the field ends
		// with this call.
		imageView.setImageMatrix(matrix);
		imageView.invalidate();
	}

	/**
	 * Scales the picture to just cover the frame, centred in the view.
	 */
	private void fitImage(int width, int height) {
		if (bitmap == null || width == 0 || height == 0) {
			return;
		}
		// A refit also resets the zoom range to the new cover scale.
		minScale = initialScale(width, height, matrix);
		imageView.setImageMatrix(matrix);
		invalidate();
	}

	private float initialScale(int width, int height, Matrix out) {
		RectF frame = frameRect(width, height);
		// The larger ratio makes the picture cover the frame both ways: a 960 frame and a 2000 by
		// 1500 picture give max(0.48, 0.64) = 0.64, which makes the picture 1280 by 960.
		float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
		out.setScale(scale, scale);
		// In a 1080 by 1920 view that picture is moved by (-100, 480), which centres it.
		out.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
		return scale;
	}

	/**
	 * The square frame, centred, as wide as the view's shorter side less a margin on each side.
	 */
	private RectF frameRect(int width, int height) {
		int shorter = Math.min(width, height);
		// The 20 dp margin is capped at a tenth of the shorter side, so small views keep most of
		// their width for the frame.
		float padding = Math.min(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, FRAME_PADDING_DP,
				getResources().getDisplayMetrics()), shorter / 10f);
		float side = shorter - 2 * padding;
		float left = (width - side) / 2f;
		float top = (height - side) / 2f;
		return new RectF(left, top, left + side, top + side);
	}
}

package cn.ralrotra.client3793330;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.DensityUtils;
import unnamed.ImageDialogClickListener;
import unnamed.ImageLoader;

/**
 * Shows one image in a dialog-style activity. The SourceID extra and a size of four-fifths of the
 * display go to ApiClient.getImageUrl, and ImageLoader loads the result into the image view using
 * a noimage bitmap. The close button is handled by ImageDialogClickListener, and any touch that
 * reaches the activity's own onTouchEvent also closes it. Analytics sessions follow sdk_analytics
 * as in the other screens.
 */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;
	private int width;
	private int height;
	private ImageView imageView;
	private ImageButton closeButton;
	/**
	 * Created in onCreate before the first load and kept for this activity's lifetime.
	 */
	private ImageLoader imageLoader;
	private Bitmap placeholderBitmap;
	
	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
		MyApplication.instance.addActivity(this);

		if (getString(R.string.sdk_analytics).equals("2")) {
			ApiClient.initAnalytics(this);
		}
        
        this.setContentView(R.layout.imageviewdialog);
        
        imageLoader = new ImageLoader(this);
		Drawable drawable = this.getResources().getDrawable(R.drawable.noimage);
		// The noimage drawable is converted through DensityUtils into the Bitmap passed to
		// loadImage.
		placeholderBitmap = DensityUtils.toBitmap(DensityUtils.fromDrawable(drawable));  

        // Null when the extra is absent; it is passed to getImageUrl as is.
        sourceId = this.getIntent().getStringExtra("SourceID");
        
        imageView = (ImageView)this.findViewById(R.id.dialogImageView);
        closeButton = (ImageButton)this.findViewById(R.id.dialogCloseButton);
        // Multiplying before dividing keeps integer precision: a width of 1083 gives 4332/5 = 866,
        // whereas dividing first would give 216*4 = 864.
        width = getWindowManager().getDefaultDisplay().getWidth()*4/5;
        height = getWindowManager().getDefaultDisplay().getHeight()*4/5;
        
        String imageUrl = ApiClient.getImageUrl(this, sourceId, width, height);
        imageLoader.loadImage(this, imageUrl, imageView, placeholderBitmap, width, height, null, 0);
        this.closeButton.setOnClickListener(new ImageDialogClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
		if (getString(R.string.sdk_analytics).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.sdk_analytics).equals("2")) {
			ApiClient.startSession(this);
		}
    }

	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.sdk_analytics).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.sdk_analytics).equals("2")) {
			ApiClient.stopSession(this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		this.finish();
		return super.onTouchEvent(event);
	}
}

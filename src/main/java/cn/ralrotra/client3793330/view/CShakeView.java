/*
 * Builds a vertical layout with a hint and a hidden card row holding an image, a title and a
 * subtitle. A ShakeDetector calls shake on each detected shake. shake fetches a card on a new
 * thread and posts either showCard or a ShakeErrorDialogTask to a main-looper handler. The
 * activity's destroy callback stops the detector, and a CShakeStarter is started as the last step
 * of init.
 */
package cn.ralrotra.client3793330.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CShakeStarter;
import unnamed.CardItem;
import unnamed.DestroyCallback;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialogTask;
import unnamed.ShakeItemHolder;

/**
 * The shake screen (type 285): each shake of the phone fetches the card the server picks and shows
 * it; a tap on the card runs its action. A failed shake says so.
 */
public class CShakeView extends LinearLayout
{
	private BaseActivity activity;
	private ActionItem action;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ShakeDetector shakeDetector;
	/**
	 * Null until the first card arrives; showCard stores each new one for getCardItem.
	 */
	private CardItem cardItem;
	private LinearLayout cardView;
	private ImageView cardImage;
	private TextView cardTitle;
	private TextView cardSubtitle;

	public CShakeView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem action)
	{
		this.activity = activity;
		this.action = action;
		setPadding(16, 16, 16, 16);
		TextView hint = new TextView(activity);
		hint.setText(R.string.shake_hint);
		addView(hint);
		this.cardView = new LinearLayout(activity);
		this.cardView.setVisibility(View.GONE);
		this.cardImage = new ImageView(activity);
		// The image is 80 dp converted to pixels, e.g. a density of 2.0 gives 160 px.
		int size = (int) (80 * getResources().getDisplayMetrics().density);
		this.cardView.addView(this.cardImage, new LayoutParams(size, size));
		LinearLayout texts = new LinearLayout(activity);
		texts.setOrientation(VERTICAL);
		texts.setPadding(16, 0, 0, 0);
		this.cardTitle = new TextView(activity);
		this.cardTitle.setTextSize(18);
		texts.addView(this.cardTitle);
		this.cardSubtitle = new TextView(activity);
		texts.addView(this.cardSubtitle);
		this.cardView.addView(texts);
		addView(this.cardView);
		new ShakeItemHolder(this, this.cardView);
		activity.setHeaderTitle(action.title, null);
		this.shakeDetector = new ShakeDetector(activity, new Runnable()
		{
			public void run()
			{
				shake();
			}
		});
		// Stopping the detector on destroy ends the shake callbacks along with the screen.
		activity.destroyCallback = new DestroyCallback()
		{
			public void onDestroy()
			{
				shakeDetector.stop();
			}
		};
		new CShakeStarter(this).start();
	}

	/** A shake: the server's card comes and shows, or the error dialog. */
	private void shake()
	{
		// Each shake starts its own thread, so shakes in quick succession run at the same time and
		// the card whose result is posted last stays on screen.
		new Thread()
		{
			public void run()
			{
				try
				{
					final CardItem card = ApiClient.getShakeCard(activity, action);
					handler.post(new Runnable()
					{
						public void run()
						{
							showCard(card);
						}
					});
				} catch (Exception e)
				{
					ApiClient.logError("CShakeView", "shake", e);
					handler.post(new ShakeErrorDialogTask(CShakeView.this));
				}
			}
		}.start();
	}

	private void showCard(CardItem card)
	{
		this.cardItem = card;
		// The image goes through the activity's imageLoader, with its defaultImage passed in.
		this.activity.imageLoader.loadImage(this.activity, card.imageUrl, this.cardImage, this.activity.defaultImage, 0, 0,
				"", 0);
		this.cardTitle.setText(card.title);
		this.cardSubtitle.setText(card.subtitle);
		// The card row stays hidden until the first card arrives, and stays visible after that.
		this.cardView.setVisibility(View.VISIBLE);
	}

	public static Activity getActivity(CShakeView v)
	{
		return v.activity;
	}

	public static ShakeDetector getShakeDetector(CShakeView v)
	{
		return v.shakeDetector;
	}

	public static CardItem getCardItem(CShakeView v)
	{
		return v.cardItem;
	}
}

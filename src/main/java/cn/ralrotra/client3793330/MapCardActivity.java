/*
 * Shows one place's card, either from a serialized item in the intent or by loading the action's
 * list on a worker thread. The worker's result, or null after an exception, is posted to the
 * main-thread handler. From there show either reports an error or keeps the first card's map item
 * and adds the layout. Static getters and setters let outside helpers read the card and hold its
 * views, and loadCard posts MapCardRunnable to the same handler.
 */
package cn.ralrotra.client3793330;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CardItem;
import unnamed.DensityUtils;
import unnamed.ListPage;
import unnamed.MapCardLayout;
import unnamed.MapCardRunnable;
import unnamed.ActionLauncher;

/**
 * A place's card (type 16): its photo, name, address, description and phone, whose row dials it.
 * A map marker hands the place over ("mapitem"); an action of the menu loads it as the first card
 * of its list.
 */
public class MapCardActivity extends BaseActivity
{
	/**
	 * On the main looper, so both show and MapCardRunnable run on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private CardItem.MapItem card;
	private ImageView photoView;
	private TextView nameView;
	private TextView addressView;
	private TextView descriptionView;
	private TextView phoneView;
	private RelativeLayout phoneLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.card = (CardItem.MapItem) getIntent().getSerializableExtra("mapitem");
		if (this.card != null)
		{
			this.contentLayout.addView(new MapCardLayout(this, this));
			// Returning here keeps the list load from starting when the card came with the intent.
			return;
		}
		final ActionItem action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		new Thread(new Runnable()
		{
			public void run()
			{
				ListPage data = null;
				try
				{
					// Any exception is logged and leaves data null, which show reports as a
					// generic error.
					data = ApiClient.loadList(MapCardActivity.this, action, "", 1, 1, "");
				} catch (Exception e)
				{
					ApiClient.logError("MapCardActivity", "load", e);
				}
				final ListPage loaded = data;
				// Views may only be touched on the UI thread, hence the post back from the worker.
				handler.post(new Runnable()
				{
					public void run()
					{
						show(loaded);
					}
				});
			}
		}).start();
	}

	private void show(ListPage data)
	{
		if (data == null)
		{
			ActionLauncher.showError(this, getString(R.string.os_error_msg), null);
		} else if (!data.result.success || data.cards.isEmpty())
		{
			ActionLauncher.showError(this, data.result.message, data.result);
		} else
		{
			// Only the first card of the loaded page is used.
			this.card = ((CardItem) data.cards.get(0)).detail.mapItem;
			this.contentLayout.addView(new MapCardLayout(this, this));
		}
	}

	/** Fills the card once its views are in place. */
	public static void loadCard(MapCardActivity activity)
	{
		// Posted rather than run directly, so it runs after the message now being handled.
		activity.handler.post(new MapCardRunnable(activity));
	}

	public static CardItem.MapItem getCard(MapCardActivity activity)
	{
		return activity.card;
	}

	/** The photo's size: the layout's 96 dp. */
	public static int getImageWidth(MapCardActivity activity)
	{
		// Width and height both convert 96 dp, so the photo is square.
		return DensityUtils.dipToPx(activity, 96);
	}

	public static int getImageHeight(MapCardActivity activity)
	{
		return DensityUtils.dipToPx(activity, 96);
	}

	public static ImageView getPhotoView(MapCardActivity activity)
	{
		return activity.photoView;
	}

	public static void setPhotoView(MapCardActivity activity, ImageView view)
	{
		// The view fields start null and are set only through these setters.
		activity.photoView = view;
	}

	public static TextView getNameView(MapCardActivity activity)
	{
		return activity.nameView;
	}

	public static void setNameView(MapCardActivity activity, TextView view)
	{
		activity.nameView = view;
	}

	public static TextView getAddressView(MapCardActivity activity)
	{
		return activity.addressView;
	}

	public static void setAddressView(MapCardActivity activity, TextView view)
	{
		activity.addressView = view;
	}

	public static TextView getDescriptionView(MapCardActivity activity)
	{
		return activity.descriptionView;
	}

	public static void setDescriptionView(MapCardActivity activity, TextView view)
	{
		activity.descriptionView = view;
	}

	public static TextView getPhoneView(MapCardActivity activity)
	{
		return activity.phoneView;
	}

	public static void setPhoneView(MapCardActivity activity, TextView view)
	{
		activity.phoneView = view;
	}

	public static RelativeLayout getPhoneLayout(MapCardActivity activity)
	{
		return activity.phoneLayout;
	}

	public static void setPhoneLayout(MapCardActivity activity, RelativeLayout layout)
	{
		activity.phoneLayout = layout;
	}
}

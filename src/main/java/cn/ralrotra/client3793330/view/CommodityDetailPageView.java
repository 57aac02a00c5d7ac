/*
 * Shows one product page built from the JSON content of an ActionShareInfo. init stores the
 * activity, action and info, inflates the layout and points the activity's data-ready and
 * load-more hooks at this view. It then hands the parsed content to a DetailUiUpdater posted on
 * the main looper. bindDetail reloads by showing the progress dialog and running loadTask on a new
 * thread. The many static accessors give helper classes that receive this view access to its
 * private fields and to the views of the inflated layout. init must run before any other call,
 * since the activity, dialog and layout exist only after it.
 */
package cn.ralrotra.client3793330.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import unnamed.ActionItem;
import unnamed.ActionShareInfo;
import unnamed.BindDetailCallback;
import unnamed.CommodityDetail;
import unnamed.DetailUiUpdater;
import unnamed.HtmlLoadTask;
import unnamed.CommodityDialogClickListener;
import unnamed.JsonNode;
import unnamed.LoadResult;
import unnamed.CommodityDetailReadyCallback;

/**
 * A product page: its pictures (the first opens the album), title, prices, buy button, second and
 * third actions, image promotion, recommended products and share. Loaded again by HtmlLoadTask.
 */
public class CommodityDetailPageView extends RelativeLayout
{
	private BaseActivity activity;
	private ActionItem actionItem;
	private ActionShareInfo detailResult;
	/**
	 * Built with this view at construction; every bindDetail call starts this same Runnable
	 * instance on a fresh thread.
	 */
	private Runnable loadTask = new HtmlLoadTask(this);
	private ProgressDialog progressDialog;
	/**
	 * Bound to the main looper, so anything posted to it from a loading thread runs on the UI
	 * thread.
	 */
	private Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * Only read and written through isLoading and setLoading; no method of this class changes it
	 * on its own.
	 */
	private boolean loading;
	/**
	 * These fields start null and are filled only through the static setters.
	 */
	private String[] pictures;
	private ActionItem primaryAction;
	private ActionItem secondaryAction;
	private ActionItem tertiaryAction;
	private ActionItem imageAction;
	private ArrayList recommendations;

	public CommodityDetailPageView(Context context)
	{
		super(context);
	}

	/**
	 * The order matters: the dialog must exist before any reload can show it, and the layout must
	 * be inflated before setUI, so that the view getters can find their ids. info.page.content
	 * must parse as a JSON object, or init ends with the IllegalStateException from setUI.
	 */
	public void init(BaseActivity activity, ActionItem item, ActionShareInfo info)
	{
		this.activity = activity;
		this.actionItem = item;
		this.detailResult = info;
		// A non-cancelable dialog with the loading message, from ContentShowView's shared factory.
		this.progressDialog = ContentShowView.loadingDialog(activity);
		LayoutInflater.from(activity).inflate(R.layout.commodity_detail, this);
		// Assigning these replaces whatever hooks the previous page left on the activity, so from
		// now on the activity's callbacks reach this page.
		activity.dataReadyCallback = new CommodityDetailReadyCallback(this);
		activity.loadMoreCallback = new BindDetailCallback(this);
		setUI(activity, info.page.content);
	}

	/** Shows the product of the page's content (JSON), on the UI thread. */
	public void setUI(Activity activity, String content)
	{
		try
		{
			// Parsing happens here, on the caller's thread, so a malformed string fails at once.
			// Only the DetailUiUpdater waits for the UI thread.
			this.uiHandler.post(new DetailUiUpdater(this, new CommodityDetail(new JsonNode(new JSONObject(content))),
					activity));
		} catch (JSONException e)
		{
			// The checked JSONException is rethrown unchecked, with a "product data: " prefix and
			// the original as its cause.
			throw new IllegalStateException("product data: " + e.getMessage(), e);
		}
	}

	/** A failed load: the server's message, its actions and Retry. */
	public void showActionDialog(Activity activity, LoadResult result)
	{
		// One slot for each server action, plus one for Retry unless retry is disabled. For
		// example, two actions with retry allowed give three items, with Retry at index 2.
		CharSequence[] items = new CharSequence[result.actions.size() + (result.retryDisabled ? 0 : 1)];
		for (int i = 0; i < result.actions.size(); i++)
		{
			items[i] = ((ActionItem) result.actions.get(i)).title;
		}
		if (!result.retryDisabled)
		{
			// Retry is always last, so the actions keep indices 0 to size-1, matching their
			// positions in result.actions.
			items[items.length - 1] = activity.getString(R.string.retry);
		}
		// show() runs right away, so this method must be called on the UI thread.
		// CommodityDialogClickListener receives the result and activity to handle the chosen item.
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(result.message)
				.setItems(items, new CommodityDialogClickListener(this, result, activity)).show();
	}

	/** Loads the product again from the server. */
	public static void bindDetail(CommodityDetailPageView v, BaseActivity activity)
	{
		// The dialog is shown before the thread starts, so this must be called on the UI thread.
		// The activity argument is not read here.
		v.progressDialog.show();
		// A new thread on each call; nothing here stops a second call while a load is still
		// running.
		new Thread(v.loadTask).start();
	}

	/**
	 * Static accessors taking the view as their argument are how the helper classes reach private
	 * state.
	 */
	public static BaseActivity getActivity(CommodityDetailPageView v)
	{
		return v.activity;
	}

	public static ActionItem getActionItem(CommodityDetailPageView v)
	{
		return v.actionItem;
	}

	public static ActionShareInfo getDetailResult(CommodityDetailPageView v)
	{
		return v.detailResult;
	}

	/**
	 * Replaces the content that later reloads and the share data refer to.
	 */
	public static void setDetailResult(CommodityDetailPageView v, ActionShareInfo result)
	{
		v.detailResult = result;
	}

	public static Runnable getLoadTask(CommodityDetailPageView v)
	{
		return v.loadTask;
	}

	public static ProgressDialog getProgressDialog(CommodityDetailPageView v)
	{
		return v.progressDialog;
	}

	public static Handler getUiHandler(CommodityDetailPageView v)
	{
		return v.uiHandler;
	}

	public static boolean isLoading(CommodityDetailPageView v)
	{
		return v.loading;
	}

	public static void setLoading(CommodityDetailPageView v, boolean loading)
	{
		v.loading = loading;
	}

	public static String[] getPictures(CommodityDetailPageView v)
	{
		return v.pictures;
	}

	public static void setPictures(CommodityDetailPageView v, String[] pictures)
	{
		v.pictures = pictures;
	}

	public static ActionItem getPrimaryAction(CommodityDetailPageView v)
	{
		return v.primaryAction;
	}

	public static void setPrimaryAction(CommodityDetailPageView v, ActionItem action)
	{
		v.primaryAction = action;
	}

	public static ActionItem getSecondaryAction(CommodityDetailPageView v)
	{
		return v.secondaryAction;
	}

	public static void setSecondaryAction(CommodityDetailPageView v, ActionItem action)
	{
		v.secondaryAction = action;
	}

	public static ActionItem getTertiaryAction(CommodityDetailPageView v)
	{
		return v.tertiaryAction;
	}

	public static void setTertiaryAction(CommodityDetailPageView v, ActionItem action)
	{
		v.tertiaryAction = action;
	}

	public static ActionItem getImageAction(CommodityDetailPageView v)
	{
		return v.imageAction;
	}

	public static void setImageAction(CommodityDetailPageView v, ActionItem action)
	{
		v.imageAction = action;
	}

	public static ArrayList getRecommendations(CommodityDetailPageView v)
	{
		return v.recommendations;
	}

	public static void setRecommendations(CommodityDetailPageView v, ArrayList recommendations)
	{
		v.recommendations = recommendations;
	}

	/**
	 * Each view getter calls findViewById on every use. It returns null before init has inflated
	 * the layout, or if the layout lacks the id.
	 */
	public static ImageView getThumbView(CommodityDetailPageView v)
	{
		return (ImageView) v.findViewById(R.id.detail_thumb);
	}

	public static TextView getTitleView(CommodityDetailPageView v)
	{
		return (TextView) v.findViewById(R.id.detail_title);
	}

	public static TextView getSummaryView(CommodityDetailPageView v)
	{
		return (TextView) v.findViewById(R.id.detail_summary);
	}

	public static TextView getPriceView(CommodityDetailPageView v)
	{
		return (TextView) v.findViewById(R.id.detail_price);
	}

	public static TextView getOriginalPriceView(CommodityDetailPageView v)
	{
		return (TextView) v.findViewById(R.id.detail_original_price);
	}

	public static TextView getExtraInfoView(CommodityDetailPageView v)
	{
		return (TextView) v.findViewById(R.id.detail_extra);
	}

	public static TextView getNoteView(CommodityDetailPageView v)
	{
		return (TextView) v.findViewById(R.id.detail_note);
	}

	public static TextView getRemarkView(CommodityDetailPageView v)
	{
		return (TextView) v.findViewById(R.id.detail_remark);
	}

	/**
	 * The buy button and its label are separate views, so the action can change the label text
	 * independently.
	 */
	public static View getPrimaryButton(CommodityDetailPageView v)
	{
		return v.findViewById(R.id.detail_buy);
	}

	public static TextView getPrimaryButtonText(CommodityDetailPageView v)
	{
		return (TextView) v.findViewById(R.id.detail_buy_text);
	}

	public static View getTertiaryButton(CommodityDetailPageView v)
	{
		return v.findViewById(R.id.detail_tertiary);
	}

	public static TextView getTertiaryButtonText(CommodityDetailPageView v)
	{
		return (TextView) v.findViewById(R.id.detail_tertiary_text);
	}

	/**
	 * The second action is shown as a layout with a title, subtitle and description, not as a
	 * single button.
	 */
	public static View getSecondaryLayout(CommodityDetailPageView v)
	{
		return v.findViewById(R.id.detail_secondary);
	}

	public static TextView getSecondaryTitleView(CommodityDetailPageView v)
	{
		return (TextView) v.findViewById(R.id.detail_secondary_title);
	}

	public static TextView getSecondarySubtitleView(CommodityDetailPageView v)
	{
		return (TextView) v.findViewById(R.id.detail_secondary_subtitle);
	}

	public static TextView getSecondaryDescriptionView(CommodityDetailPageView v)
	{
		return (TextView) v.findViewById(R.id.detail_secondary_description);
	}

	public static View getPromotionLayout(CommodityDetailPageView v)
	{
		return v.findViewById(R.id.detail_promotion);
	}

	/**
	 * The clickable area of the promotion is a separate view from the whole promotion layout.
	 */
	public static View getPromotionClickArea(CommodityDetailPageView v)
	{
		return v.findViewById(R.id.detail_promotion_area);
	}

	public static ImageView getPromotionImage(CommodityDetailPageView v)
	{
		return (ImageView) v.findViewById(R.id.detail_promotion_image);
	}

	public static ImageView getPromotionIcon(CommodityDetailPageView v)
	{
		return (ImageView) v.findViewById(R.id.detail_promotion_icon);
	}

	public static TextView getPromotionTitleView(CommodityDetailPageView v)
	{
		return (TextView) v.findViewById(R.id.detail_promotion_title);
	}

	public static View getRecommendLayout(CommodityDetailPageView v)
	{
		return v.findViewById(R.id.detail_recommend);
	}

	/**
	 * Returned as a raw AdapterView, so callers set an adapter without type checking.
	 */
	public static AdapterView getRecommendGallery(CommodityDetailPageView v)
	{
		return (AdapterView) v.findViewById(R.id.detail_recommend_gallery);
	}

	/**
	 * The share control is an ImageView found by id, like the other views.
	 */
	public static ImageView getShareButton(CommodityDetailPageView v)
	{
		return (ImageView) v.findViewById(R.id.detail_share);
	}
}

package cn.ralrotra.client3793330.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.component.MyRange;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CartEntry;
import unnamed.CartItemAdapter;
import unnamed.CartItemInfo;
import unnamed.CartLineItem;
import unnamed.CartResult;
import unnamed.CartSummaryAdapter;
import unnamed.DataReadyCallback;
import unnamed.JsonNode;
import unnamed.LoadResult;
import unnamed.ActionLauncher;

/**
 * A shop's cart (type 291, the shop's id in sourceId): the shop with its subtotal and a note to
 * it, then its items with count, amount and unit price; an item's offers can be chosen, and a tap
 * on an item changes its count (1 to what is in stock). "Settle" opens the order with the chosen
 * offer and the note.
 */
public class WeShopOrderCartView extends LinearLayout implements DataReadyCallback
{
	/** The offers groups of the items, by group id: their notes, and the choices they offer. */
	public HashMap<Integer, ArrayList> infoLists = new HashMap<Integer, ArrayList>();
	public HashMap<Integer, ArrayList> lineItemLists = new HashMap<Integer, ArrayList>();
	private BaseActivity activity;
	private ActionItem action;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private ListView listView;
	private ArrayList<CartEntry> entries = new ArrayList<CartEntry>();
	private CartItemAdapter adapter;
	private String currency = "";
	/** The chosen offer's id; -1 for none. */
	private int selectedLineItem = -1;
	private ActionItem submitAction;

	public WeShopOrderCartView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem action)
	{
		this.activity = activity;
		this.action = action;
		Button settle = new Button(activity);
		settle.setText(R.string.cart_settle);
		settle.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				settle();
			}
		});
		activity.setHeaderTitle(action.title, settle);
		this.listView = new ListView(activity);
		addView(this.listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View row, int position, long id)
			{
				if (entries.get(position).title == null)
				{
					changeCount(entries.get(position));
				}
			}
		});
		activity.dataReadyCallback = this;
	}

	/** The screen shows: the shop's cart loads. */
	public void onDataReady()
	{
		new Thread()
		{
			public void run()
			{
				try
				{
					final CartResult result = ApiClient.loadCart(activity, action.sourceId);
					uiHandler.post(new Runnable()
					{
						public void run()
						{
							show(result);
						}
					});
				} catch (Exception e)
				{
					ApiClient.logError("OrderCart", "load", e);
				}
			}
		}.start();
	}

	/** The cart as loaded; the notes typed and the offer chosen so far stay. */
	private void show(CartResult result)
	{
		if (!result.status.success)
		{
			ActionLauncher.showError(this.activity, result.status.message, result.status);
			return;
		}
		for (CartEntry entry : result.entries)
		{
			for (CartEntry old : this.entries)
			{
				if (entry.title != null && old.title != null && old.id.equals(entry.id))
				{
					entry.note = old.note;
				}
			}
		}
		this.currency = result.currency;
		this.entries = result.entries;
		this.submitAction = result.action;
		this.infoLists.clear();
		this.lineItemLists.clear();
		for (JsonNode group : result.groups)
		{
			ArrayList<CartItemInfo> infos = new ArrayList<CartItemInfo>();
			for (JsonNode node : group.getList("infos"))
			{
				CartItemInfo info = new CartItemInfo(this);
				info.name = node.getString("name");
				info.note = node.getString("note");
				info.type = node.getInt("type");
				infos.add(info);
			}
			ArrayList<CartLineItem> items = new ArrayList<CartLineItem>();
			for (JsonNode node : group.getList("lineItems"))
			{
				CartLineItem item = new CartLineItem(node);
				item.selected = item.id == this.selectedLineItem;
				items.add(item);
			}
			this.infoLists.put(group.getInt("id"), infos);
			this.lineItemLists.put(group.getInt("id"), items);
		}
		this.adapter = new CartItemAdapter(this, this.entries, this.activity);
		this.listView.setAdapter(this.adapter);
	}

	/** The notes of a group's offers, one line each. */
	public void fillInfoLayout(List infos, LinearLayout layout)
	{
		layout.removeAllViews();
		for (Object each : infos)
		{
			TextView text = new TextView(this.activity);
			text.setText(((CartItemInfo) each).name + ": " + ((CartItemInfo) each).note);
			layout.addView(text);
		}
	}

	/** The count of an item: a stepper from 1 to the stock; OK sends it, and the cart loads again. */
	private void changeCount(final CartEntry entry)
	{
		MyRange range = new MyRange(this.activity, null);
		range.setMaxValue(entry.stock);
		MyRange.getEditText(range).setText(String.valueOf(entry.count));
		final int[] count = { entry.count };
		range.setOnValueChangeListener(new MyRange.OnValueChangeListener()
		{
			public void onValueChanged(int value)
			{
				count[0] = value;
			}
		});
		new AlertDialog.Builder(this.activity).setTitle(entry.name).setMessage(R.string.cart_count_title).setView(range)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						sendCount(entry, count[0]);
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}

	private void sendCount(final CartEntry entry, final int count)
	{
		new Thread()
		{
			public void run()
			{
				try
				{
					final LoadResult status = ApiClient.setCartCount(activity, entry.id, count);
					uiHandler.post(new Runnable()
					{
						public void run()
						{
							if (status.success)
							{
								onDataReady();
							} else
							{
								ActionLauncher.showError(activity, status.message, status);
							}
						}
					});
				} catch (Exception e)
				{
					ApiClient.logError("OrderCart", "count", e);
				}
			}
		}.start();
	}

	/** Opens the order of this shop's cart with the chosen offer and the note. */
	private void settle()
	{
		if (this.submitAction == null)
		{
			return;
		}
		StringBuilder param = new StringBuilder(this.submitAction.actionParam).append("&Promotion=").append(this.selectedLineItem);
		for (CartEntry entry : this.entries)
		{
			if (entry.title != null)
			{
				param.append("&Note=").append(Uri.encode(entry.note));
			}
		}
		ActionItem order = new ActionItem();
		order.zid = this.submitAction.zid;
		order.actionId = this.submitAction.actionId;
		order.title = this.submitAction.title;
		order.actionParam = param.toString();
		ActionLauncher.launch(this.activity, order, null);
	}

	public static String getCurrencySymbol(WeShopOrderCartView view)
	{
		return view.currency;
	}

	public static void setSelectedLineItem(WeShopOrderCartView view, int id)
	{
		view.selectedLineItem = id;
	}

	/** The offers of a group to choose from; the pick is the group's chosen one. */
	public static void showLineItemDialog(final WeShopOrderCartView view, int group, List infos, final ArrayList items)
	{
		new AlertDialog.Builder(view.activity).setTitle(R.string.cart_choose_offer)
				.setAdapter(new CartSummaryAdapter(view, view.activity, items), new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						for (int i = 0; i < items.size(); i++)
						{
							((CartLineItem) items.get(i)).selected = i == which;
						}
						view.adapter.notifyDataSetChanged();
					}
				}).show();
	}
}

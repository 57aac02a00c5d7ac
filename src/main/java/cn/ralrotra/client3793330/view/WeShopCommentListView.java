/*
 * Shows a paged list of comments with a send box below. init keeps the action's param as the base
 * URL and puts a filter button in the header. It builds an XListView of comments and the send box,
 * registers a result listener on the activity, and posts CommentListReloader for the first load.
 * Loading, sending and reloading happen in helper classes, mostly on new threads. Those classes
 * receive this view, and the static accessors expose its paging, filter flag, comment list, reply
 * target and dialog. reply records the target comment and seeds the box with a prefix.
 */
package cn.ralrotra.client3793330.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.component.MySendMessage;
import cn.ralrotra.client3793330.component.XListView;
import unnamed.ActionItem;
import unnamed.Comment;
import unnamed.CommentActivityResultListener;
import unnamed.CommentListLoader;
import unnamed.CommentListReloader;
import unnamed.CommentSender;
import unnamed.LoadingDialog;

/**
 * The comments on a shop (type 282; the action's param names the shop and item): all of them, or
 * the user's own after a tap on the filter. The box at the bottom sends a comment, or a reply to
 * the comment tapped. A screen that returns 222 makes the list load again.
 */
public class WeShopCommentListView extends LinearLayout
{
	private BaseActivity activity;
	private ActionItem action;
	private String baseUrl;
	/**
	 * Starts true; refreshComments flips it before each load that it starts.
	 */
	private boolean selfOnly = true;
	private int pageIndex = 1;
	private int pageCount = 1;
	private XListView pager;
	/**
	 * The adapter reads rows from this list by position, and the click handler uses it to find the
	 * tapped comment.
	 */
	private final ArrayList comments = new ArrayList();
	private CommentAdapter adapter;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LoadingDialog progressDialog;
	private ImageView filterButton;
	private MySendMessage sendBox;
	/**
	 * The reply target's prefix and ids; reply sets them, and the accessors let other classes read
	 * or reset them.
	 */
	private String replyPrefix;
	private long replyCommentId;
	private long replyUserId;

	public WeShopCommentListView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem action)
	{
		this.activity = activity;
		this.action = action;
		this.baseUrl = action.actionParam;
		this.progressDialog = LoadingDialog.create(activity);
		this.filterButton = new ImageView(activity);
		this.filterButton.setId(R.id.comment_filter);
		this.filterButton.setImageResource(R.drawable.comment_filter_all);
		this.filterButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Posted rather than run, so the reload happens after the click returns, on the
				// main thread.
				handler.post(new CommentListReloader(WeShopCommentListView.this));
			}
		});
		activity.setHeaderTitle(action.title, this.filterButton);
		this.pager = new XListView(activity);
		this.adapter = new CommentAdapter();
		this.pager.setAdapter(this.adapter);
		this.pager.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView parent, View view, int position, long id)
			{
				// The click position indexes straight into comments.
				reply((Comment) comments.get(position));
			}
		});
		// Zero height with weight 1 lets the list fill whatever space the send box leaves.
		addView(this.pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		this.sendBox = new MySendMessage(activity);
		this.sendBox.setSendListener(new MySendMessage.SendListener()
		{
			public void onSend()
			{
				// Each press of Send starts a new thread running CommentSender.
				new Thread(new CommentSender(WeShopCommentListView.this)).start();
			}
		});
		addView(this.sendBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		activity.resultListener = new CommentActivityResultListener(this);
		// Posted, so the first load starts after init returns.
		this.handler.post(new CommentListReloader(this));
	}

	/** A reply to the comment: its prefix goes in the box, and the text follows it. */
	private void reply(Comment comment)
	{
		this.replyCommentId = comment.id;
		this.replyUserId = comment.userId;
		// The comment_reply_prefix resource, formatted with the author's name.
		this.replyPrefix = this.activity.getString(R.string.comment_reply_prefix, comment.userName);
		// Any text already in the box is replaced by the prefix, and the cursor moves to its end
		// so typing follows it.
		getCommentEdit(this).setText(this.replyPrefix);
		getCommentEdit(this).setSelection(this.replyPrefix.length());
	}

	/** The rows: who wrote each comment and when, and its text. */
	private final class CommentAdapter extends BaseAdapter
	{
		public int getCount()
		{
			return comments.size();
		}

		public Object getItem(int position)
		{
			return comments.get(position);
		}

		public long getItemId(int position)
		{
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Reuses the recycled row when it is a TextView, otherwise makes a new one.
			TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
			row.setPadding(16, 12, 16, 12);
			Comment comment = (Comment) comments.get(position);
			// The author's name and the time on one line, separated by two spaces, with the text
			// on the next line.
			row.setText(comment.userName + "  " + comment.time + "\n" + comment.content);
			return row;
		}
	}

	/** Loads the other list: the user's own comments after all of them, and back (CommentListLoader). */
	public static void reloadComments(WeShopCommentListView v)
	{
		// The dialog shows before the loader thread starts, so it is up while the load runs.
		v.progressDialog.show();
		new Thread(new CommentListLoader(v)).start();
	}

	/** Loads the list shown again. */
	public static void refreshComments(WeShopCommentListView v)
	{
		// Flips the filter first, so the load started next uses the new value: true becomes false,
		// and the next call makes it true again.
		v.selfOnly = !v.selfOnly;
		reloadComments(v);
	}

	public static void showError(WeShopCommentListView v, Activity activity, String message)
	{
		// With a null listener, OK still closes the dialog.
		new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.alert).setMessage(message)
				.setPositiveButton(R.string.ok, null).show();
	}

	public static Activity getActivity(WeShopCommentListView v)
	{
		return v.activity;
	}

	public static ActionItem getAction(WeShopCommentListView v)
	{
		return v.action;
	}

	public static String getBaseUrl(WeShopCommentListView v)
	{
		return v.baseUrl;
	}

	public static boolean isSelfOnly(WeShopCommentListView v)
	{
		return v.selfOnly;
	}

	public static void setSelfOnly(WeShopCommentListView v, boolean selfOnly)
	{
		v.selfOnly = selfOnly;
	}

	public static int getPageIndex(WeShopCommentListView v)
	{
		return v.pageIndex;
	}

	public static void setPageIndex(WeShopCommentListView v, int pageIndex)
	{
		v.pageIndex = pageIndex;
	}

	public static int getPageCount(WeShopCommentListView v)
	{
		return v.pageCount;
	}

	public static void setPageCount(WeShopCommentListView v, int pageCount)
	{
		v.pageCount = pageCount;
	}

	public static XListView getPager(WeShopCommentListView v)
	{
		return v.pager;
	}

	public static ArrayList getComments(WeShopCommentListView v)
	{
		return v.comments;
	}

	public static BaseAdapter getAdapter(WeShopCommentListView v)
	{
		return v.adapter;
	}

	public static Handler getHandler(WeShopCommentListView v)
	{
		return v.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopCommentListView v)
	{
		return v.progressDialog;
	}

	public static ImageView getFilterButton(WeShopCommentListView v)
	{
		return v.filterButton;
	}

	public static EditText getCommentEdit(WeShopCommentListView v)
	{
		// The text box and the keyboard manager both come from the send box.
		return MySendMessage.getInputView(v.sendBox);
	}

	public static InputMethodManager getInputManager(WeShopCommentListView v)
	{
		return MySendMessage.getInputManager(v.sendBox);
	}

	public static String getReplyPrefix(WeShopCommentListView v)
	{
		return v.replyPrefix;
	}

	public static long getReplyCommentId(WeShopCommentListView v)
	{
		return v.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView v, long replyCommentId)
	{
		v.replyCommentId = replyCommentId;
	}

	public static long getReplyUserId(WeShopCommentListView v)
	{
		return v.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView v, long replyUserId)
	{
		v.replyUserId = replyUserId;
	}
}

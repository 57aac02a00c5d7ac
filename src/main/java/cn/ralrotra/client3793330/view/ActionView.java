/*
 * Builds and runs an action's page inside a scrolling column. bind keeps the activity, action and
 * list, hooks the activity's result and save-state callbacks, and asks for the page to be built.
 * showContent clears the column and the old inputs on the UI thread before LayoutBuilder fills it
 * again; addFieldView and buildCustomView add the inputs or the message card to that column. The
 * inputs, checked values and photo or file Uris gathered while the user fills the form are read by
 * runButtonAction, which joins them into the action's parameters, uploads the photo and file on a
 * worker thread and then runs the reload task. Static accessors let the separate listener and task
 * classes reach this state.
 */
package cn.ralrotra.client3793330.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import unnamed.ActionCallback;
import unnamed.FirstActionClickListener;
import unnamed.ActionDialogClickListener;
import unnamed.ActionItem;
import unnamed.ActionItemLayout;
import unnamed.ActionList;
import unnamed.ActionReloadTask;
import unnamed.ActivityResultHandler;
import unnamed.ApiClient;
import unnamed.BundleSaver;
import unnamed.CameraClickListener;
import unnamed.CatalogOption;
import unnamed.CharCountWatcher;
import unnamed.CheckItemLayout;
import unnamed.CheckedChangeListener;
import unnamed.ClearFileClickListener;
import unnamed.ClearPhotoClickListener;
import unnamed.CommentInputLayout;
import unnamed.FieldView;
import unnamed.FileChooserClickListener;
import unnamed.IgnoreEditorListener;
import unnamed.ImageViewClickListener;
import unnamed.ItemSelectedListener;
import unnamed.LayoutBuilder;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.ActionLauncher;
import unnamed.PhotoViews;
import unnamed.SourceItem;
import unnamed.TextPair;

/**
 * An action's page. A form (type 0) shows the server's fields (text, spinner, check boxes, comment
 * box, image, camera photo, attached file) and its buttons; a button sends the values and shows
 * the server's answer here. Other types show the page's message with its first action.
 */
public class ActionView extends LinearLayout
{
	/** Field kinds (SourceItem.type); any other kind is a text field. */
	private static final int SPINNER = 1, CHECK = 2, COMMENT = 3, IMAGE = 4, PHOTO = 5, FILE = 6;

	/**
	 * Posts to the main thread, so code running on worker threads can touch the views; showContent
	 * and the upload error path both go through it.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem actionItem;
	private ActionList actionList;
	private LinearLayout container;
	private LoadingDialog progressDialog;
	private ActionReloadTask loadTask;
	private boolean finished;
	private boolean loaded;
	private boolean resultPending;
	private int requestCode;
	private int resultCode;
	private Intent resultData;
	/**
	 * Inputs whose values are sent, in the order they were added: spinners, comment boxes and text
	 * fields, but no check boxes, photo or file. A spinner's FieldView keeps its options list so a
	 * position maps back to a value.
	 */
	private ArrayList<FieldView> fieldViews = new ArrayList<FieldView>();
	/**
	 * Name and value pairs of checked boxes, appended after the fields when the form is sent;
	 * cleared whenever the page is built anew.
	 */
	private ArrayList<TextPair> checkedValues = new ArrayList<TextPair>();
	private PhotoViews photoViews;
	/**
	 * Set by handleActivityResult once a photo or file is chosen and cleared on each rebuild;
	 * while null, nothing is uploaded for it.
	 */
	private Uri photoUri;
	private Uri fileUri;
	private View fileButton;
	private View fileLayout;
	private TextView fileName;

	public ActionView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
		ScrollView scroll = new ScrollView(context);
		// The fields go into this inner column; the ScrollView around it lets a long form scroll
		// inside the page. The padding below is in pixels, not dp.
		this.container = new LinearLayout(context);
		this.container.setOrientation(VERTICAL);
		this.container.setPadding(16, 8, 16, 8);
		scroll.addView(this.container);
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void bind(BaseActivity activity, ActionItem action, ActionList list, int mode)
	{
		this.activity = activity;
		this.actionItem = action;
		this.actionList = list;
		// The dialog and the task exist before the page is built, since sending from the form
		// shows the dialog and runs the task.
		this.progressDialog = LoadingDialog.create(activity);
		this.loadTask = new ActionReloadTask(this);
		// The activity's result and save-state hooks now point at helpers for this view; a later
		// bind replaces them.
		activity.resultListener = new ActivityResultHandler(this);
		activity.saveStateCallback = new BundleSaver(this);
		new ActionCallback(this, list).onLoaded();
		showContent(this);
	}

	/** Builds the page (again) on the UI thread; any thread may call it. */
	public static void showContent(final ActionView view)
	{
		// Two posts to one Looper run in the order posted, so the clearing Runnable always
		// finishes before LayoutBuilder starts.
		view.handler.post(new Runnable()
		{
			public void run()
			{
				// Without this clear, a rebuild would stack new inputs under the old ones and send
				// stale values, a stale photo or a stale file.
				view.container.removeAllViews();
				view.fieldViews.clear();
				view.checkedValues.clear();
				view.photoUri = null;
				view.fileUri = null;
				view.loaded = false;
			}
		});
		view.handler.post(new LayoutBuilder(view));
	}

	/** A failed status: the server's message with its actions, Retry (unless disabled) and Close. */
	public void showFailure(LoadResult result)
	{
		// The options keep a fixed order: server actions first, then Retry, then Close, so an
		// index below the number of actions is an action. With two actions and Retry allowed the
		// list is [a, b, Retry, Close]; with Retry disabled it is [a, b, Close].
		ArrayList<CharSequence> choices = new ArrayList<CharSequence>();
		for (Object action : result.actions)
		{
			choices.add(((ActionItem) action).title);
		}
		if (!result.retryDisabled)
		{
			choices.add(this.activity.getString(R.string.retry));
		}
		choices.add(this.activity.getString(R.string.close));
		CharSequence[] items = choices.toArray(new CharSequence[0]);
		// The listener gets the items as shown, so it can tell which option a tap picked.
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.dialog_icon).setTitle(result.message)
				.setItems(items, new ActionDialogClickListener(this, result, items)).show();
	}

	/** The camera's shot (request 1) or the picked file (request 3). */
	public void handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The shot is read from the fixed camera.jpg path under the app's external files folder,
		// not from data. photoViews must exist, so a page without a photo field ignores this
		// result.
		if (requestCode == 1 && this.photoViews != null)
		{
			File file = new File(Environment.getExternalStorageDirectory(),
					"Android/data/" + this.activity.getPackageName() + "/files/camera.jpg");
			setPhotoUri(this, Uri.fromFile(file));
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Decodes at a quarter of the width and height, a sixteenth of the pixels: a 4000 by
			// 3000 shot becomes 1000 by 750.
			options.inSampleSize = 4;
			this.photoViews.imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath(), options));
			this.photoViews.imageLayout.setVisibility(VISIBLE);
		} else if (requestCode == 3 && this.fileLayout != null && data != null && data.getData() != null)
		{
			// A picked file needs a file field and a Uri in data; without them nothing changes.
			// The name row then takes the place of the attach button.
			setFileUri(this, data.getData());
			this.fileName.setText(data.getData().getLastPathSegment());
			this.fileButton.setVisibility(GONE);
			this.fileLayout.setVisibility(VISIBLE);
		}
	}

	/** One field: its title, then its input of its kind; the inputs are kept to be sent. */
	public static void addFieldView(ActionView view, LinearLayout container, SourceItem source, int index)
	{
		Context context = view.activity;
		TextView title = new TextView(context);
		title.setText(source.title);
		// An image field's title goes into its card's header further down, so it is not added
		// here.
		if (source.type != IMAGE)
		{
			container.addView(title);
		}
		// The bundle saved by the activity, if any. Restored inputs are looked up by the field's
		// name, a spinner's as an int position and a text's as a string, and fall back to the
		// server's value when absent.
		android.os.Bundle saved = view.activity.savedState;
		switch (source.type)
		{
		case SPINNER:
			Spinner spinner = new Spinner(context);
			ArrayList<String> texts = new ArrayList<String>();
			for (Object option : source.options)
			{
				texts.add(((CatalogOption) option).text);
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_dropdown_item, texts);
			spinner.setAdapter(adapter);
			if (saved != null && saved.containsKey(source.name))
			{
				spinner.setSelection(saved.getInt(source.name));
			}
			container.addView(spinner);
			// The options are copied in the same order as the spinner's texts, so the selected
			// position i picks options.get(i) when the form is sent.
			view.fieldViews.add(new FieldView(spinner, source, new ArrayList(source.options)));
			break;
		case CHECK:
			for (Object option : source.options)
			{
				CheckItemLayout row = new CheckItemLayout(view, context);
				row.checkBox.setText(((CatalogOption) option).text);
				// The option rides on the box as its tag, so it stays reachable from the box in
				// the change listener. Check boxes add no FieldView; their values reach the send
				// only through checkedValues.
				row.checkBox.setTag(option);
				row.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(view, source));
				container.addView(row);
			}
			break;
		case COMMENT:
			CommentInputLayout comment = new CommentInputLayout(view, context);
			comment.icon.setVisibility(GONE);
			comment.actionButton.setVisibility(GONE);
			comment.input.addTextChangedListener(new CharCountWatcher(view, comment));
			comment.input.setOnEditorActionListener(new IgnoreEditorListener(view));
			comment.input.setText(saved != null && saved.containsKey(source.name) ? saved.getString(source.name) : source.value);
			// The counter starts at the initial length followed by the suffix; for example, a 12
			// character saved text shows 12 and then the suffix string.
			comment.counter.setText(comment.input.length() + context.getString(R.string.comment_counter_suffix));
			container.addView(comment);
			view.fieldViews.add(new FieldView(comment.input, source, null));
			break;
		case IMAGE:
			ActionItemLayout image = new ActionItemLayout(view, context);
			image.headerLayout.addView(title);
			view.activity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, source.sourceId, 128, 128),
					image.thumbnail, view.activity.defaultImage, 128, 128, null, 0);
			// The thumbnail and the card's button both get the same kind of listener for this
			// field.
			image.thumbnail.setOnClickListener(new ImageViewClickListener(view, source));
			image.actionButton.setOnClickListener(new ImageViewClickListener(view, source));
			container.addView(image);
			break;
		case PHOTO:
			container.addView(button(context, R.string.form_take_photo, new CameraClickListener(view)));
			LinearLayout photoRow = new LinearLayout(context);
			ImageView photo = new ImageView(context);
			// The preview is 200 by 200 pixels, and the row stays hidden until
			// handleActivityResult shows a shot.
			photoRow.addView(photo, new LayoutParams(200, 200));
			photoRow.addView(button(context, R.string.form_clear_photo, new ClearPhotoClickListener(view)));
			photoRow.setVisibility(GONE);
			container.addView(photoRow);
			// Kept so handleActivityResult can fill the preview; while it is null, camera results
			// are ignored.
			view.photoViews = new PhotoViews(photo, photoRow);
			break;
		case FILE:
			view.fileButton = button(context, R.string.form_attach_file, new FileChooserClickListener(view));
			container.addView(view.fileButton);
			LinearLayout fileRow = new LinearLayout(context);
			view.fileName = new TextView(context);
			fileRow.addView(view.fileName);
			fileRow.addView(button(context, R.string.form_clear_file, new ClearFileClickListener(view)));
			fileRow.setVisibility(GONE);
			container.addView(fileRow);
			// The file button, the name and the row are kept for handleActivityResult, which swaps
			// them when a file is picked.
			view.fileLayout = fileRow;
			break;
		default:
			// Any kind not listed above becomes a plain text field.
			EditText text = new EditText(context);
			text.setText(saved != null && saved.containsKey(source.name) ? saved.getString(source.name) : source.value);
			text.setOnEditorActionListener(new IgnoreEditorListener(view));
			container.addView(text);
			view.fieldViews.add(new FieldView(text, source, null));
		}
	}

	private static Button button(Context context, int text, OnClickListener listener)
	{
		Button button = new Button(context);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	/** A spinner with a catalog fills from the choice of the spinner before it. */
	public static void onFieldsAdded(ActionView view)
	{
		// Starts at 1 and compares each input with the one before it, so only neighbours in
		// fieldViews are linked; a text or comment field between two spinners breaks the link.
		// With [A, B] both spinners and B naming a catalog, A's selection listener gets B and A.
		for (int i = 1; i < view.fieldViews.size(); i++)
		{
			FieldView field = view.fieldViews.get(i);
			FieldView previous = view.fieldViews.get(i - 1);
			if (field.view instanceof Spinner && previous.view instanceof Spinner && !field.source.catalogId.equals(""))
			{
				((Spinner) previous.view).setOnItemSelectedListener(new ItemSelectedListener(view, field, previous));
			}
		}
	}

	/** A page of another type: the server's message and its first action. */
	public static void buildCustomView(ActionView view, LinearLayout container, ActionList list)
	{
		ActionItemLayout card = new ActionItemLayout(view, view.activity);
		TextView message = new TextView(view.activity);
		message.setText(list.status.message);
		card.headerLayout.addView(message);
		// Without an action, the card's body is hidden and only the message shows.
		if (list.actions.size() > 0)
		{
			ActionItem first = (ActionItem) list.actions.get(0);
			view.activity.imageLoader.loadImage(view.activity, ApiClient.getImageUrl(view.activity, first.iconUrl, 128, 128),
					card.thumbnail, view.activity.defaultImage, 128, 128, null, 0);
			card.actionButton.setText(first.title);
			card.actionButton.setOnClickListener(new FirstActionClickListener(view, list));
		} else
		{
			card.bodyLayout.setVisibility(GONE);
		}
		container.addView(card);
	}

	/** Opens an action on a screen of its own, with extra after its param. */
	public static void openAction(ActionView view, BaseActivity activity, ActionItem action, String extra)
	{
		ActionLauncher.openActionWithParam(activity, action, extra, null, null);
	}

	/**
	 * Sends the form: the button's action with each field's value (a spinner's chosen value, the
	 * checked values) and the uploaded photo and file; the answer is shown here.
	 */
	public static void runButtonAction(final ActionView view, Context context, ActionItem button, ArrayList<SourceItem> fields)
	{
		// Starts from the button's own param, then adds "&name=value" for each input and each
		// checked box; names are not encoded. Example: param "a=1", a text field city holding "New
		// York" and a spinner size at position 1 whose option value is "L" give
		// "a=1&city=New+York&size=L".
		StringBuilder values = new StringBuilder(button.actionParam);
		for (FieldView field : view.fieldViews)
		{
			// EditText is a TextView, so text and comment inputs give their text. A Spinner is
			// not, so its value starts empty and takes its option's value when a position is
			// selected. With no selection the position is -1 and the empty value is sent.
			String value = field.view instanceof TextView ? ((TextView) field.view).getText().toString() : "";
			int position = field.view instanceof Spinner ? ((Spinner) field.view).getSelectedItemPosition() : -1;
			if (position >= 0)
			{
				value = ((CatalogOption) field.options.get(position)).value;
			}
			// URLEncoder.encode with one argument uses the platform's default charset and turns
			// spaces into '+'.
			values.append('&').append(field.source.name).append('=').append(URLEncoder.encode(value));
		}
		for (TextPair pair : view.checkedValues)
		{
			values.append('&').append(pair.first).append('=').append(URLEncoder.encode(pair.second));
		}
		// A copy is sent, so the button's own param stays as the server gave it and a second press
		// starts from it again.
		final ActionItem send = new ActionItem();
		send.zid = button.zid;
		send.actionId = button.actionId;
		send.sourceId = button.sourceId;
		send.title = button.title;
		send.actionParam = values.toString();
		// The Uris are captured now, since a rebuild through showContent clears the fields while
		// the upload may still be running.
		final Uri photo = view.photoUri;
		final Uri file = view.fileUri;
		// The page's action becomes the sent copy before the task runs.
		view.actionItem = send;
		view.progressDialog.show();
		new Thread()
		{
			public void run()
			{
				try
				{
					// Uploads run in order, photo then file, each appending its returned value as
					// Photo or File.
					if (photo != null)
					{
						send.actionParam += "&Photo=" + URLEncoder.encode(ApiClient.uploadFile(view.activity, photo.getPath()));
					}
					if (file != null)
					{
						send.actionParam += "&File=" + URLEncoder.encode(ApiClient.uploadFile(view.activity, file.getPath()));
					}
				} catch (final Exception e)
				{
					view.progressDialog.dismiss();
					view.handler.post(new Runnable()
					{
						public void run()
						{
							Toast.makeText(view.activity, e.getMessage(), Toast.LENGTH_LONG).show();
						}
					});
					return;
				}
				// Runs the reload task on this worker thread once the uploads are done.
				view.loadTask.run();
			}
		}.start();
	}

	/**
	 * These static accessors give the listener and task classes read and write access to this
	 * view's private state.
	 */
	public static BaseActivity getActivity(ActionView view)
	{
		return view.activity;
	}

	public static ActionItem getActionItem(ActionView view)
	{
		return view.actionItem;
	}

	public static ActionList getActionList(ActionView view)
	{
		return view.actionList;
	}

	public static void setActionList(ActionView view, ActionList list)
	{
		view.actionList = list;
	}

	public static LoadingDialog getProgressDialog(ActionView view)
	{
		return view.progressDialog;
	}

	public static Runnable getLoadTask(ActionView view)
	{
		return view.loadTask;
	}

	public static void setFinished(ActionView view, Boolean finished)
	{
		view.finished = finished.booleanValue();
	}

	public static LinearLayout getContainer(ActionView view)
	{
		return view.container;
	}

	public static boolean isLoaded(ActionView view)
	{
		return view.loaded;
	}

	public static void setLoaded(ActionView view, Boolean loaded)
	{
		view.loaded = loaded.booleanValue();
	}

	public static boolean isResultPending(ActionView view)
	{
		return view.resultPending;
	}

	public static void setResultPending(ActionView view, Boolean pending)
	{
		view.resultPending = pending.booleanValue();
	}

	public static int getRequestCode(ActionView view)
	{
		return view.requestCode;
	}

	public static void setRequestCode(ActionView view, int requestCode)
	{
		view.requestCode = requestCode;
	}

	public static int getResultCode(ActionView view)
	{
		return view.resultCode;
	}

	public static void setResultCode(ActionView view, int resultCode)
	{
		view.resultCode = resultCode;
	}

	public static Intent getResultData(ActionView view)
	{
		return view.resultData;
	}

	public static void setResultData(ActionView view, Intent data)
	{
		view.resultData = data;
	}

	public static ArrayList<FieldView> getFieldViews(ActionView view)
	{
		return view.fieldViews;
	}

	public static ArrayList<TextPair> getCheckedValues(ActionView view)
	{
		return view.checkedValues;
	}

	public static PhotoViews getPhotoViews(ActionView view)
	{
		return view.photoViews;
	}

	public static void setPhotoUri(ActionView view, Uri uri)
	{
		view.photoUri = uri;
	}

	public static void setFileUri(ActionView view, Uri uri)
	{
		view.fileUri = uri;
	}

	public static View getFileButton(ActionView view)
	{
		return view.fileButton;
	}

	public static View getFileLayout(ActionView view)
	{
		return view.fileLayout;
	}
}

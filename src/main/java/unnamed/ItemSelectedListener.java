/*
 * Reloads a dependent spinner whenever a catalog spinner's selection changes. Each selection
 * starts a background fetch of a catalog URL built from the view's action and the chosen option's
 * value. On success, the spinner's options and adapter are replaced through the view's handler. A
 * failed status or an exception is shown as a toast through the same handler.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.ActionView;

import java.util.ArrayList;

public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
	private FieldView spinnerItem;
	private FieldView catalogItem;
	/**
	 * Package-private so the toast runnables can get the activity from it.
	 */
	final ActionView view;
	
	public ItemSelectedListener(ActionView view, FieldView spinnerItem, FieldView catalogItem)
	{
		this.view = view;
		this.spinnerItem = spinnerItem;
		this.catalogItem = catalogItem;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View itemView, final int position, long id) 
	{
		// The fetch runs on its own thread, as Android allows no network on the UI thread. Any
		// failure, including a bad position, is posted back as a toast through the view's handler.
		new Thread()
		{
			public void run()
			{
				fetchCatalog(position);
			}
		}.start();
	}

	private void fetchCatalog(int position)
	{
		try
		{
			BaseActivity activity = ActionView.getActivity(this.view);
			int zid = ActionView.getActionItem(this.view).zid;
			int actionID = ActionView.getActionItem(this.view).actionId;
			String catalogId = this.spinnerItem.source.catalogId;
			String catalogValue = ((CatalogOption) this.catalogItem.options.get(position)).value;
			
			String sourceID = ActionView.getActionItem(this.view).sourceId; 
			String param = ActionView.getActionItem(this.view).actionParam;
			ActionItem action = ActionView.getActionItem(this.view);
			
			// Optional parts follow the fixed ones. SourceID and CataValue are added only when not
			// null, and then actionParam is appended as it is, so it must supply its own leading
			// separator.
			String url =  AppConfig.getServerUrl(activity, action.serverType)
					+ "/action/Catalog."
					+ AppConfig.pageExtension+"?ActionID="+ actionID
					+"&ZID="+ zid
					+"&CataLogID="+ catalogId
					+ AppConfig.getCommonParams(activity);
			
			if (sourceID != null)
			{
				url = url + "&SourceID=" + sourceID;
			}
			
			if (catalogValue != null)
			{
				url = url + "&CataValue=" + catalogValue;
			}
			
			if (param != null)
			{
				url = url + param;
			}
			
			// The fourth argument is true only when cacheTime is zero or more. The response is
			// parsed into a CataLogList before its status is checked.
			final CataLogList catalogData = new CataLogList(
					HttpClient.fetch(
							activity,
							url,
							action.cacheTime,
							action.cacheTime >= 0,
							false));
			if (catalogData.status.success) 
			{				
				// A successful fetch for a field whose view isn't a Spinner changes nothing.
				if (this.spinnerItem.view instanceof Spinner)
				{
					// Posting to the view's handler moves the view changes off this background
					// thread.
					this.view.handler.post(new Runnable()
					{
						public void run()
						{
							fillSpinner(catalogData);
						}
					});
				}
			}
			else
			{
				this.view.handler.post(new ShowToastRunnable(this,catalogData.status.message));
			}
		}
		catch(Exception e)
		{
			this.view.handler.post(new ShowErrorToastRunnable(this,e));
		}
	}

	private void fillSpinner(CataLogList catalogData)
	{
		Spinner spinner = (Spinner)this.spinnerItem.view;
		final int count = catalogData.items.size();
		ArrayList spinnerItemList = this.spinnerItem.options;
		// The shared options list is emptied and refilled in the same order as the adapter's
		// labels, so a spinner position maps to the same index in options.
		spinnerItemList.clear();
		ArrayList<String> spinnerList = new ArrayList<String>();
		for (int i = 0; i < count; i++) 
		{
			spinnerItemList.add(catalogData.items.get(i));
			spinnerList.add(((CatalogOption) catalogData.items.get(i)).text);
		}
		
		ArrayAdapter<String> spinnerAdapter 
				= new ArrayAdapter<String>(
						ActionView.getActivity(this.view), 
						R.layout.simple_spinner_dropdown_item, 
						spinnerList.toArray(new String[0]));
		spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(spinnerAdapter);
	}

	@Override
	public final void onNothingSelected(AdapterView parent) 
	{
	}
}

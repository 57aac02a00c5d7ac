package unnamed;

import android.widget.CompoundButton;

import cn.ralrotra.client3793330.view.ActionView;

/**
 * Tracks checked options per field as comma-terminated strings. For example, checking 3 then 7 for
 * one field gives "3,7,".
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	private ActionView view;
	private SourceItem option;
	
	public CheckedChangeListener(ActionView view, SourceItem option)
	{
		this.view = view;
		this.option = option;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) 
	{
		// Each button's tag must hold its CatalogOption.
		CatalogOption item = (CatalogOption)buttonView.getTag();	
		if (isChecked)
		{
			// The field's pair gets the value unless it holds it already; a field without a pair gets one.
			boolean found = false;
			for (int i = 0; i < ActionView.getCheckedValues(this.view).size(); i++)
			{
				if (ActionView.getCheckedValues(this.view).get(i).first.equals(option.name))
				{
					found = true;
					if (("," + ActionView.getCheckedValues(this.view).get(i).second).indexOf("," + item.value + ",") < 0)
					{
						ActionView.getCheckedValues(this.view).get(i).second += item.value + ",";
					}
				}
			}
			if (!found)
			{
				ActionView.getCheckedValues(this.view).add(new TextPair(this.view, option.name, item.value + ","));
			}
		}
		else
		{
			// Unchecking removes just "value," from the matching field's string. The pair is kept even
			// when its string becomes empty.
			for (int i = 0; i < ActionView.getCheckedValues(this.view).size(); i++)
			{
				if (ActionView.getCheckedValues(this.view).get(i).first.equals(option.name))
				{
					ActionView.getCheckedValues(this.view).get(i).second = ("," + ActionView.getCheckedValues(this.view).get(i).second).replace("," + item.value + ",", ",").substring(1);
				}	
			}
		}
	}
}

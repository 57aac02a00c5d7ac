/*
 * Saves each form field's current input into a Bundle keyed by the field's source name: EditText
 * text as a string and Spinner selection as an int position. Other view types are skipped, and a
 * later field with the same name overwrites an earlier one.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.ralrotra.client3793330.view.ActionView;

public final class BundleSaver implements SaveStateCallback {
	private ActionView view;
	
	public BundleSaver(ActionView view)
	{
		this.view = view;
	}

	@Override
	public final void onSaveState(Bundle bundle) 
	{
		for (FieldView item : ActionView.getFieldViews(this.view))
		{
			if (item.view instanceof EditText)
			{
				bundle.putString(item.source.name,((EditText)item.view).getText().toString());	
			}
			else if (item.view instanceof Spinner)
			{
				bundle.putInt(item.source.name, ((Spinner)item.view).getSelectedItemPosition());
			}
		}
	}
}

package unnamed;

import android.view.View;

import java.util.ArrayList;

/** A form field on screen: its input view, its field and the options its spinner shows. */
public final class FieldView
{
	public View view;
	public SourceItem source;
	public ArrayList options;

	public FieldView(View view, SourceItem source, ArrayList options)
	{
		this.view = view;
		this.source = source;
		this.options = options;
	}
}

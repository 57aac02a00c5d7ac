package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps what the buyer types into a shop's note in that shop's cart entry. */
final class CartInputWatcher implements TextWatcher
{
	private CartEntry entry;

	CartInputWatcher(CartItemAdapter adapter, CartEntry entry)
	{
		this.entry = entry;
	}

	@Override
	public final void afterTextChanged(Editable text)
	{
		this.entry.note = text.toString();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}
}

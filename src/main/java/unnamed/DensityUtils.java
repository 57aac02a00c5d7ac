package unnamed;

import android.content.Context;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

/** Small helpers for sizes, resources and cache names. */
public final class DensityUtils
{
	/** The MD5 of a text in hex, for cache file names. */
	public static String hash(String text)
	{
		try
		{
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
			{
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e)
		{
			return Integer.toHexString(text.hashCode());
		}
	}

	/** The id of the app's drawable of that name; 0 if there is none. */
	public static int getDrawableId(Context context, String name)
	{
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/** The id of the app's layout of that name; 0 if there is none. */
	public static int getLayoutId(Context context, String name)
	{
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	/** Density-independent pixels in the screen's pixels. */
	public static int dipToPx(Context context, float dip)
	{
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** A price with two decimals ("12" gives "12.00"); text that is no number stays as it is. */
	public static String formatPrice(String price)
	{
		try
		{
			return String.format(java.util.Locale.US, "%.2f", Double.parseDouble(price));
		} catch (NumberFormatException e)
		{
			return price;
		}
	}

	/** A picture resource's drawable, as the bitmap drawable it is. */
	public static BitmapDrawable fromDrawable(Drawable drawable)
	{
		return (BitmapDrawable) drawable;
	}

	public static Bitmap toBitmap(BitmapDrawable drawable)
	{
		return drawable.getBitmap();
	}
}

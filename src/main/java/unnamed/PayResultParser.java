package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a wallet pay result ("resultStatus={..};memo={..};result={..}"): the signed part of its
 * result ("...&sign_type=..&sign=..") must verify with the wallet's public key (base64). check
 * gives 2 when it does, 1 when it doesn't or when a success (9000) comes unsigned, and 0 when an
 * unsigned result has nothing to check.
 */
public final class PayResultParser
{
	private String text;

	public PayResultParser(String text)
	{
		this.text = text;
	}

	public final int check(String key)
	{
		String result = field("result");
		int signType = result.indexOf("&sign_type=");
		if (signType < 0 || result.indexOf("&sign=") < 0)
		{
			return field("resultStatus").equals("9000") ? 1 : 0;
		}
		try
		{
			Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT))));
			verifier.update(result.substring(0, signType).getBytes("UTF-8"));
			String sign = result.substring(result.indexOf("&sign=") + 6).replace("\"", "");
			return verifier.verify(Base64.decode(sign, Base64.DEFAULT)) ? 2 : 1;
		} catch (Exception e)
		{
			return 1;
		}
	}

	/** The value of name={value} in the text, without its braces; "" when it is missing. */
	private String field(String name)
	{
		int start = this.text.indexOf(name + "={");
		int end = start < 0 ? -1 : this.text.indexOf("}", start);
		return end < 0 ? "" : this.text.substring(start + name.length() + 2, end);
	}
}

// Stand-in for the app's server: the JSON reader and writer of the stand-in server (the JDK has none).
package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads JSON text to Map (keys in order), List, String, Long, Double, Boolean and null, and writes
 * those back as JSON text.
 */
public final class Json
{
	private final String text;
	private int pos;

	private Json(String text)
	{
		this.text = text;
	}

	public static Object parse(String text)
	{
		Json json = new Json(text);
		Object value = json.value();
		json.skipSpace();
		if (json.pos != text.length())
		{
			throw json.error("end of text expected");
		}
		return value;
	}

	public static String write(Object value)
	{
		StringBuilder out = new StringBuilder();
		write(value, out);
		return out.toString();
	}

	private Object value()
	{
		skipSpace();
		char c = peek();
		if (c == '{')
		{
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			pos++;
			if (skipSpace() && peek() == '}')
			{
				pos++;
				return map;
			}
			do
			{
				skipSpace();
				String key = string();
				skipSpace();
				expect(':');
				map.put(key, value());
				skipSpace();
			} while (next() == ',');
			pos--;
			expect('}');
			return map;
		}
		if (c == '[')
		{
			List<Object> list = new ArrayList<Object>();
			pos++;
			if (skipSpace() && peek() == ']')
			{
				pos++;
				return list;
			}
			do
			{
				list.add(value());
				skipSpace();
			} while (next() == ',');
			pos--;
			expect(']');
			return list;
		}
		if (c == '"')
		{
			return string();
		}
		if (text.startsWith("true", pos))
		{
			pos += 4;
			return Boolean.TRUE;
		}
		if (text.startsWith("false", pos))
		{
			pos += 5;
			return Boolean.FALSE;
		}
		if (text.startsWith("null", pos))
		{
			pos += 4;
			return null;
		}
		return number();
	}

	private String string()
	{
		expect('"');
		StringBuilder out = new StringBuilder();
		for (char c; (c = next()) != '"';)
		{
			if (c != '\\')
			{
				out.append(c);
				continue;
			}
			c = next();
			// Standard JSON allows only its listed escapes, but here any other escaped character
			// is kept as itself; raw control characters inside a string are also taken as they
			// are.
			switch (c)
			{
			case 'b':
				out.append('\b');
				break;
			case 'f':
				out.append('\f');
				break;
			case 'n':
				out.append('\n');
				break;
			case 'r':
				out.append('\r');
				break;
			case 't':
				out.append('\t');
				break;
			case 'u':
				if (pos + 4 > text.length())
				{
					throw error("bad \\u escape");
				}
				out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
				pos += 4;
				break;
			default:
				out.append(c);
			}
		}
		return out.toString();
	}

	private Number number()
	{
		int start = pos;
		// Unlike standard JSON, a leading '+' or forms such as "1." are read here, because
		// Double.valueOf takes them; a whole number too large for a long fails as "value expected"
		// rather than becoming a Double.
		while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0)
		{
			pos++;
		}
		String number = text.substring(start, pos);
		try
		{
			if (number.matches("-?\\d+"))
			{
				return Long.valueOf(number);
			}
			return Double.valueOf(number);
		} catch (NumberFormatException e)
		{
			pos = start;
			throw error("value expected");
		}
	}

	/** Skips white space; always true, so it can lead a condition. */
	private boolean skipSpace()
	{
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
		{
			pos++;
		}
		return true;
	}

	private char peek()
	{
		if (pos >= text.length())
		{
			throw error("unexpected end of text");
		}
		return text.charAt(pos);
	}

	private char next()
	{
		char c = peek();
		pos++;
		return c;
	}

	private void expect(char c)
	{
		if (next() != c)
		{
			pos--;
			throw error("'" + c + "' expected");
		}
	}

	private IllegalArgumentException error(String message)
	{
		return new IllegalArgumentException("JSON: " + message + " at " + pos);
	}

	private static void write(Object value, StringBuilder out)
	{
		if (value instanceof Map)
		{
			out.append('{');
			String comma = "";
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
			{
				out.append(comma);
				writeString(String.valueOf(entry.getKey()), out);
				out.append(':');
				write(entry.getValue(), out);
				comma = ",";
			}
			out.append('}');
		} else if (value instanceof List)
		{
			out.append('[');
			String comma = "";
			for (Object item : (List<?>) value)
			{
				out.append(comma);
				write(item, out);
				comma = ",";
			}
			out.append(']');
		} else if (value instanceof String)
		{
			writeString((String) value, out);
		} else
		{
			// Numbers, booleans and null write as themselves.
			out.append(value);
		}
	}

	private static void writeString(String s, StringBuilder out)
	{
		out.append('"');
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (c == '"' || c == '\\')
			{
				out.append('\\').append(c);
			} else if (c < 0x20)
			{
				out.append(String.format("\\u%04x", (int) c));
			} else
			{
				out.append(c);
			}
		}
		out.append('"');
	}
}

/*
 * Wraps an org.json object for the reply classes: every getter uses an opt call with a fallback,
 * and nested objects and arrays come back as new wrappers.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One object of a server reply (JSON). A missing key reads as empty: "", 0, false, an empty node
 * or an empty list.
 */
public final class JsonNode
{
	private final JSONObject json;

	public JsonNode(JSONObject json)
	{
		// A null object becomes an empty one, so getNode on a missing or non-object key still
		// yields a node whose reads return defaults.
		this.json = json == null ? new JSONObject() : json;
	}

	public final JsonNode getNode(String name)
	{
		return new JsonNode(json.optJSONObject(name));
	}

	public final boolean has(String name)
	{
		return json.has(name);
	}

	public final String getString(String name)
	{
		// The isNull check is needed because optString turns a JSON null into the text "null";
		// with it, null and missing both read as "".
		return json.isNull(name) ? "" : json.optString(name, "");
	}

	public final int getInt(String name)
	{
		return json.optInt(name, 0);
	}

	public final long getLong(String name)
	{
		return json.optLong(name, 0L);
	}

	public final double getDouble(String name)
	{
		return json.optDouble(name, 0);
	}

	public final boolean getBoolean(String name)
	{
		return json.optBoolean(name, false);
	}

	public final ArrayList<JsonNode> getList(String name)
	{
		ArrayList<JsonNode> list = new ArrayList<JsonNode>();
		JSONArray array = json.optJSONArray(name);
		for (int i = 0; array != null && i < array.length(); i++)
		{
			// An element that is not an object becomes an empty node, so the list keeps one entry
			// per array element.
			list.add(new JsonNode(array.optJSONObject(i)));
		}
		return list;
	}

	public final ArrayList<String> getStrings(String name)
	{
		ArrayList<String> list = new ArrayList<String>();
		JSONArray array = json.optJSONArray(name);
		for (int i = 0; array != null && i < array.length(); i++)
		{
			list.add(array.optString(i));
		}
		return list;
	}
}

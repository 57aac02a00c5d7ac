package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One block of a module page: its kind (type), its look (icon size, background and divider
 * styles, columns, layout type, colours, alignment) and its items. A search box runs its action
 * with the keyword; a view block shows the app layout it names.
 */
public final class ModuleConfig implements Serializable
{
	public static final int NEWS = 1, IMAGE_GRID = 2, GALLERY = 3, ROLLER = 4, TEXT = 5, ICON_TEXT = 6,
			SEARCH = 7, VIEW = 8, IMAGE = 9;

	public int type;
	public String title;
	public int iconSize;
	public int bgStyle;
	public int dividerStyle;
	public int columns;
	public int layoutType;
	public int highlightColor;
	public int textColor;
	public int align;
	public boolean hideTitle;
	public String layout;
	public ActionItem action;
	public ArrayList items = new ArrayList();

	public ModuleConfig(JsonNode node)
	{
		this.type = node.getInt("type");
		this.title = node.getString("title");
		this.iconSize = node.getInt("iconSize");
		this.bgStyle = node.getInt("bgStyle");
		this.dividerStyle = node.getInt("dividerStyle");
		this.columns = node.getInt("columns");
		this.layoutType = node.getInt("layoutType");
		this.highlightColor = color(node, "highlightColor", 0xFFD32F2F);
		this.textColor = color(node, "textColor", 0xFF212121);
		this.align = node.getInt("align");
		this.hideTitle = node.getBoolean("hideTitle");
		this.layout = node.getString("layout");
		this.action = new ActionItem(node.getNode("action"));
		for (JsonNode item : node.getList("items"))
		{
			this.items.add(new NewsItem(item));
		}
	}

	/** A colour given as "#RRGGBB" or "#AARRGGBB"; fallback when there is none. */
	static int color(JsonNode node, String name, int fallback)
	{
		String value = node.getString(name);
		return value.equals("") ? fallback : Color.parseColor(value);
	}
}

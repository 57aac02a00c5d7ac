package unnamed;

/**
 * A push message: the new item's id and text, and the content it opens (ZhuiType, ZhuiID).
 */
public final class PushInfo
{
	public int scId;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;
}

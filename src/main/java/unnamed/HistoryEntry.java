package unnamed;

/**
 * A step of a content page's history: a page of the server (its url and NavID) or a web page that
 * a link opened (orgUrl).
 */
public final class HistoryEntry
{
	public String url;
	public String navId = "";
	public boolean content;
	public boolean orgUrl;

	public HistoryEntry(String url, boolean content, boolean orgUrl)
	{
		this.url = url;
		this.content = content;
		this.orgUrl = orgUrl;
	}
}

package unnamed;

/** The reply to the update check: the latest version, what is new in it and where to get it. */
public final class UpdateResponse
{
	public LoadResult status;
	public String version;
	public String releaseNotes;
	public String downloadUrl;

	public UpdateResponse(JsonNode node)
	{
		this.status = new LoadResult(node.getNode("StatusInfo"));
		this.version = node.getString("version");
		this.releaseNotes = node.getString("releaseNotes");
		this.downloadUrl = node.getString("downloadUrl");
	}
}

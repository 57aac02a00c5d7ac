package unnamed;

/** A photo of the picker: type 1 is a picture file at path; the list ends with a type 0 entry. */
public final class AlbumPhoto
{
	public int type;
	public String path;

	public AlbumPhoto(int type, String path)
	{
		this.type = type;
		this.path = path;
	}
}

package unnamed;

/** What a link in a page asks for. */
public enum UrlActionType
{
	NONE, ACTION, ACTIONGROUP
}

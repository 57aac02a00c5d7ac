package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a list (ApiClient.loadList), as the full list, the grid, the plain list and the
 * gallery read it: the status, the header's category actions, the cards or the images, and the
 * paging.
 */
public final class ListPage implements Serializable
{
	public LoadResult result;
	public ArrayList header = new ArrayList();
	public ArrayList cards = new ArrayList();
	public ArrayList images = new ArrayList();
	public PageInfo pageInfo;

	public ListPage(JsonNode node)
	{
		this.result = new LoadResult(node.getNode("StatusInfo"));
		for (JsonNode action : node.getList("header"))
		{
			this.header.add(new ActionItem(action));
		}
		for (JsonNode card : node.getList("cards"))
		{
			this.cards.add(new CardItem(card));
		}
		for (JsonNode image : node.getList("images"))
		{
			this.images.add(new ImageItem(image));
		}
		this.pageInfo = new PageInfo(node.getNode("pageInfo"));
	}
}

package unnamed;

import android.os.Binder;

import cn.ralrotra.client3793330.CheckNewService;

/**
 * What a client bound to the poll service gets: the service itself.
 */
public final class CheckNewBinder extends Binder
{
	private CheckNewService service;

	public CheckNewBinder(CheckNewService service)
	{
		this.service = service;
	}
}

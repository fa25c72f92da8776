/*
 * Calls notifyDataSetChanged on a BaseListAdapter when run, so BaseListAdapter.addItems can post
 * the refresh instead of calling it inline.
 */
package cn.com.oblenex.venvy.player;

final class ListNotifyRunnable implements Runnable {
	
	ListNotifyRunnable(BaseListAdapter baseListAdapter) {
		this.adapter = baseListAdapter;
	}

	final BaseListAdapter<?> adapter;

	@Override
	public final void run() {
		this.adapter.notifyDataSetChanged();
	}
}

/*
 * Calls notifyDataSetChanged on the adapter when the handler runs it, which lets
 * DgLinkAdapter.addLinks defer the redraw.
 */
package cn.com.oblenex.venvy.adapter;

final class NotifyDataSetChangedRunnable implements Runnable {
    NotifyDataSetChangedRunnable(DgLinkAdapter dgLinkAdapter) {
        this.adapter = dgLinkAdapter;
    }

    final DgLinkAdapter adapter;

    @Override
    public final void run() {
        this.adapter.notifyDataSetChanged();
    }
}

/*
 * Caches the text view of one link row, so getView can skip the lookup when a row is reused.
 */
package cn.com.oblenex.venvy.adapter;

import android.widget.TextView;

public final class DgLinkViewHolder {
	public TextView linkText;
}

/*
 * Keeps the text view of one quality row, stored as that row's tag.
 */
package cn.com.oblenex.venvy.adapter;

import android.widget.TextView;

public final class QualityViewHolder {
	public TextView text;
}

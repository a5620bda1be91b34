/*
 * A GridView that measures itself tall enough to show every row, so the parent scrolls it instead.
 */
package org.pelsaria.chunhui.common.multiplechoicealbun.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 高度按内容全部展开的GridView,自身不会滚动
 */
public class NoScrollGridView extends GridView {
	public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
		// measure spec, so AT_MOST imposes no real limit.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}

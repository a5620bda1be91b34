package org.pelsaria.chunhui.home.ui.newsFragments;

import android.app.Fragment;

/**
 * The pager of the news columns, the parent of a column's fragment.
 */
public class NewsViewPagerFragment extends Fragment {
}

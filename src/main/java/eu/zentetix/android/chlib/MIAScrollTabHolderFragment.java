/*
 * Fragment base for a tab page that stores the holder it reports to and reads its position and
 * four sizes from its arguments bundle.
 */
package eu.zentetix.android.chlib;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class MIAScrollTabHolderFragment extends Fragment implements MIAScrollTabHolder, MIAScrollInterface
{

	protected MIAScrollTabHolder mScrollTabHolder;
	protected int mPosition;
	protected int mHeaderHeight;
	protected int mTabsHeight;
	protected int mToolbarHeight;
	protected int mBottomMargin;
	
	@Override
	public void setScrollTabHolder(MIAScrollTabHolder scrollTabHolder)
	{
		mScrollTabHolder = scrollTabHolder;
		
	}

	/**
	 * Builds the arguments that onCreate reads, so the keys must match the ones used there, for
	 * example "bottom_margin" for bottomMargin.
	 */
	public static Bundle createBundle(int position, int headerHeight, int toolbarHeight, int tabsHeight, int bottomMargin)
	{
		Bundle arguments = new Bundle();
		arguments.putInt("position", position);
		arguments.putInt("header", headerHeight);
		arguments.putInt("toolbar", toolbarHeight);
		arguments.putInt("tabs", tabsHeight);
		arguments.putInt("bottom_margin", bottomMargin);
		return arguments;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Arguments must be set before creation, normally from createBundle; any absent key reads
		// as 0.
		mPosition = getArguments().getInt("position");
		mHeaderHeight = getArguments().getInt("header");
		mTabsHeight = getArguments().getInt("tabs");
		mToolbarHeight = getArguments().getInt("toolbar");
		mBottomMargin = getArguments().getInt("bottom_margin");
	}
}

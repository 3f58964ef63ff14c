/*
 * Async fragment that reads its page position and header height from its arguments and pads the
 * placeholder area below the header before the work starts.
 */
package eu.zentetix.android.chlib;

import android.os.Bundle;

/**
 * Scroll tab holder for MIAAsyncFragment
 */
public abstract class MIAScrollTabHolderAsyncFragment extends MIAAsyncFragment implements MIAScrollTabHolder, MIAScrollInterface
{

	protected MIAScrollTabHolder mScrollTabHolder;
	protected int mPosition;


	/* (non-Javadoc)
	 * @see eu.zentetix.android.chlib.MIAAsyncFragment#doBeforeAsync()
	 */
	@Override
	public void doBeforeAsync()
	{
		super.doBeforeAsync();
		// Runs from onPreExecute, after onCreateView has set placeholderContainer and after
		// onCreate has read mHeaderHeight from the arguments.
		placeholderContainer.setPadding(0, mHeaderHeight, 0, 0);
	}

	protected int mHeaderHeight;

	@Override
	public void setScrollTabHolder(MIAScrollTabHolder scrollTabHolder)
	{
		mScrollTabHolder = scrollTabHolder;

	}

	public static Bundle createBundle(int position, int headerHeight)
	{
		Bundle arguments = new Bundle();
		arguments.putInt("position", position);
		arguments.putInt("header", headerHeight);
		return arguments;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Arguments must already be set, normally from createBundle; a missing key reads as 0.
		mPosition = getArguments().getInt("position");
		mHeaderHeight = getArguments().getInt("header");
	}
}

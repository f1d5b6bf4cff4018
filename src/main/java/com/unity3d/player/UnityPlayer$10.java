/*
 * Applies a queued input change to a UnityPlayer, either a reset or a new string sent to native
 * code, then an optional soft-input-closed report.
 */
package com.unity3d.player;

final class UnityPlayer$10 extends UnityPlayer.c
{
	final UnityPlayer player;
	final boolean resetInput;
	final String inputString;
	final int mode;

	UnityPlayer$10(UnityPlayer playerIn, boolean reset, String inputStr, int userMode)
	{
		playerIn.super((byte)0);
		player = playerIn;
		resetInput = reset;
		inputString = inputStr;
		mode = userMode;
	}

	@Override
	public final void a()
	{
		// Reset wins, so the string is then ignored, and a null string sends nothing.
		if (resetInput)
		{
			UnityPlayer.access$4500(player);
		}
		else if (inputString != null)
		{
			player.nativeSetInputString(inputString);
		}

		// mode 1 means the soft input has been closed
		if (mode == 1)
		{
			player.nativeSoftInputClosed();
		}
	}
}

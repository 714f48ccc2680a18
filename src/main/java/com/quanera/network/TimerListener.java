package com.quanera.network;

/**
 * Whether onTimeout runs on the timer's thread or the handler's thread depends on the handler.
 */
public interface TimerListener
{
	/**
	 * Posted after the timer's timeout has elapsed.
	 */
	void onTimeout(final DelayedTimer timer);
}

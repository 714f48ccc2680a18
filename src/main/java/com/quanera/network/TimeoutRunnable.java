/*
 * Runs on the timer's worker thread when the timeout elapses: it calls the listener there or posts
 * it to the timer's Handler, then releases the timer.
 */
package com.quanera.network;

class TimeoutRunnable implements Runnable
{
	final DelayedTimer timer;
	
	TimeoutRunnable(final DelayedTimer timer)
	{
		this.timer = timer;
	}
	
	@Override
	public void run()
	{
		if (timer.handler == null)
			timer.getListener().onTimeout(this.timer);
		else
		{
			final CallbackRunnable callback = new CallbackRunnable(this);
			timer.handler.post(callback);
		}
		
		timer.release();
	}
}

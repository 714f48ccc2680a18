/*
 * Posted to a timer's Handler, it calls the timer's listener on that Handler's thread.
 */
package com.quanera.network;

class CallbackRunnable implements Runnable
{
	final TimeoutRunnable task;
	
	CallbackRunnable(final TimeoutRunnable task)
	{
		this.task = task;
	}
	
	@Override
	public void run()
	{
		task.timer.getListener().onTimeout(task.timer);
	}
}

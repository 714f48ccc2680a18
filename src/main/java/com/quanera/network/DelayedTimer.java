/*
 * Times out one operation on its own "timer" HandlerThread. start posts a TimeoutRunnable after
 * the timeout. When it runs, it calls the listener directly or through the given Handler, then
 * calls release, which quits the thread. cancel removes the pending task and also quits the
 * thread.
 */
package com.quanera.network;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Timer for delayed operations. This timer notifies its {@link TimerListener} after timeout milliseconds.
 */
public class DelayedTimer
{
	private HandlerThread workerThread;
	private Handler workerHandler;
	Handler handler;
	private long timeout;
	private TimerListener timeoutListener;
	private Runnable pendingTask;
	
	public DelayedTimer()
	{
		// The default is 90,000 ms; a null handler means the listener is called on the worker
		// thread itself.
		this(90 * 1000, null);		
	}
	
	public DelayedTimer(final long targetTimeout, final Handler handler)
	{
		setTimeout(targetTimeout);
		this.handler = handler;
		// The thread starts in the constructor, so every instance owns a running thread until
		// release quits it.
		workerThread = new HandlerThread("timer");
		workerThread.start();
		workerHandler = new Handler(workerThread.getLooper());
	}
	
	final void release()
	{
		if (pendingTask != null)
		{
			workerHandler.removeCallbacks(pendingTask);
			pendingTask = null;
		}
			
		workerThread.quit();
	}
	
	public long getTimeout()
	{
		return timeout;
	}

	public void setTimeout(final long timeoutMs)
	{
		timeout = timeoutMs;
	}

	public void setListener(final TimerListener listener)
	{
		timeoutListener = listener;
	}
	
	public TimerListener getListener()
	{
		return timeoutListener;
	}
	
	/**
	 * Start the timer
	 */
	public void start()
	{
		// While a timeout is pending, further calls to start do nothing and do not restart the
		// countdown.
		if (pendingTask == null) {
			pendingTask = new TimeoutRunnable(this);
			workerHandler.postDelayed(pendingTask, getTimeout());
		}
	}
	
	/**
	 * Cancel the timer
	 */
	public void cancel()
	{
		workerHandler.removeCallbacks(pendingTask);
		release();
	}
	


}

package com.norrerel.leg.surgeon.kids.doctor.bgwork;

import android.os.AsyncTask;

import com.norrerel.leg.surgeon.kids.doctor.interfaces.IAsyncCallback;

/**
 * Runs each callback's workToDo in the background, then its onComplete on the UI thread.
 */
public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Void, IAsyncCallback[]> {

	@Override
	protected IAsyncCallback[] doInBackground(IAsyncCallback... callbacks) {
		for (IAsyncCallback callback : callbacks) {
			callback.workToDo();
		}
		// Returning the same callbacks hands them to onPostExecute, so no onComplete runs until
		// every workToDo has finished.
		return callbacks;
	}

	@Override
	protected void onPostExecute(IAsyncCallback[] callbacks) {
		for (IAsyncCallback callback : callbacks) {
			callback.onComplete();
		}
	}
}

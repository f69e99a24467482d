/*
 * Base for background tasks that show a modal horizontal progress dialog. The dialog is created
 * and shown before the work starts, resized and advanced by each publishProgress call, and
 * dismissed after the result arrives.
 */
package com.fentavan.android.msexcelformula;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.Collection;

public abstract class StandardAsyncTaskWithDialog<U, T> extends
		AsyncTask<U, Integer, Collection<T>> {

	protected ProgressDialog progressDialog;
	protected Activity activity;
	/**
	 * Dialog maximum until the first progress update replaces it.
	 */
	public final int defaultMax = 1000;
	protected int progress;
	protected int max;

	public StandardAsyncTaskWithDialog(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPostExecute(Collection<T> result) {
		// onPreExecute must have created the dialog before this runs.
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Loading...");
		// With this set, neither Back nor a touch outside closes the dialog.
		progressDialog.setCancelable(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMax(defaultMax);
		progressDialog.setProgress(0);
		progressDialog.show();
	}

	// values[0] is the new maximum, values[1] the current progress
	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		// The maximum is set before the progress because the bar clamps progress to its maximum:
		// with a maximum of 1000, the values {5000, 2000} set the other way round would leave the
		// progress at 1000.
		progressDialog.setMax(values[0]);
		progressDialog.setProgress(values[1]);
	}
}

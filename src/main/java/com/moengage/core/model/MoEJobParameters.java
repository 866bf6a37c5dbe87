/*
 * Bundles a platform JobParameters with the OnJobCompleteListener to hand back when the job ends,
 * plus whether rescheduling is needed.
 */
package com.moengage.core.model;

import android.app.job.JobParameters;

import com.moengage.core.listeners.OnJobCompleteListener;

public class MoEJobParameters {
	public final JobParameters jobParameters;
	public final OnJobCompleteListener jobCompleteListener;
	public final boolean isRescheduleRequired;

	public MoEJobParameters(JobParameters jobParameters, OnJobCompleteListener jobCompleteListener) {
		// The two-argument form sets isRescheduleRequired to false.
		this(jobParameters, jobCompleteListener, false);
	}

	public MoEJobParameters(JobParameters jobParameters, OnJobCompleteListener jobCompleteListener, boolean isRescheduleRequired) {
		this.jobParameters = jobParameters;
		this.jobCompleteListener = jobCompleteListener;
		this.isRescheduleRequired = isRescheduleRequired;
	}
}

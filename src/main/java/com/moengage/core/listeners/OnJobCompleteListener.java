/*
 * Callback that receives the finished job's MoEJobParameters wrapper through jobComplete.
 */
package com.moengage.core.listeners;

import com.moengage.core.model.MoEJobParameters;

public interface OnJobCompleteListener {
	void jobComplete(MoEJobParameters jobParameters);
}

/*
 * A read-only set of settings: an Android context, an application key, an environment host and an
 * app hash.
 */
package com.sinch.verification;

import android.content.Context;

public interface Config {

  public Context getContext();

  public String getApplicationKey();

  public String getEnvironmentHost();

  public String getAppHash();
}

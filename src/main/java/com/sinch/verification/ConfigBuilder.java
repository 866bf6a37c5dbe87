/*
 * A fluent builder for Config in which every setter returns the builder, so calls can be chained
 * before build(). SMS and flash-call hosts are set separately from the general environment host.
 */
package com.sinch.verification;

import android.content.Context;

public interface ConfigBuilder {

  public ConfigBuilder context(Context context);

  public ConfigBuilder applicationKey(String applicationKey);

  public ConfigBuilder environmentHost(String environmentHost);

  public ConfigBuilder smsEnvironmentHost(String environmentHost);

  public ConfigBuilder flashCallEnvironmentHost(String environmentHost);

  public ConfigBuilder appHash(String appHash);

  public Config build();
}
